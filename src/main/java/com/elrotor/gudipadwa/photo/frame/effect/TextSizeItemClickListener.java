/*
 * Handles a tap in the size list: stores the row index as sizeIndex, parses that fontSizes entry
 * as a float, applies it to the text input and the overlay, then closes the size dialog.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;
import android.widget.AdapterView;

final class TextSizeItemClickListener implements AdapterView.OnItemClickListener {

  final FontDialogClickListener parent;

  TextSizeItemClickListener(FontDialogClickListener aParent) {
    parent = aParent;
  }

  public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
    parent.activity.sizeIndex = i;
    // Each entry must parse as a float; for example "24" becomes 24f, which setTextSize(float)
    // reads as scaled pixels.
    parent.activity.textInput.setTextSize(
        Float.parseFloat(parent.activity.fontSizes[parent.activity.sizeIndex]));
    parent.activity.overlayText.setTextSize(
        Float.parseFloat(parent.activity.fontSizes[parent.activity.sizeIndex]));
    parent.activity.sizeDialog.dismiss();
  }
}
