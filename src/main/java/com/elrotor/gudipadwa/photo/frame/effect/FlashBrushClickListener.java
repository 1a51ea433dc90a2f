/*
 * Picks the flash brush: sets ThirdActivity.toolMode to 7 before calling flash(true) on the
 * drawing view, so the mode changes even if that call fails, then closes the emboss dialog.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.util.Log;
import android.view.View;

 final class FlashBrushClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     FlashBrushClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     public final void onClick(View view) {
         try {
             ThirdActivity.toolMode = 7;
             activity.drawView.flash(true);
             activity.embossDialog.dismiss();
         } catch (Exception e) {
             Log.i("devuser", e.getMessage());
         }
     }
 }
