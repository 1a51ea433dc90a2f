/*
 * Reacts to interstitial ad events for the main activity: once an ad finishes loading, it is
 * shown, the progress dialog is closed and the shared interstitial counter goes up.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdLoaded() {
        if (this.activity.interstitialAd != null && this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
            this.activity.progressDialog.dismiss();
            AppState.interstitialCounter++;
        }
    }
}
