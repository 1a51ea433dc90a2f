/*
 * Handles the camera choice in SecondActivity's photo dialog, giving the camera tempFile's URI so
 * the picture is written there for the editor to read when the result comes back.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

final class CameraClickListener implements View.OnClickListener {
  final SecondActivity activity;

  CameraClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  /**
   * Closes the photo dialog and opens the camera, which writes to tempFile and answers
   * cameraRequestCode.
   */
  public final void onClick(View view) {
    try {
      // Dismissed first, so the dialog is already closed when the editor returns from the camera.
      activity.photoDialog.dismiss();
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.tempFile));
      activity.startActivityForResult(intent, SecondActivity.cameraRequestCode);
    } catch (Exception exception) {
    }
  }
}
