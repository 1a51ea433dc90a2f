package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.view.View;

final class CaptureCanvasClickListener implements View.OnClickListener {
  final SecondActivity activity;

  CaptureCanvasClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  /**
   * Hides the toolbar first so it is left out of the snapshot. The cached bitmap belongs to the
   * view's drawing cache, which can change it later.
   */
  public final void onClick(View view) {
    try {
      activity.colorLayout.setVisibility(View.GONE);
      AppState.toolbarVisible = 0;
      activity.totalFrame.setDrawingCacheEnabled(true);
      AppState.cachedBitmap = activity.totalFrame.getDrawingCache();
      activity.startActivity(new Intent(activity, ThirdActivity.class));
    } catch (Exception exception) {
    }
  }
}
