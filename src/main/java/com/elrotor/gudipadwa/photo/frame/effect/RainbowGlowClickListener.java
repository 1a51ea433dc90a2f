/*
 * Picks the rainbow glow brush: sets ThirdActivity.toolMode to 1 first, then calls
 * rainbowGlow(true) on the drawing view and closes the glow dialog; a failure is logged under
 * devuser.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.util.Log;
import android.view.View;

 final class RainbowGlowClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     RainbowGlowClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     public final void onClick(View view) {
         try {
             ThirdActivity.toolMode = 1;
             activity.drawView.rainbowGlow(true);
             activity.glowDialog.dismiss();
         } catch (Exception e) {
             Log.i("devuser", e.getMessage());
         }
     }
 }
