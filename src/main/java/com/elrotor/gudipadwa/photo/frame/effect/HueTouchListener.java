/*
 * Turns a touch on the hue bar into a hue, stores it in the picker's hsv, and then updates the
 * saturation square, the cursor and the new-colour swatch.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class HueTouchListener implements View.OnTouchListener
{
    final ColorPicker owner;
    
    HueTouchListener(final ColorPicker owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_MOVE && motionEvent.getAction() != MotionEvent.ACTION_DOWN
                && motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        float y;
        if (motionEvent.getY() < 0.0f) {
            y = 0.0f;
        }
        else {
            y = motionEvent.getY();
        }
        if (y > this.owner.hueView.getMeasuredHeight()) {
            // Clamping just below the bar's height keeps the hue slightly above 0 at the bottom
            // instead of exactly 0.
            y = this.owner.hueView.getMeasuredHeight() - 0.001f;
        }
        // The top of the bar gives 360, which is stored as 0, and the bottom gives a value near 0;
        // with a 300 px bar, y = 75 gives 360 - 1.2 * 75 = 270.
        float hue = 360.0f - (360.0f / this.owner.hueView.getMeasuredHeight() * y);
        if (hue == 360.0f) {
            hue = 0.0f;
        }
        this.owner.hsv[0] = hue;
        this.owner.satBriView.setHue(this.owner.hsv[0]);
        this.owner.moveCursor();
        this.owner.newColorView.setBackgroundColor(Color.HSVToColor(this.owner.hsv));
        return true;
    }
}
