/*
 * Takes the dialog's text, trims its outer whitespace, and stores it in SecondActivity.defaultText
 * and the overlay text view, then closes the text dialog; if a step fails, the dialog stays open.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

final class TextEditConfirmListener implements View.OnClickListener {

  final SecondActivity activity;

  TextEditConfirmListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final void onClick(View view) {
    try {
      activity.defaultText = activity.textInput.getText().toString().trim();
      activity.overlayText.setText(activity.defaultText);
      activity.textDialog.dismiss();
    } catch (Exception exception) {
    }
  }
}
