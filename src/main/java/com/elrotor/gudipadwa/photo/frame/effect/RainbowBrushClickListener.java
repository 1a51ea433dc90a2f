/*
 * Picks the rainbow brush: sets ThirdActivity.toolMode to 5 before calling rainbow(true) on the
 * drawing view, so the mode changes even if that call fails, then closes the rainbow dialog.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.util.Log;
import android.view.View;

 final class RainbowBrushClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     RainbowBrushClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     public final void onClick(View view) {
         try {
             ThirdActivity.toolMode = 5;
             activity.drawView.rainbow(true);
             activity.rainbowDialog.dismiss();
         } catch (Exception e) {
             Log.i("devuser", e.getMessage());
         }
     }
 }
