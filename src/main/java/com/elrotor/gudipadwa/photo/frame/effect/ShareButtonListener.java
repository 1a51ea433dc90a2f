/*
 * Sends a plain-text store link built from this app's package name through a chooser titled send;
 * any exception is dropped, so a failed start does nothing.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.view.View;

/**
 * Shares this app's link as text.
 */
final class ShareButtonListener implements View.OnClickListener {
    final MainActivity activity;

    ShareButtonListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            intent.setType("text/plain");
            this.activity.startActivity(Intent.createChooser(intent, "send"));
        } catch (Exception e) {
        }
    }
}
