/*
 * Picks the rainbow glow dots brush: records tool mode 3 in ThirdActivity, turns on
 * rainbowGlowdots in the drawing view, then closes the glow dialog; an error is logged rather than
 * thrown.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.util.Log;
import android.view.View;

 final class RainbowGlowDotsClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     RainbowGlowDotsClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     public final void onClick(View view) {
         try {
             ThirdActivity.toolMode = 3;
             activity.drawView.rainbowGlowdots(true);
             activity.glowDialog.dismiss();
         } catch (Exception e) {
            Log.i("devuser", e.getMessage());
         }
     }
 }
