/*
 * Starts the gallery activity from the main activity when the bound view is clicked; any exception
 * from starting it is caught and dropped.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.view.View;

final class OpenGalleryListener implements View.OnClickListener {
    final MainActivity activity;

    OpenGalleryListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.activity.startActivity(new Intent(this.activity, GalleryActivity.class));
        } catch (Exception e) {
        }
    }
}
