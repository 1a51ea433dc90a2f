/*
 * Sets the static SecondActivity.photoBorder to GONE when run; the activity field is kept but not
 * used here.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

final class HideLayoutRunnable implements Runnable {

  final SecondActivity activity;

  HideLayoutRunnable(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final void run() {
    SecondActivity.photoBorder.setVisibility(View.GONE);
  }
}
