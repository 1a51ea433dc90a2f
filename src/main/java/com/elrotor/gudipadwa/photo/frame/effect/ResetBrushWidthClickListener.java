/*
 * Starts the emboss brush choice from the default brush; FlashBrushClickListener and
 * FlashMbossClickListener close ThirdActivity.embossDialog once a brush is picked.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

 final class ResetBrushWidthClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     ResetBrushWidthClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     /**
      * Resets the brush before opening the emboss dialog. Errors are swallowed.
      */
     public final void onClick(View view) {
         try {
             // The brush is reset before the dialog is shown, so a newly chosen brush starts from
             // the default settings.
             activity.drawView.DefaultBrush();
             ThirdActivity.showEmbossDialog(activity);
         } catch (Exception exception) {
         }
     }
 }
