/*
 * Keeps the icon and title views of one app-list row, along with the MainActivity that owns it.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder {

  ImageView icon;
  TextView title;
  final MainActivity activity;

  public AppViewHolder(MainActivity mainActivity) {
    activity = mainActivity;
  }
}
