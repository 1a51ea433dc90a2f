/*
 * Opens a text size chooser: a new dialog lists every SecondActivity.fontSizes entry, and taps go
 * to TextSizeItemClickListener, which reaches the activity through this listener.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

final class FontDialogClickListener implements View.OnClickListener {

  final SecondActivity activity;

  FontDialogClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final void onClick(View view) {
    try {
      // Each click stores a new Dialog here; the item listener dismisses whichever one this field
      // holds.
      activity.sizeDialog = new Dialog(activity);
      // The title bar is removed before setContentView, as the feature must be requested first.
      activity.sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      activity.sizeDialog.setContentView(R.layout.fontsdialoglayout);
      activity.sizeDialog.show();
      ListView listView = (ListView) activity.sizeDialog.findViewById(R.id.fontslist);
      listView.setAdapter(new TextSizeListAdapter(activity));
      // This listener is passed instead of the activity, so the item listener reads the activity
      // and the size dialog through parent.
      listView.setOnItemClickListener(new TextSizeItemClickListener(this));
    } catch (Exception exception) {
    }
  }
}
