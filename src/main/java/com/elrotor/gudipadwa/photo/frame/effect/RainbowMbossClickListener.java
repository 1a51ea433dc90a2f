/*
 * Picks the rainbow emboss brush: stores tool mode 6 before calling rainbowmboss(true) on the
 * drawing view, so the mode holds even if that call fails, then dismisses the rainbow dialog.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.util.Log;
import android.view.View;

 final class RainbowMbossClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     RainbowMbossClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     public final void onClick(View view) {
         try {
             ThirdActivity.toolMode = 6;
             activity.drawView.rainbowmboss(true);
             activity.rainbowDialog.dismiss();
         } catch (Exception e) {
             Log.i("devuser", e.getMessage());
         }
     }
 }
