/*
 * Builds a market details URI from this app's package name and opens it for viewing; if no app
 * handles it, the exception is dropped.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's market link.
 */
final class RateButtonListener implements View.OnClickListener {
    final MainActivity activity;

    RateButtonListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (Exception e) {
        }
    }
}
