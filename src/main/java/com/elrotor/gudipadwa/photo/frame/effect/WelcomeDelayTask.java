/*
 * Ends the welcome screen by starting MainActivity and then finishing the welcome activity, so
 * going back does not return to it.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;

final class WelcomeDelayTask implements Runnable
{
    final WelcomeScreenActivity activity;
    
    WelcomeDelayTask(final WelcomeScreenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
    	this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
