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
        boolean b = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_DOWN
                || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            final float x = motionEvent.getX();
            final float y = motionEvent.getY();
            float measuredWidth;
            if (x < 0.0f) {
                measuredWidth = 0.0f;
            }
            else {
                measuredWidth = x;
                if (x > this.owner.satBriView.getMeasuredWidth()) {
                    measuredWidth = this.owner.satBriView.getMeasuredWidth();
                }
            }
            float measuredHeight;
            if ((measuredHeight = y) < 0.0f) {
                measuredHeight = 0.0f;
            }
            if (measuredHeight > this.owner.satBriView.getMeasuredHeight()) {
                measuredHeight = this.owner.satBriView.getMeasuredHeight();
            }
            this.owner.hsv[1] = measuredWidth * (1.0f / this.owner.satBriView.getMeasuredWidth());
            this.owner.hsv[2] = 1.0f - measuredHeight * (1.0f / this.owner.satBriView.getMeasuredHeight());
            this.owner.moveTarget();
            this.owner.newColorView.setBackgroundColor(Color.HSVToColor(this.owner.hsv));
            b = true;
        }
        return b;
    }
}
