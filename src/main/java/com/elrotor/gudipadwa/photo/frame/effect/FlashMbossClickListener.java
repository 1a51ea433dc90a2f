/*
 * Picks the flash emboss brush: sets ThirdActivity.toolMode to 8, then calls flashMboss(true) on
 * the drawing view and closes the emboss dialog; a failure is logged.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.util.Log;
import android.view.View;

 final class FlashMbossClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     FlashMbossClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     public final void onClick(View view) {
         try {
             ThirdActivity.toolMode = 8;
             activity.drawView.flashMboss(true);
             activity.embossDialog.dismiss();
         } catch (Exception e) {
             Log.i("devuser", e.getMessage());
         }
     }
 }
