package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

final class ResetBrushClickListener implements View.OnClickListener {

  final ThirdActivity activity;

  ResetBrushClickListener(ThirdActivity thirdActivity) {
    activity = thirdActivity;
  }

  /**
   * Resets the brush before opening the glow dialog. Errors are swallowed.
   */
  public final void onClick(View view) {
    try {
      activity.drawView.DefaultBrush();
      ThirdActivity.showGlowDialog(activity);
    } catch (Exception exception) {
    }
  }
}
