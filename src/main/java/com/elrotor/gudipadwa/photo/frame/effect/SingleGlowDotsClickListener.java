/*
 * Picks the single glow dots brush: stores tool mode 2 before calling singleGlowdots(true), so the
 * mode is set even if that call fails, then dismisses the glow dialog.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.util.Log;
import android.view.View;

 final class SingleGlowDotsClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     SingleGlowDotsClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     public final void onClick(View view) {
         try {
             ThirdActivity.toolMode = 2;
             activity.drawView.singleGlowdots(true);
             activity.glowDialog.dismiss();
         } catch (Exception e) {
             Log.i("devuser", e.getMessage());
         }
     }
 }
