package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ColorPicker
{
    final float[] hsv;
    final AlertDialog dialog;
    final ColorPickerListener listener;
    final View hueView;
    final ColorPic satBriView;
    final ImageView cursor;
    final View oldColorView;
    final View newColorView;
    final ImageView target;
    final ViewGroup container;
    
    public ColorPicker(final Context context, final int n, final ColorPickerListener listener) {
        this.hsv = new float[3];
        this.listener = listener;
        Color.colorToHSV(n, this.hsv);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
        this.hueView = inflate.findViewById(R.id.ambilwarna_viewHue);
        this.satBriView = (ColorPic)inflate.findViewById(R.id.ambilwarna_viewSatBri);
        this.cursor = (ImageView)inflate.findViewById(R.id.ambilwarna_cursor);
        this.oldColorView = inflate.findViewById(R.id.ambilwarna_warnaLama);
        this.newColorView = inflate.findViewById(R.id.ambilwarna_warnaBaru);
        this.target = (ImageView)inflate.findViewById(R.id.ambilwarna_target);
        this.container = (ViewGroup)inflate.findViewById(R.id.ambilwarna_viewContainer);
        this.satBriView.setHue(this.hsv[0]);
        this.oldColorView.setBackgroundColor(n);
        this.newColorView.setBackgroundColor(n);
        this.hueView.setOnTouchListener(new HueTouchListener(this));
        this.satBriView.setOnTouchListener(new SatBriTouchListener(this));
        (this.dialog = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, new PositiveClickListener(this)).setNegativeButton(android.R.string.cancel, new NegativeClickListener(this)).setOnCancelListener(new CancelListener(this)).create()).setView(inflate, 0, 0, 0, 0);
        inflate.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, inflate));
    }
    
    protected final void moveCursor() {
        float measuredHeight;
        if ((measuredHeight = this.hueView.getMeasuredHeight() - this.hsv[0] * this.hueView.getMeasuredHeight() / 360.0f) == this.hueView.getMeasuredHeight()) {
            measuredHeight = 0.0f;
        }
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.cursor.getLayoutParams();
        layoutParams.leftMargin = (int)(this.hueView.getLeft() - Math.floor(this.cursor.getMeasuredWidth() / 2) - this.container.getPaddingLeft());
        layoutParams.topMargin = (int)(measuredHeight + this.hueView.getTop() - Math.floor(this.cursor.getMeasuredHeight() / 2) - this.container.getPaddingTop());
        this.cursor.setLayoutParams(layoutParams);
    }
    
    protected final void moveTarget() {
        final float n = this.hsv[1] * this.satBriView.getMeasuredWidth();
        final float n2 = (1.0f - this.hsv[2]) * this.satBriView.getMeasuredHeight();
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.target.getLayoutParams();
        layoutParams.leftMargin = (int)(n + this.satBriView.getLeft() - Math.floor(this.target.getMeasuredWidth() / 2) - this.container.getPaddingLeft());
        layoutParams.topMargin = (int)(n2 + this.satBriView.getTop() - Math.floor(this.target.getMeasuredHeight() / 2) - this.container.getPaddingTop());
        this.target.setLayoutParams(layoutParams);
    }
    
    public final void show() {
        this.dialog.show();
    }
}
