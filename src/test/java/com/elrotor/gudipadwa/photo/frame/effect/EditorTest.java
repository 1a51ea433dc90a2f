/*
 * Robolectric tests of SecondActivity, the photo editor: each test starts from a 200 by 150 photo
 * of colour (20, 40, 60) in AppState.sourceBitmap, builds the activity, then drives it through
 * clicks, synthetic touches and faked activity results and checks its views, dialogs and shared
 * static state. Static fields such as the frame index and the touch listener's matrix are reset
 * first, because they outlive a single test. The touch helper builds multi-pointer events so pinch
 * zoom can be tested.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The photo editor: photo, frames, text, colour picker, brightness and save (jobs 10 to 15). */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Bitmap photo;
    private SecondActivity activity;

    @Before
    public void openEditor() {
        MainActivity.screenWidth = 320;
        MainActivity.screenHeight = 470;
        AppState.frameIndex = 0;
        // The matrix is static, so a drag or zoom from an earlier test would shift every point
        // checked below.
        PhotoTouchListener.matrix.reset();
        photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(20, 40, 60));
        // Set before the activity is built, which shows this bitmap as the photo.
        AppState.sourceBitmap = photo;
        activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Throws ClassCastException if the view's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** A touch event with one pointer per x, y pair. */
    private static MotionEvent touch(int action, float... xy) {
        // An odd trailing value is dropped by the integer division; pointer ids run from 0 in
        // argument order.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Meta and button state 0, precision 1 on both axes, and device, edge flags, source and
        // flags all 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void showsThePhotoUnderItsBorderAndFrameAndDragsAndZoomsIt() {
        ImageView photoView = activity.findViewById(R.id.photo);
        // The view holds the very bitmap from AppState, not a copy, and the border bitmap has the
        // photo's 200 px width.
        assertSame(photo, bitmapOf(photoView));
        assertEquals(200, bitmapOf(SecondActivity.photoBorder).getWidth());
        // Frame 0, the one reset in openEditor; this is the expected pixel of its background
        // bitmap.
        assertEquals(0xFFD32F2F, ((BitmapDrawable) activity.frameView.getBackground()).getBitmap().getPixel(2, 2));

        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // A one-finger drag from (10, 10) to (40, 30) moves the image by (30, 20), so its origin
        // maps there.
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
        float[] point = {0, 0};
        photoView.getImageMatrix().mapPoints(point);
        assertEquals(30, point[0], 0.01);
        assertEquals(20, point[1], 0.01);

        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Pointer index 1 goes in the action's index bits, shifted by 8; the fingers start 100 px
        // apart and the move spreads them to 200, a zoom of 2.
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 100, 200, 100));
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        float[] values = new float[9];
        // Read from the border, so the border must follow the photo's zoom.
        SecondActivity.photoBorder.getImageMatrix().getValues(values);
        assertEquals(2, values[Matrix.MSCALE_X], 0.01);

        // Advances the main looper's clock 9 seconds, running delayed tasks; by then the border is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.GONE, SecondActivity.photoBorder.getVisibility());
    }

    @Test
    public void photoDialogCameraAndGalleryResultsReplaceThePhoto() throws Exception {
        activity.findViewById(R.id.changephoto).performClick();
        activity.photoDialog.findViewById(R.id.camera).performClick();
        assertFalse(activity.photoDialog.isShowing());
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(Uri.fromFile(activity.tempFile), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A successful capture makes the editor start a crop on tempFile's URI; the crop's data
        // extra, 80 by 60, becomes both the photo and the border.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(activity.tempFile), crop.getData());
        Bitmap cropped = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertEquals(80, bitmapOf(activity.photoView).getWidth());
        assertEquals(60, bitmapOf(SecondActivity.photoBorder).getHeight());

        activity.findViewById(R.id.changephoto).performClick();
        activity.photoDialog.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap picked = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        // A gallery result that carries a bitmap under data is used as is, 50 px wide.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        assertEquals(50, bitmapOf(activity.photoView).getWidth());

        // A picker that sends extras but no bitmap: the photo is read from the picked URI's file.
        File file = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        HomeScreenTest.MediaProvider.path = file.getAbsolutePath();
        // The provider is registered under the media authority that EXTERNAL_CONTENT_URI uses, so
        // the picked URI leads to the JPEG written above; a 64 px width shows that file was
        // decoded.
        Robolectric.buildContentProvider(HomeScreenTest.MediaProvider.class).create("media");
        activity.findViewById(R.id.changephoto).performClick();
        activity.photoDialog.findViewById(R.id.gallery).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("from", "picker")
                .setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        assertEquals(64, bitmapOf(activity.photoView).getWidth());
    }

    @Test
    public void cancelledResultKeepsThePhoto() {
        activity.findViewById(R.id.changephoto).performClick();
        activity.photoDialog.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancel with no intent leaves the very same bitmap in place.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertSame(photo, bitmapOf(activity.photoView));
    }

    @Test
    public void frameTapSetsThatFrame() {
        activity.findViewById(R.id.changeframe).performClick();
        GridView grid = activity.framesDialog.findViewById(R.id.gridview);
        // The grid offers 7 frames; clicking the item view at position 3 picks frame 3, swaps the
        // frame background and closes the dialog.
        assertEquals(7, grid.getAdapter().getCount());
        grid.getAdapter().getView(3, null, grid).performClick();
        assertEquals(3, AppState.frameIndex);
        assertEquals(0xFF388E3C, ((BitmapDrawable) activity.frameView.getBackground()).getBitmap().getPixel(2, 2));
        assertFalse(activity.framesDialog.isShowing());
    }

    @Test
    public void textDialogAppliesFontSizeAndColourAndSavesDraggableText() {
        activity.findViewById(R.id.addtext).performClick();
        Dialog textDialog = activity.textDialog;

        textDialog.findViewById(R.id.textfont).performClick();
        ListView fonts = activity.typefaceDialog.findViewById(R.id.fontslist);
        assertEquals(10, fonts.getAdapter().getCount());
        // Font 3 of 10 goes to both the text on the photo and the input box, as the same Typeface
        // object from fontList.
        fonts.performItemClick(null, 3, 3);
        assertSame(activity.fontList.get(3), activity.overlayText.getTypeface());
        assertSame(activity.fontList.get(3), activity.textInput.getTypeface());

        textDialog.findViewById(R.id.textsize).performClick();
        ((ListView) activity.sizeDialog.findViewById(R.id.fontslist)).performItemClick(null, 5, 5);
        // Size list item 5 gives the overlay a text size of 35.
        assertEquals(35, activity.overlayText.getTextSize(), 0.01);

        textDialog.findViewById(R.id.textcolor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // idle lets the colour picker dialog show, so it is the latest dialog.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // On the scale checked in the picker test, y 100 on the hue strip gives hue 180; the
        // square's top-right touch gives saturation and brightness 1, so the colour is cyan.
        picker.findViewById(R.id.ambilwarna_viewHue).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 100));
        picker.findViewById(R.id.ambilwarna_viewSatBri).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything posted by the OK click before the colours are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.CYAN, activity.overlayText.getCurrentTextColor());
        assertEquals(Color.CYAN, activity.textInput.getCurrentTextColor());

        activity.textInput.setText("  Happy new year  ");
        // Save trims the surrounding spaces, sets the text on the photo and closes the dialog.
        textDialog.findViewById(R.id.textsave).performClick();
        assertEquals("Happy new year", activity.overlayText.getText().toString());
        assertFalse(textDialog.isShowing());

        // Dragging keeps the finger's offset inside the text: margins 200 plus the move.
        activity.overlayText.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 250, 250));
        // The finger moves 50 right and 30 down from (250, 250), so the margins go from 200 to 250
        // and 230.
        activity.overlayText.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300, 280));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.overlayText.getLayoutParams();
        assertEquals(250, params.leftMargin);
        assertEquals(230, params.topMargin);
    }

    @Test
    public void colourPickerReadsHueAndSaturationBrightnessFromTouch() {
        // Built directly, starting from red, with no listener.
        ColorPicker picker = new ColorPicker(activity, Color.RED, null);
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The top of the hue strip is 360, which wraps to 0; a touch above it clamps there.
        picker.hueView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, -20));
        assertEquals(0, picker.hsv[0], 0.01);
        picker.hueView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 50));
        // From 360 at y 0 the hue falls 90 degrees per 50 px, 1.8 per pixel, so y 50 gives 270.
        assertEquals(270, picker.hsv[0], 0.01);
        // The square is redrawn for that hue: white, the full hue and black at its corners.
        Bitmap square = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Read at (0, 0), at (199, 0) for hue 270 and at (100, 199) on the bottom edge.
        picker.satBriView.draw(new Canvas(square));
        float[] corner = new float[3];
        Color.colorToHSV(square.getPixel(0, 0), corner);
        assertEquals(0, corner[1], 0.02);
        assertEquals(1, corner[2], 0.02);
        Color.colorToHSV(square.getPixel(199, 0), corner);
        assertEquals(270, corner[0], 2);
        assertEquals(1, corner[1], 0.02);
        Color.colorToHSV(square.getPixel(100, 199), corner);
        assertEquals(0, corner[2], 0.02);
        // Saturation from the left edge, brightness from the bottom; past the square clamps.
        picker.satBriView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 150));
        // On a 200 px square, x 50 gives saturation 50 / 200 = 0.25 and y 150 gives brightness 1 −
        // 150 / 200 = 0.25.
        assertEquals(0.25, picker.hsv[1], 0.01);
        assertEquals(0.25, picker.hsv[2], 0.01);
        picker.satBriView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 500, 500));
        // (500, 500) is past both far edges, so saturation clamps at 1 and brightness at 0.
        assertEquals(1, picker.hsv[1], 0.01);
        assertEquals(0, picker.hsv[2], 0.01);
    }

    @Test
    public void brightnessToggleShowsTheSeekBarWhichFiltersThePhoto() {
        View toolbar = activity.findViewById(R.id.imagecolorlayout);
        assertEquals(View.GONE, toolbar.getVisibility());
        activity.findViewById(R.id.colorbright).performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        ((SeekBar) activity.findViewById(R.id.bright)).setProgress(215);
        // Each channel times 5, less 40: 20, 40, 60 become 60, 160 and 255 (clamped).
        assertEquals(Color.rgb(60, 160, 255), bitmapOf(activity.photoView).getPixel(0, 0));
        // The source photo keeps its pixel, so the filtered image is a separate bitmap.
        assertEquals(Color.rgb(20, 40, 60), photo.getPixel(0, 0));

        activity.findViewById(R.id.colorbright).performClick();
        // A second press hides the toolbar again.
        assertEquals(View.GONE, toolbar.getVisibility());
    }

    @Test
    public void saveCapturesTheFramedPhotoAndOpensTheDrawingScreen() {
        activity.findViewById(R.id.colorbright).performClick();
        // Save is pressed with the brightness toolbar open; it must end hidden.
        activity.findViewById(R.id.save).performClick();
        // Coming back to the editor drops the frame's drawing cache; the snapshot is a copy.
        activity.totalFrame.setDrawingCacheEnabled(false);
        assertEquals(View.GONE, activity.findViewById(R.id.imagecolorlayout).getVisibility());
        // The snapshot is as wide as totalFrame and shows the unfiltered photo colour at (100,
        // 100), and ThirdActivity is started next.
        assertEquals(activity.totalFrame.getWidth(), AppState.cachedBitmap.getWidth());
        assertEquals(Color.rgb(20, 40, 60), AppState.cachedBitmap.getPixel(100, 100));
        assertEquals(ThirdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Checked after the drawing cache is dropped, so the snapshot outlives it.
        assertTrue(AppState.cachedBitmap.getHeight() > 0);
    }
}
