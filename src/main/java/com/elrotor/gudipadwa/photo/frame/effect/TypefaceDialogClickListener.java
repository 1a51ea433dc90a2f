/*
 * Opens the typeface chooser for SecondActivity's text: the dialog lists fontNames, each drawn in
 * its own typeface, and taps go to TypefaceItemClickListener. The dialog is kept in the activity's
 * typefaceDialog field so that listener can close it.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

final class TypefaceDialogClickListener implements View.OnClickListener {
  final SecondActivity activity;

  TypefaceDialogClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  /**
   * Builds a fresh typeface dialog on each click. The title bar is removed before setContentView.
   * Failures are swallowed.
   */
  public final void onClick(View view) {
    try {
      activity.typefaceDialog = new Dialog(activity);
      activity.typefaceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Uses the same fontsdialoglayout and fontslist as the size dialog; only the adapter and the
      // item listener differ.
      activity.typefaceDialog.setContentView(R.layout.fontsdialoglayout);
      activity.typefaceDialog.show();
      ListView listView = (ListView) activity.typefaceDialog.findViewById(R.id.fontslist);
      listView.setAdapter(new TypefaceListAdapter(activity));
      // Passes this listener so the item listener can reach the activity and this dialog through
      // parent.
      listView.setOnItemClickListener(new TypefaceItemClickListener(this));
    } catch (Exception exception) {
    }
  }
}
