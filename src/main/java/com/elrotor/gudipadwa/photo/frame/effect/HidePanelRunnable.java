/*
 * Hides SecondActivity.photoBorder, a static view, when it runs; the held activity is not needed
 * for that.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

final class HidePanelRunnable implements Runnable {
  final SecondActivity activity;

  HidePanelRunnable(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final void run() {
    SecondActivity.photoBorder.setVisibility(View.GONE);
  }
}
