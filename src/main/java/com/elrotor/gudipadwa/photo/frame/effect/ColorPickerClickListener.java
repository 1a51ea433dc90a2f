/*
 * On click, opens SecondActivity's color picker dialog for the text; an exception is logged
 * instead of ending the app.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.util.Log;
import android.view.View;

final class ColorPickerClickListener implements View.OnClickListener {

  final SecondActivity activity;

  ColorPickerClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final void onClick(View view) {
    try {
      SecondActivity.showColorPickerDialog(activity);
    } catch (Exception e) {
      // String.valueOf turns a null message into the text null.
      Log.e("colorpickererror", String.valueOf(e.getMessage()));
    }
  }
}
