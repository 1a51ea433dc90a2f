/*
 * Feeds a Gallery widget one image view per file name in the gallery activity's file list, each
 * loaded from that activity's folder. The count follows the list's current size, and positions
 * serve as both items and ids.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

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
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call; convertView is not reused.
        ImageView imageView = new ImageView(this.context);
        // Width comes from screen height and height from screen width; for example, a 1280-high,
        // 720-wide screen gives a 1066 by 514 cell.
        imageView.setLayoutParams(new Gallery.LayoutParams((int) (MainActivity.screenHeight / 1.2), (int) (MainActivity.screenWidth / 1.4)));
        imageView.setImageURI(Uri.parse(this.activity.folder.getAbsolutePath() + "/" + this.activity.files.get(position)));
        imageView.setPadding(10, 10, 10, 10);
        return imageView;
    }
}
