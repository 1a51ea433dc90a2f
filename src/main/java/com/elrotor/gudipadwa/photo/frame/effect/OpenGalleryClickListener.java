package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.view.View;

 final class OpenGalleryClickListener implements View.OnClickListener {

     final ThirdActivity activity;

     OpenGalleryClickListener(ThirdActivity thirdActivity) {
         activity = thirdActivity;
     }

     /**
      * Saves the image before starting the gallery screen. A failure in either is ignored.
      */
     public final void onClick(View view) {
         try {
             ThirdActivity.saveImage(activity);
             activity.startActivity(new Intent(activity, GalleryActivity.class));
         } catch (Exception exception){

         }
     }
 }
