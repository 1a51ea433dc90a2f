/*
 * Opens, through an ACTION_VIEW intent, the URL of the entry at a fixed position in
 * MainActivity.moreAppList; each grid cell gets its own listener holding that position.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AppLinkClickListener implements View.OnClickListener {

  final AppGridAdapter host;
  private final int position;

  AppLinkClickListener(AppGridAdapter adapter, int position) {
    host = adapter;
    this.position = position;
  }

  public final void onClick(View v) {
    host.activity.startActivity(
        new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(MainActivity.moreAppList.get(position).getAppUrl())));
  }
}
