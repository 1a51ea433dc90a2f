/*
 * Starts a pick on MediaStore's external images URI for MainActivity; if the start throws, the
 * exception is dropped and the tap does nothing.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens an image picker, which answers REQUEST_PICK.
 */
final class GalleryButtonListener implements View.OnClickListener {
    final MainActivity activity;

    GalleryButtonListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.activity.startActivityForResult(intent, MainActivity.REQUEST_PICK);
        } catch (Exception e) {
        }
    }
}
