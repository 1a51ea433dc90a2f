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
        final boolean b = false;
        boolean b2;
        if (motionEvent.getAction() != MotionEvent.ACTION_MOVE && motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            b2 = b;
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return b2;
            }
        }
        float n;
        if (motionEvent.getY() < 0.0f) {
            n = 0.0f;
        }
        else {
            n = motionEvent.getY();
        }
        if (n > this.owner.hueView.getMeasuredHeight()) {
            n = this.owner.hueView.getMeasuredHeight() - 0.001f;
        }
        float n2 = 360.0f - (360.0f / this.owner.hueView.getMeasuredHeight() * n);
        if (n2 == 360.0f) {
            n2 = 0.0f;
        }
        this.owner.hsv[0] = n2;
        this.owner.satBriView.setHue(this.owner.hsv[0]);
        this.owner.moveCursor();
        this.owner.newColorView.setBackgroundColor(Color.HSVToColor(this.owner.hsv));
        b2 = true;
        return b2;
    }
}
