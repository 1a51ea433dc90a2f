package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class FrameDragListener implements View.OnTouchListener {

  final SecondActivity activity;

  FrameDragListener(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  /**
   * Drags the view by moving its margins. Down stores the finger's offset inside the view, and
   * move keeps that offset fixed.
   */
  public final boolean onTouch(View view, MotionEvent event) {
    int x = (int) event.getRawX();
    int y = (int) event.getRawY();

    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
    // Masking strips the pointer index, so down, up and move match on any pointer.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN: // remember the touch offset inside the view
        activity.dragOffsetX = x - layoutParams.leftMargin;
        activity.dragOffsetY = y - layoutParams.topMargin;
        break;

      case MotionEvent.ACTION_UP:
        activity.dragOffsetX = x - layoutParams.leftMargin;
        activity.dragOffsetY = y - layoutParams.topMargin;
        break;

      // Example: down at raw x 300 with leftMargin 100 stores 200, so a move to 350 sets
      // leftMargin to 150.
      case MotionEvent.ACTION_MOVE: // follow the finger by shifting the margins
        layoutParams.leftMargin = x - activity.dragOffsetX;
        layoutParams.topMargin = y - activity.dragOffsetY;
        // The negative right and bottom margins keep the layout from squeezing the view when it is
        // dragged near an edge.
        layoutParams.rightMargin = -250;
        layoutParams.bottomMargin = -250;
        view.setLayoutParams(layoutParams);
        break;

      default:
        break;
    }
    // Always returns true, so this view keeps receiving the rest of the gesture.
    activity.textLayout.invalidate();
    return true;
  }
}
