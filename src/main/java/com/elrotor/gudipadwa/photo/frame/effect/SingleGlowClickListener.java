/*
 * Picks the single glow brush: sets ThirdActivity.toolMode to 0, then calls singleGlow(true) on
 * the drawing view and closes the glow dialog; an exception is logged under devuser.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.util.Log;
import android.view.View;

 final class SingleGlowClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     SingleGlowClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     public final void onClick(View view) {
         try {
             ThirdActivity.toolMode = 0;
             activity.drawView.singleGlow(true);
             activity.glowDialog.dismiss();
         } catch (Exception e) {
             Log.i("devuser", e.getMessage());
         }
     }
 }
