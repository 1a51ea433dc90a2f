/*
 * Sets the gallery's currently selected image as the device wallpaper. The file path is built from
 * the activity's folder, file list and selected index. The image is decoded scaled down toward the
 * screen size and handed to the wallpaper manager, and a toast reports the outcome.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

final class WallpaperClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    WallpaperClickListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image dimensions into options, so the sample size
            // can be chosen before any pixels are loaded.
            options.inJustDecodeBounds = true;
            String path = this.activity.folder.getAbsolutePath() + "/" + this.activity.files.get(this.activity.selectedIndex);
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = GalleryActivity.calculateInSampleSize(options, MainActivity.screenWidth, MainActivity.screenHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity);
            try {
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(this.activity, "Successfully set as a wallpaper.", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Log.e("setwallpapererror", "Cannot set image as wallpaper", e);
                Toast.makeText(this.activity, "Cannot set image as wallpaper.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e2) {
            Log.e("setwallpapererror1", "Cannot set image as wallpaper", e2);
            Toast.makeText(this.activity, "Cannot set image as wallpaper.", Toast.LENGTH_LONG).show();
        }
    }
}
