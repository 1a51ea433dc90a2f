/*
 * Splash screen that posts WelcomeDelayTask to run after 2.5 seconds and, when AppState reports a
 * network, starts AppLoader.loadApps with this activity.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class WelcomeScreenActivity extends Activity {
    /**
     * Kept as a field so onDestroy can remove the task posted on this same handler.
     */
    private final Handler handler = new Handler();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_welcomescreen);

            handler.postDelayed(new WelcomeDelayTask(WelcomeScreenActivity.this), 2500);

            if(AppState.isNetworkAvailable(WelcomeScreenActivity.this)) {
                AppLoader appLoader = new AppLoader();
                appLoader.loadApps(WelcomeScreenActivity.this);
            }
        }catch (Exception error) {
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before its delay cancels the move to the home screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
