/*
 * Shows a hue, saturation and brightness colour dialog and reports the colour the user picks. The
 * current colour lives in hsv, which HueTouchListener and SatBriTouchListener update as the user
 * drags. Each listener then moves its marker through moveCursor or moveTarget and repaints the
 * new-colour swatch. PositiveClickListener turns hsv back into a colour for onOk, while the cancel
 * button and a dialog cancel both call onCancel. Marker positions need measured view sizes, so
 * GlobalLayoutListener places the markers once, after the first layout.
 */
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
    /**
     * Hue from 0 to 360 at index 0, and saturation and value from 0 to 1 at indexes 1 and 2; the
     * touch listeners share and change this array.
     */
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
    
    public ColorPicker(final Context context, final int color, final ColorPickerListener listener) {
        this.hsv = new float[3];
        this.listener = listener;
        // The starting colour sets all three components, and both swatches show it until the user
        // drags.
        Color.colorToHSV(color, this.hsv);
        final View view = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
        this.hueView = view.findViewById(R.id.ambilwarna_viewHue);
        this.satBriView = (ColorPic)view.findViewById(R.id.ambilwarna_viewSatBri);
        this.cursor = (ImageView)view.findViewById(R.id.ambilwarna_cursor);
        this.oldColorView = view.findViewById(R.id.ambilwarna_warnaLama);
        this.newColorView = view.findViewById(R.id.ambilwarna_warnaBaru);
        this.target = (ImageView)view.findViewById(R.id.ambilwarna_target);
        this.container = (ViewGroup)view.findViewById(R.id.ambilwarna_viewContainer);
        this.satBriView.setHue(this.hsv[0]);
        this.oldColorView.setBackgroundColor(color);
        this.newColorView.setBackgroundColor(color);
        this.hueView.setOnTouchListener(new HueTouchListener(this));
        this.satBriView.setOnTouchListener(new SatBriTouchListener(this));
        this.dialog = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, new PositiveClickListener(this)).setNegativeButton(android.R.string.cancel, new NegativeClickListener(this)).setOnCancelListener(new CancelListener(this)).create();
        // Zero spacing on every side lets the inflated layout fill the dialog.
        this.dialog.setView(view, 0, 0, 0, 0);
        // Views have no measured size yet, so placing the markers waits for the first layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
    }
    
    protected final void moveCursor() {
        // Hue grows upward from the bottom of the bar; with a 300 px bar, hue 90 gives y = 300 -
        // 75 = 225, and hue 0 would give 300, which is moved to 0 so that hue sits at the top.
        float y = this.hueView.getMeasuredHeight() - this.hsv[0] * this.hueView.getMeasuredHeight() / 360.0f;
        if (y == this.hueView.getMeasuredHeight()) {
            y = 0.0f;
        }
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.cursor.getLayoutParams();
        // Centres the cursor on the bar's left edge and converts to a margin inside the
        // container's padding.
        layoutParams.leftMargin = (int)(this.hueView.getLeft() - Math.floor(this.cursor.getMeasuredWidth() / 2) - this.container.getPaddingLeft());
        layoutParams.topMargin = (int)(y + this.hueView.getTop() - Math.floor(this.cursor.getMeasuredHeight() / 2) - this.container.getPaddingTop());
        this.cursor.setLayoutParams(layoutParams);
    }
    
    protected final void moveTarget() {
        // Saturation runs left to right and brightness falls from top to bottom; in a 200 px
        // square, saturation 0.5 and value 0.25 put the target at (100, 150) before centring.
        final float x = this.hsv[1] * this.satBriView.getMeasuredWidth();
        final float y = (1.0f - this.hsv[2]) * this.satBriView.getMeasuredHeight();
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.target.getLayoutParams();
        layoutParams.leftMargin = (int)(x + this.satBriView.getLeft() - Math.floor(this.target.getMeasuredWidth() / 2) - this.container.getPaddingLeft());
        layoutParams.topMargin = (int)(y + this.satBriView.getTop() - Math.floor(this.target.getMeasuredHeight() / 2) - this.container.getPaddingTop());
        this.target.setLayoutParams(layoutParams);
    }
    
    public final void show() {
        this.dialog.show();
    }
}
