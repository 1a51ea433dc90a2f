/*
 * Handles a tap in the typeface list: stores the row as fontIndex, applies the fontList typeface
 * at that index to the text input and the overlay, and closes the typeface dialog.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;
import android.widget.AdapterView;

final class TypefaceItemClickListener implements AdapterView.OnItemClickListener {

  final TypefaceDialogClickListener parent;

  TypefaceItemClickListener(TypefaceDialogClickListener aParent) {
    parent = aParent;
  }

  public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
    // The row index doubles as the fontList index, so list rows must follow fontList order.
    parent.activity.fontIndex = i;
    parent.activity.textInput.setTypeface(
        parent.activity.fontList.get(parent.activity.fontIndex));
    parent.activity.overlayText.setTypeface(
        parent.activity.fontList.get(parent.activity.fontIndex));
    parent.activity.typefaceDialog.dismiss();
  }
}
