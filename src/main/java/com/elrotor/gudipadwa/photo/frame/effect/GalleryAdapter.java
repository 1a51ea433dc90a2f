package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Supplies one image view per file in the activity's folder to a Gallery widget.
 */
public final class GalleryAdapter extends BaseAdapter {
    final GalleryActivity activity;
    private Context context;

    public GalleryAdapter(GalleryActivity galleryActivity, Context context) {
        this.activity = galleryActivity;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.activity.files.size();
    }

    @Override
    public final Object getItem(int i) {
        // The position itself stands in for the item; views look files up by index.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is built on every call and the recycled one is ignored, so each scroll
        // re-reads the file from storage.
        ImageView imageView = new ImageView(this.context);
        // Width comes from screen height and height from screen width, e.g. a 1920x1080 screen
        // gives 1600 by 771.
        imageView.setLayoutParams(new Gallery.LayoutParams((int) (((double) MainActivity.screenHeight) / 1.2d), (int) (((double) MainActivity.screenWidth) / 1.4d)));
        imageView.setImageURI(Uri.parse(new StringBuilder(String.valueOf(this.activity.folder.getAbsolutePath())).append("/").append((String) this.activity.files.get(i)).toString()));
        imageView.setPadding(10, 10, 10, 10);
        return imageView;
    }
}
