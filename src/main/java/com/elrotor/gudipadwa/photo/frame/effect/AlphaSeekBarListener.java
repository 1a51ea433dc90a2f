package com.elrotor.gudipadwa.photo.frame.effect;

import android.widget.SeekBar;

final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final SecondActivity activity;

  AlphaSeekBarListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  /**
   * Example: progress 30 passes -225 to applyBrightnessFilter.
   */
  public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
    try {
      AppState.brightness = progress;
      // the seek bar value is shifted down by 255 before it is applied
      activity.photoView.setImageBitmap(
        SecondActivity.applyBrightnessFilter(AppState.sourceBitmap, AppState.brightness - 255));
    } catch (Exception exception) {
    }
  }

  public final void onStartTrackingTouch(SeekBar seekbar) {}

  public final void onStopTrackingTouch(SeekBar seekbar) {}
}
