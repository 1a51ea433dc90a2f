/*
 * Handles the confirming click on the exit dialog: the dialog is dismissed first, then the main
 * activity is finished, closing that screen.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitDialog.dismiss();
        this.activity.finish();
    }
}
