/*
 * Calls MaxBrush and then erase on ThirdActivity's drawing view, in that order; any exception is
 * dropped without notice.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

 final class MaxBrushClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     MaxBrushClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     public final void onClick(View view) {
         try {
             activity.drawView.MaxBrush();
             activity.drawView.erase();
         } catch (Exception exception) {
         }
     }
 }
