/*
 * Robolectric tests of the drawing and saved-photos screens. Drawing tests put a solid 320 by 380
 * photo in AppState.cachedBitmap, build ThirdActivity, feed synthetic strokes to its drawView and
 * render views into bitmaps to read pixels. Gallery tests write small JPEGs into the folder named
 * by R.string.foldername, build GalleryActivity and press its buttons. Static screen size and tool
 * mode are reset before each test because statics outlive a test.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawing screen and the saved photos (jobs 16 to 18). */
@RunWith(RobolectricTestRunner.class)
public class DrawingGalleryTest {
    /**
     * A colour no brush uses, so a pixel equal to it can only come from the photo under the
     * drawing layer.
     */
    private static final int PHOTO_COLOR = Color.rgb(40, 60, 90);
    private File folder;

    @Before
    public void setUp() {
        MainActivity.screenWidth = 320;
        MainActivity.screenHeight = 470;
        // Mode 0 is not a rainbow mode, so strokes keep one colour until a test picks a style;
        // MyView reads this on every segment.
        ThirdActivity.toolMode = 0;
        folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.foldername));
    }

    private static ThirdActivity drawingScreen() {
        // Set before the activity is built so the drawing screen has this photo to show.
        Bitmap photo = Bitmap.createBitmap(320, 380, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOR);
        AppState.cachedBitmap = photo;
        ThirdActivity activity = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        // Runs tasks posted during setup, so drawView is laid out and has its bitmap before
        // strokes arrive.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A straight finger stroke from x 20 to 300 at height y. */
    private static void stroke(View view, float y) {
        // One down, 28 moves from 30 to 300 in steps of 10, and one up: 30 segments, so a rainbow
        // style steps its hue 30 times per stroke.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 30; x <= 300; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, y, 0));
    }

    private static Bitmap render(View view) {
        // Draws the whole view at its laid-out size; for drawView that is the bitmap MyView paints
        // its strokes into.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    @Test
    public void eachStylePickedFromItsDialogDrawsAStrokeLikeItsName() {
        ThirdActivity activity = drawingScreen();
        // Dialog button, its button in the dialog, and the tool mode it sets: glow, rainbow glow,
        // glow dots, rainbow glow dots, rainbow, rainbow emboss, flash, flash emboss.
        int[][] styles = {{R.id.glow, R.id.button1, 0}, {R.id.glow, R.id.button2, 1}, {R.id.glow, R.id.button3, 2},
            {R.id.glow, R.id.button4, 3}, {R.id.rainbow, R.id.button5, 5}, {R.id.rainbow, R.id.button6, 6},
            {R.id.emboss, R.id.button7, 7}, {R.id.emboss, R.id.button8, 8}};
        // Stroke i runs at y 25 + 45i, from 25 down to 340, so each style has its own row.
        for (int i = 0; i < styles.length; i++) {
            activity.findViewById(styles[i][0]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(styles[i][1]).performClick();
            assertEquals(styles[i][2], ThirdActivity.toolMode);
            assertFalse(dialog.isShowing());
            stroke(activity.drawView, 25 + 45 * i);
        }
        Bitmap drawn = render(activity.drawView);
        Bitmap[] rows = new Bitmap[styles.length];
        for (int i = 0; i < styles.length; i++) {
            // Row i is a 44 px band from y 3 + 45i, about 22 px either side of its stroke; every
            // pair of rows must differ.
            rows[i] = Bitmap.createBitmap(drawn, 0, 3 + 45 * i, 320, 44);
            for (int j = 0; j < i; j++) {
                assertFalse("styles " + j + " and " + i + " look the same", rows[i].sameAs(rows[j]));
            }
        }
        // Glow: a soft halo just outside the 12 px stroke, no hard edge there.
        int halo = Color.alpha(drawn.getPixel(160, 25 + 9));
        assertTrue(halo > 0 && halo < 255);
        // Dots: gaps along the stroke.
        int[] dots = new int[241];
        for (int x = 40; x <= 280; x++) {
            dots[x - 40] = Color.alpha(drawn.getPixel(x, 25 + 45 * 2));
        }
        assertTrue(Arrays.stream(dots).anyMatch(alpha -> alpha == 255));
        assertTrue(Arrays.stream(dots).anyMatch(alpha -> alpha < 64));
        // Rainbow: the hue changes along the stroke.
        int rainbow = 25 + 45 * 4;
        // Hue moves 12 degrees per segment and each move spans 10 px, so x 60 and 260 are about 20
        // segments or 240 degrees apart, 120 the short way; either is past 30.
        assertTrue(Math.abs(hue(drawn.getPixel(60, rainbow)) - hue(drawn.getPixel(260, rainbow))) > 30);
        // Emboss: one side of the stroke is lit, the other shaded.
        int emboss = 25 + 45 * 5;
        assertNotEquals(drawn.getPixel(160, emboss - 3), drawn.getPixel(160, emboss + 3));
        // Flash: yellow and jagged, so the solid stroke strays past its straight 12 px band.
        int flash = 25 + 45 * 6;
        // Row 6, flash at y 295: yellow has hue 60, checked at the stroke's start within one
        // degree.
        assertEquals(60, hue(drawn.getPixel(20, flash)), 1);
        boolean strays = false;
        for (int x = 20; x <= 300; x++) {
            // y ± 9 is 3 px past the straight 6 px half-width, and only a fully opaque pixel
            // counts, so a soft halo alone cannot pass.
            strays |= Color.alpha(drawn.getPixel(x, flash - 9)) == 255 || Color.alpha(drawn.getPixel(x, flash + 9)) == 255;
        }
        assertTrue(strays);
    }

    @Test
    public void eraseRemovesTheStrokesAndLeavesThePhoto() {
        ThirdActivity activity = drawingScreen();
        stroke(activity.drawView, 100);
        assertEquals(255, Color.alpha(render(activity.drawView).getPixel(150, 100)));
        activity.findViewById(R.id.erase).performClick();
        stroke(activity.drawView, 100);
        // The same path in erase mode clears those pixels, and rendering drawingFrame then shows
        // the exact photo colour there.
        assertEquals(0, Color.alpha(render(activity.drawView).getPixel(150, 100)));
        assertEquals(PHOTO_COLOR, render(activity.drawingFrame).getPixel(150, 100));
    }

    @Test
    public void saveWritesTheDrawnPhotoAsJpegAndOpensTheSavedPhotos() {
        ThirdActivity activity = drawingScreen();
        stroke(activity.drawView, 100);
        activity.findViewById(R.id.save).performClick();
        String[] saved = folder.list((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].startsWith(activity.getString(R.string.foldername)));
        Bitmap jpeg = BitmapFactory.decodeFile(new File(folder, saved[0]).getAbsolutePath());
        assertEquals(activity.drawingFrame.getWidth(), jpeg.getWidth());
        // JPEG is lossy, so colours are compared within 8 per channel: the magenta stroke at y
        // 100, and at y 250 the photo's green of 60.
        assertColorNear(Color.MAGENTA, jpeg.getPixel(150, 100), 8);
        int photo = jpeg.getPixel(150, 250);
        assertEquals(60, Color.green(photo), 8);
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertColorNear(int expected, int actual, int tolerance) {
        // Shifts 0, 8 and 16 take the blue, green and red bytes, ignoring alpha; for magenta (255,
        // 0, 255) a pixel of (250, 6, 249) passes.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Math.abs(((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF)) <= tolerance);
        }
    }

    private void savePhoto(String name) throws Exception {
        // Creates the folder first, since nothing in this test may have made it, then writes a
        // plain 64 by 48 JPEG.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void savedPhotosListJpegsNewestFirstAndShareSetAsWallpaperAndDelete() throws Exception {
        savePhoto("PhotoFrameEffect1000.jpg");
        savePhoto("PhotoFrameEffect2000.jpg");
        new File(folder, "notes.txt").createNewFile();
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The text file is left out of files, and the JPEG written later comes first.
        assertEquals(Arrays.asList("PhotoFrameEffect2000.jpg", "PhotoFrameEffect1000.jpg"), activity.files);

        activity.findViewById(R.id.share).performClick();
        // Share starts a chooser whose wrapped ACTION_SEND carries a file URI for the first listed
        // photo.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(folder, "PhotoFrameEffect2000.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.setwall).performClick();
        assertEquals("Successfully set as a wallpaper.", ShadowToast.getTextOfLatestToast());
        // The shadow keeps the bitmap set for the system wallpaper; a width of 64 shows the saved
        // photo was used unscaled.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(64, wallpaper.getWidth());

        activity.findViewById(R.id.delete).performClick();
        assertFalse(new File(folder, "PhotoFrameEffect2000.jpg").exists());
        // Delete removes the current photo's file and drops it from files, leaving the older one.
        assertEquals(Arrays.asList("PhotoFrameEffect1000.jpg"), activity.files);
    }

    @Test
    public void emptyFolderGivesTheToast() {
        Robolectric.buildActivity(GalleryActivity.class).setup();
        assertEquals("Present there is no files.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sampleSizeIsTheSmallerRoundedRatioAndNeverUpscales() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // 4000 by 3000 against 1000 by 1000 gives ratios 4 and 3, and the smaller, 3, keeps both
        // sides at or above 1000; an equal size gives 1, and a larger request, with ratios under
        // 1, also gives 1.
        assertEquals(3, GalleryActivity.calculateInSampleSize(options, 1000, 1000));
        assertEquals(1, GalleryActivity.calculateInSampleSize(options, 4000, 3000));
        assertEquals(1, GalleryActivity.calculateInSampleSize(options, 8000, 6000));
    }
}
