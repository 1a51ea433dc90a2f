/*
 * Starts image capture for MainActivity and gives the camera tempPhotoFile's URI, so the full
 * photo is written to that file rather than returned in the result.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the camera, which writes its photo to tempPhotoFile and answers REQUEST_CAPTURE.
 */
final class CameraButtonListener implements View.OnClickListener {
    final MainActivity activity;

    CameraButtonListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.activity.tempPhotoFile));
            // If no app takes the intent or the start throws, the exception is dropped and the tap
            // does nothing.
            this.activity.startActivityForResult(intent, MainActivity.REQUEST_CAPTURE);
        } catch (Exception e) {
        }
    }
}
