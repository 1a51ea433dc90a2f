/*
 * Holds the ImageView of one frame-grid cell, which FrameGridAdapter sets in getView, together
 * with the owning SecondActivity.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.widget.ImageView;

/**
 * Frame View Holder
 */
public final class FrameViewHolder {

    ImageView image;
    final SecondActivity activity;

    public FrameViewHolder(SecondActivity secondActivity) {
        activity = secondActivity;
    }
}
