package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The transparent drawing layer over the photo on the drawing screen. Each finger move is drawn as
 * one segment onto the view's own bitmap in the style last chosen. The rainbow tool modes (1, 3, 5
 * and 6 in ThirdActivity.toolMode) step the hue from segment to segment.
 */
public class MyView extends View {
    private static final int BRUSH_COLOR = Color.MAGENTA;
    private static final int FLASH_COLOR = Color.YELLOW;
    /**
     * Distance in pixels between dot centres along a stroke.
     */
    private static final float DOT_SPACING = 30.0F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path segment = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private boolean dotted;
    private float lastX, lastY, segmentStartX, segmentStartY;
    /** Length of the current stroke so far, which keeps the dots evenly spaced across segments. */
    private float travelled;
    /**
     * Rainbow hue in degrees, from 0 up to below 360. It is kept across strokes, so a new stroke
     * goes on from where the last one stopped.
     */
    private float hue;

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The view starts with the glow brush switched on.
        singleGlow(true);
    }

    public void DefaultBrush() {
        paint.setStrokeWidth(12.0F);
    }

    public void MaxBrush() {
        paint.setStrokeWidth(40.0F);
    }

    /** Strokes clear what was drawn, leaving the photo under the view. */
    public void erase() {
        applyStyle(false, BRUSH_COLOR, null, null, false);
        // CLEAR turns the covered pixels of this layer transparent. applyStyle resets the
        // xfermode, so picking any other style ends erasing.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void singleGlow(boolean on) {
        applyStyle(on, BRUSH_COLOR, glow(), null, false);
    }

    /** The glow brush; its hue steps because the tool mode is a rainbow one. */
    public void rainbowGlow(boolean on) {
        singleGlow(on);
    }

    public void singleGlowdots(boolean on) {
        applyStyle(on, BRUSH_COLOR, glow(), null, true);
    }

    /** The glow dots brush; its hue steps because the tool mode is a rainbow one. */
    public void rainbowGlowdots(boolean on) {
        singleGlowdots(on);
    }

    public void rainbow(boolean on) {
        applyStyle(on, BRUSH_COLOR, null, null, false);
    }

    public void rainbowmboss(boolean on) {
        applyStyle(on, BRUSH_COLOR, emboss(), null, false);
    }

    public void flash(boolean on) {
        applyStyle(on, FLASH_COLOR, glow(), lightning(), false);
    }

    public void flashMboss(boolean on) {
        applyStyle(on, FLASH_COLOR, emboss(), lightning(), false);
    }

    /** With on false, the brush draws plain strokes in the given colour. */
    private void applyStyle(boolean on, int color, MaskFilter mask, PathEffect effect, boolean dots) {
        // Reset first so that leaving the eraser brings back normal painting.
        paint.setXfermode(null);
        paint.setColor(color);
        paint.setMaskFilter(on ? mask : null);
        paint.setPathEffect(on ? effect : null);
        // Dots only while the style is on. drawSegment then replaces the path effect set above
        // with a fresh dash effect for each segment.
        dotted = on && dots;
    }

    private static MaskFilter glow() {
        // SOLID keeps the stroke itself opaque and adds a soft halo of radius 12 px outside it.
        return new BlurMaskFilter(12.0F, BlurMaskFilter.Blur.SOLID);
    }

    private static MaskFilter emboss() {
        // Light comes from direction (1, 1, 1), with ambient 0.4, specular 6 and blur radius 3.5,
        // so one side of the stroke is lit and the other shaded.
        return new EmbossMaskFilter(new float[] {1.0F, 1.0F, 1.0F}, 0.4F, 6.0F, 3.5F);
    }

    /** Jagged like a lightning flash. */
    private static PathEffect lightning() {
        // Cuts the path into 5 px pieces and moves each up to 8 px off the line.
        return new DiscretePathEffect(5.0F, 8.0F);
    }

    private static boolean rainbowMode() {
        int mode = ThirdActivity.toolMode;
        // Only these modes step the hue for each segment; every other mode keeps the colour set by
        // applyStyle.
        return mode == 1 || mode == 3 || mode == 5 || mode == 6;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap throws for a zero width or height, so the old bitmap stays until a real
        // size arrives. A resize starts a blank bitmap, dropping what was drawn.
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Each event draws only its own piece; earlier pieces are already on the bitmap.
        segment.reset();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                travelled = 0;
                segment.moveTo(x, y);
                // A zero-length line, so a tap with no move still leaves a dot through the round
                // cap.
                segment.lineTo(x, y);
                segmentStartX = x;
                segmentStartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A curve through the last touch point, ending halfway to this one.
                segment.moveTo(segmentStartX, segmentStartY);
                // For example, a last point of (20, 100) and a new one of (30, 100) end this curve
                // at (25, 100). The next curve starts there, so the pieces join without a gap.
                segmentStartX = (lastX + x) / 2;
                segmentStartY = (lastY + y) / 2;
                segment.quadTo(lastX, lastY, segmentStartX, segmentStartY);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // On lift a straight line finishes the stroke at the finger's last point,
                    // which the midpoint curve would stop short of.
                    segment.lineTo(x, y);
                }
                break;
            default:
                // Other actions, such as a second pointer going down, are not consumed and draw
                // nothing.
                return false;
        }
        drawSegment();
        // Stored only after drawing, because this event's curve is built from the previous point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void drawSegment() {
        // There is no bitmap until the view has a non-zero size, so touches before that draw
        // nothing.
        if (bitmapCanvas == null) {
            return;
        }
        if (rainbowMode()) {
            // 12 degrees per segment, so 30 segments go once round the hue circle.
            hue = (hue + 12.0F) % 360.0F;
            paint.setColor(Color.HSVToColor(new float[] {hue, 1.0F, 1.0F}));
        }
        if (dotted) {
            // Zero-length dashes with round caps draw a dot every 30 px. The phase is travelled %
            // 30; for example, 47 px so far gives phase 17.
            paint.setPathEffect(new DashPathEffect(new float[] {0.0F, DOT_SPACING}, travelled % DOT_SPACING));
        }
        bitmapCanvas.drawPath(segment, paint);
        // Added after drawing so the next segment's phase carries on from here.
        travelled += new PathMeasure(segment, false).getLength();
    }
}
