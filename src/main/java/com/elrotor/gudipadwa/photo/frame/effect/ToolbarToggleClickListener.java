/*
 * Shows or hides SecondActivity's color toolbar on each click; AppState.toolbarVisible follows its
 * state, 0 for gone and 1 for visible, and other listeners set it to 0 when they hide the toolbar.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

final class ToolbarToggleClickListener implements View.OnClickListener {
  final SecondActivity activity;

  ToolbarToggleClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final void onClick(View view) {
    try {
      // Any value other than 0 counts as shown, so the next click hides the toolbar.
      if (AppState.toolbarVisible == 0) {
        activity.colorLayout.setVisibility(View.VISIBLE);
        AppState.toolbarVisible = 1;
      } else {
        activity.colorLayout.setVisibility(View.GONE);
        AppState.toolbarVisible = 0;
      }
    } catch (Exception exception) {
    }
  }
}
