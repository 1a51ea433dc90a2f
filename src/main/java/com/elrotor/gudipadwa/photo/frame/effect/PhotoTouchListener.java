/*
 * Lets the user drag, pinch-zoom and rotate a photo with one or two fingers. Each gesture starts
 * from savedMatrix, a copy of matrix taken at its first touch, and every move rebuilds matrix from
 * that copy plus the total change since the start, so small errors do not add up. The result goes
 * to both the touched ImageView and SecondActivity.photoBorder, so the two move together. matrix
 * and savedMatrix are static, so every instance of this listener shares them.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class PhotoTouchListener implements View.OnTouchListener{
	public static Matrix matrix = new Matrix();
	public static Matrix savedMatrix = new Matrix();
	// 0 = idle, 1 = drag, 2 = pinch zoom / rotate
	int mode = 0;
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1.0F;
	float[] pointerCoords = null;
	float startRotation = 0.0F;
	float currentRotation = 0.0F;

	private static float getRotation(MotionEvent event)
	{
		// Angle in degrees of the line from the second pointer to the first; a first pointer at
		// (10, 10) and a second at (0, 0) give 45.
		return (float)Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
	}

	private static float getDistance(MotionEvent event)
	{
		// Straight-line distance between the first two pointers, used as the pinch reference.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float)Math.sqrt(x * x + y * y);
	}

	@Override
  public final boolean onTouch(View v, MotionEvent event)
  {
          ImageView view = (ImageView)v;
          String[] arr = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };

          StringBuilder builder = new StringBuilder();
          int i = event.getAction();
          // Masking removes the pointer-index bits so that multi-touch events compare equal to the
          // plain action codes.
          int j = i & MotionEvent.ACTION_MASK;
          builder.append("event ACTION_").append(arr[j]);

          if ((j == MotionEvent.ACTION_POINTER_DOWN) || (j == MotionEvent.ACTION_POINTER_UP)) {
                  builder.append("(pid ").append(i >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                  builder.append(")");
          }

          builder.append("[");
          for (i = 0; i < event.getPointerCount(); i++) {
                  builder.append("#").append(i);
                  builder.append("(pid ").append(event.getPointerId(i));
                  builder.append(")=").append((int)event.getX(i));
                  builder.append(",").append((int)event.getY(i));
                  if (i + 1 < event.getPointerCount()) builder.append(";");

          }
          builder.append("]");
          switch (j) {
          case MotionEvent.ACTION_DOWN:
                  savedMatrix.set(matrix);
                  // With one finger down, drag offsets are measured from this point.
                  startPoint.set(event.getX(), event.getY());
                  mode  = 1;
                  break;

          case MotionEvent.ACTION_POINTER_DOWN:
                  oldDist = getDistance(event);
                  // Pinch mode starts only when the fingers are more than 10 px apart, which keeps
                  // the later scale ratio from dividing by a near-zero distance.
                  if (oldDist > 10.0F) {
                          savedMatrix.set(matrix);
                          // Zoom is centred on the midpoint between the two fingers.
                          midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
                          mode = 2;
                  }
                  pointerCoords = new float[4];
                  pointerCoords[0] = event.getX(0);
                  pointerCoords[1] = event.getX(1);
                  pointerCoords[2] = event.getY(0);
                  pointerCoords[3] = event.getY(1);
                  // Later rotation is measured from this angle, which is recorded even when pinch
                  // mode did not start.
                  startRotation = getRotation(event);
                  break;

          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_POINTER_UP:
                  // Lifting any finger ends the gesture; a finger still down does not drag again
                  // until a new first touch.
                  pointerCoords = null;
                  mode = 0;

          	break;

          case MotionEvent.ACTION_MOVE:
                  if (mode == 1) {
                          matrix.set(savedMatrix);
                          // The offset is the total since the first touch; a touch at (100, 100)
                          // that moves to (130, 90) shifts the saved matrix by (30, -10).
                          matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                  }
                  else
                  {
                          if (mode == 2) {
                                  float newDist = getDistance(event);
                                  matrix.set(savedMatrix);
                                  if (newDist > 10.0F) {
                                          // A start distance of 100 and a current one of 150 give
                                          // a scale of 1.5 about the midpoint.
                                          float scale = newDist / oldDist;
                                          matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                  }
                                  if (pointerCoords != null) {
                                          currentRotation = getRotation(event);
                                          float rotation = currentRotation - startRotation;
                                          // Rotation turns around the view's centre, not the
                                          // fingers' midpoint; a start angle of 30 and a current
                                          // one of 45 rotate by 15 degrees.
                                          matrix.postRotate(rotation, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                                  }
                            }
                  }
          }
          // The matrix is applied on every event, including events that did not change it.
          view.setImageMatrix(matrix);
          SecondActivity.photoBorder.setImageMatrix(matrix);
          return true;
  }

}
