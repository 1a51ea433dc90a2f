/*
 * Closes the main activity's exit dialog when the bound view is clicked, leaving the activity
 * itself running.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
