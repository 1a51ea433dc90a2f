/*
 * Hides the color toolbar and sets the shared flag to 0, keeping the toggle consistent, then opens
 * SecondActivity's text dialog; any exception is ignored.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

final class ShowTextDialogClickListener implements View.OnClickListener {
  final SecondActivity activity;

  ShowTextDialogClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final void onClick(View view) {
    try {
      activity.colorLayout.setVisibility(View.GONE);
      AppState.toolbarVisible = 0;
      activity.showTextDialog();
    } catch (Exception exception) {
    }
  }
}
