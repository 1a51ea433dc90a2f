/*
 * Paints every saturation and brightness for one hue by multiplying a top-to-bottom white-to-black
 * gradient with a left-to-right white-to-hue gradient. setHue changes only the hue and asks for a
 * redraw, and onDraw rebuilds both shaders from the current size and hue.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour picker's saturation/brightness square for one hue: saturation grows from left to
 * right and brightness falls from top to bottom, as SatBriTouchListener reads them.
 */
public final class ColorPic extends View {
    private final Paint paint = new Paint();
    /**
     * Hue, saturation, value; saturation and value stay 1, so HSVToColor yields the pure hue used
     * at the right edge.
     */
    private final float[] hueColor = {0.0F, 1.0F, 1.0F};

    public ColorPic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Shader brightness = new LinearGradient(0, 0, 0, getMeasuredHeight(), Color.WHITE, Color.BLACK,
                Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0, 0, getMeasuredWidth(), 0, Color.WHITE,
                Color.HSVToColor(hueColor), Shader.TileMode.CLAMP);
        // Multiply keeps the top row as white to hue and darkens each row below it; along the
        // bottom edge white times black is black whatever the hue.
        paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    void setHue(float hue) {
        hueColor[0] = hue;
        invalidate();
    }
}
