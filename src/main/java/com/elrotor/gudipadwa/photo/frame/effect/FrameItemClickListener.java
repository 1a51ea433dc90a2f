/*
 * Applies the frame at its grid position: records the position in AppState.frameIndex, sets that
 * frame drawable as the background of SecondActivity.frameView, and closes the frames dialog.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

 /**
  * Frame Item Click Listener
  */
 final class FrameItemClickListener implements View.OnClickListener {

     final FrameGridAdapter frameGrid;
     private final int position;

     FrameItemClickListener(FrameGridAdapter frameGridAdapter, int position) {
         frameGrid = frameGridAdapter;
         this.position = position;
     }

     public final void onClick(View view) {
         AppState.frameIndex = position;
         frameGrid.activity.frameView.setBackgroundResource(
             AppState.frameDrawables[AppState.frameIndex]);
         frameGrid.activity.framesDialog.dismiss();
     }
 }
