/*
 * When run, it hides the static SecondActivity.photoBorder view; the stored activity is never
 * read, because photoBorder is static.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

final class HideBannerRunnable implements Runnable {
  final SecondActivity activity;

  HideBannerRunnable(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final void run() {
    SecondActivity.photoBorder.setVisibility(View.GONE);
  }
}
