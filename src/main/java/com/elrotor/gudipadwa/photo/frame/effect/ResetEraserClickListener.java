/*
 * Starts the rainbow brush choice from the default brush; RainbowBrushClickListener and
 * RainbowMbossClickListener close ThirdActivity.rainbowDialog after a pick.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

 final class ResetEraserClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     ResetEraserClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     /**
      * Resets the brush before opening the rainbow dialog. Errors are swallowed.
      */
     public final void onClick(View view) {
         try {
             // The reset comes first, so whichever rainbow brush is then chosen is applied on top
             // of the default settings.
             activity.drawView.DefaultBrush();
             ThirdActivity.showRainbowDialog(activity);
         } catch (Exception exception) {
         }
     }
 }
