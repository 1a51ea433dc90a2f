/*
 * Receives the color the picker returns and stores it in SecondActivity.textColor, then applies it
 * to the text input and the overlay text so both match; cancel changes nothing.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

final class ColorPickerResultListener implements ColorPickerListener {

  final SecondActivity activity;

  ColorPickerResultListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final void onCancel(ColorPicker picker) {}

  public final void onOk(ColorPicker picker, int color) {
    SecondActivity.textColor = color;
    activity.textInput.setTextColor(color);
    activity.overlayText.setTextColor(color);
  }
}
