package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

final class FontDialogClickListener implements View.OnClickListener {

  final SecondActivity activity;

  FontDialogClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  /**
   * Builds a fresh size-picker dialog on each click. Any failure is swallowed and no dialog
   * appears.
   */
  public final void onClick(View view) {
    try {
      activity.sizeDialog = new Dialog(activity);
      // Feature 1 removes the title bar, and it must be requested before setContentView.
      activity.sizeDialog.requestWindowFeature(1);
      activity.sizeDialog.setContentView(R.layout.fontsdialoglayout);
      activity.sizeDialog.show();
      ListView listView = (ListView) activity.sizeDialog.findViewById(R.id.fontslist);
      listView.setAdapter(new TextSizeListAdapter(activity));
      listView.setOnItemClickListener(new TextSizeItemClickListener(this));
    } catch (Exception exception) {
    }
  }
}
