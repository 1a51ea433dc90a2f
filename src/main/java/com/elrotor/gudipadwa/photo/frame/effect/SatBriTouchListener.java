/*
 * Turns a touch in the saturation and brightness square into hsv values, with x for saturation and
 * y for brightness, then moves the target and repaints the new-colour swatch.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class SatBriTouchListener implements View.OnTouchListener
{
    final ColorPicker owner;
    
    SatBriTouchListener(final ColorPicker owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_DOWN
                || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            final float x = motionEvent.getX();
            final float y = motionEvent.getY();
            float clampedX;
            if (x < 0.0f) {
                clampedX = 0.0f;
            }
            else {
                clampedX = x;
                if (x > this.owner.satBriView.getMeasuredWidth()) {
                    clampedX = this.owner.satBriView.getMeasuredWidth();
                }
            }
            // Both coordinates are clamped to the square so the derived values stay between 0 and
            // 1.
            float clampedY = y;
            if (clampedY < 0.0f) {
                clampedY = 0.0f;
            }
            if (clampedY > this.owner.satBriView.getMeasuredHeight()) {
                clampedY = this.owner.satBriView.getMeasuredHeight();
            }
            // In a 200 px square, a touch at (50, 40) gives saturation 0.25 and brightness 1 - 0.2
            // = 0.8.
            this.owner.hsv[1] = clampedX * (1.0f / this.owner.satBriView.getMeasuredWidth());
            this.owner.hsv[2] = 1.0f - clampedY * (1.0f / this.owner.satBriView.getMeasuredHeight());
            this.owner.moveTarget();
            this.owner.newColorView.setBackgroundColor(Color.HSVToColor(this.owner.hsv));
            return true;
        }
        return false;
    }
}
