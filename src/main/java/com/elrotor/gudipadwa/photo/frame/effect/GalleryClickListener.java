/*
 * Handles the gallery choice in SecondActivity's photo dialog: the dialog is closed, then a pick
 * on MediaStore's external images starts, and an exception from either step is dropped.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
  final SecondActivity activity;

  GalleryClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  /**
   * Closes the photo dialog and opens an image picker, which answers galleryRequestCode.
   */
  public final void onClick(View view) {
    try {
      activity.photoDialog.dismiss();
      Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      activity.startActivityForResult(intent, SecondActivity.galleryRequestCode);
    } catch (Exception exception) {
    }
  }
}
