package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

final class CaptureCanvasClickListener implements View.OnClickListener {
  final SecondActivity activity;

  CaptureCanvasClickListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  /**
   * Hides the toolbar first so it is left out of the snapshot. The snapshot is a copy of the view's
   * drawing cache, which the view reuses and recycles later.
   */
  public final void onClick(View view) {
    try {
      activity.colorLayout.setVisibility(View.GONE);
      AppState.toolbarVisible = 0;
      activity.totalFrame.setDrawingCacheEnabled(true);
      AppState.cachedBitmap = Bitmap.createBitmap(activity.totalFrame.getDrawingCache());
      activity.startActivity(new Intent(activity, ThirdActivity.class));
    } catch (Exception exception) {
      Toast.makeText(activity, "Cannot capture the photo.", Toast.LENGTH_LONG).show();
    }
  }
}
