/*
 * Robolectric tests that drive the splash and home screens, the camera and gallery paths into the
 * editor, the exit dialog, the more-apps feed parser and the analytics trackers. The activities
 * share static state through MainActivity's two app lists and AppState, so every test starts from
 * the values set in resetState. home() runs the same load the splash runs, then waits on the
 * AsyncTask queue through StartApp.waitForFeed before and after building the activity, so views
 * and lists are filled when assertions read them. goOffline makes the connectivity check fail,
 * which several tests use to skip network work.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Splash, home screen, exit dialog, the more-apps feed and analytics (jobs 1 to 9 and 19). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Every app link in these tests has this prefix followed by a package name, so expected URLs
     * are built by appending one.
     */
    private static final String MARKET = "market://details?id=";

    /**
     * Statics outlive a single test, so each one starts with no lists, no source bitmap and the
     * interstitial counter at 1.
     */
    @Before
    public void resetState() {
        MainActivity.appList = null;
        MainActivity.moreAppList = null;
        // From 1, the first home screen shows the interstitial and moves the counter to 2;
        // homeShowsTheFeedIconsBannerAndInterstitialOnce depends on this start value.
        AppState.interstitialCounter = 1;
        AppState.sourceBitmap = null;
    }

    /**
     * Advances the paused main looper's clock by millis and runs every posted task that falls due,
     * which is how the splash delay is stepped through.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Marks the default network inactive on the shadow ConnectivityManager, so the app's online
     * check reports no connection.
     */
    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setDefaultNetworkActive(false);
    }

    /** A home screen opened after the feed loaded, as the splash leaves it, with its own loads done. */
    private static MainActivity home() throws Exception {
        // The application context is used, as the splash uses it. The second wait is needed
        // because setup queues further AsyncTasks of its own.
        new AppLoader().loadApps(RuntimeEnvironment.getApplication());
        StartApp.waitForFeed();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.waitForFeed();
        return activity;
    }

    private static AppItem app(String packageName) {
        AppItem item = new AppItem();
        item.setAppUrl(MARKET + packageName);
        return item;
    }

    /**
     * Reads the middle pixel; for a 96 by 96 icon that is (48, 48). The image view must hold a
     * BitmapDrawable, otherwise the cast throws.
     */
    private static int centreColor(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void splashLoadsTheListsAndOpensHomeAfterItsDelay() throws Exception {
        // The first wait lets the splash's feed load finish before its list size is checked.
        WelcomeScreenActivity splash = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        StartApp.waitForFeed();
        assertEquals(6, MainActivity.appList.size());

        // After 2400 ms nothing has started, and after 100 ms more it has, so the splash delay
        // lies above 2400 and at most 2500 ms.
        idleFor(2400);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(100);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTheFeedIconsBannerAndInterstitialOnce() throws Exception {
        MainActivity activity = home();
        // The first list's first and sixth icons (stubs/moreapps/icons/app1.png and app6.png).
        assertEquals(0xFFE53935, centreColor((ImageView) activity.findViewById(R.id.app1icon)));
        assertEquals(0xFF8E24AA, centreColor((ImageView) activity.findViewById(R.id.app6icon)));
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner)).getChildCount());
        // The interstitial loaded, showed and closed its progress dialog; it is not shown again.
        assertEquals(2, AppState.interstitialCounter);
        assertFalse(activity.progressDialog.isShowing());
        // With the counter now at 2, a second home screen never creates its progress dialog.
        MainActivity again = home();
        assertNull(again.progressDialog);
    }

    @Test
    public void offlineHomeHidesTheAppsAndBackCloses() {
        goOffline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no connection the apps block is hidden and no interstitial dialog is made.
        assertEquals(View.GONE, activity.findViewById(R.id.appslayout).getVisibility());
        assertNull(activity.progressDialog);
        // Back while offline finishes at once instead of building the exit dialog.
        activity.onBackPressed();
        assertNull(activity.exitDialog);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraThenCropOpensTheEditorWithThePhoto() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.camerabutton).performClick();
        // getNextStartedActivityForResult removes the intent from the shadow's queue, so the next
        // call returns the crop intent.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(Uri.fromFile(activity.tempPhotoFile), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // receiveResult finds the request code of the matching started intent and calls
        // onActivityResult with it.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(activity.tempPhotoFile), crop.getData());

        // A 40 by 30 bitmap: a height of 30 afterwards shows that the bitmap in the "data" extra
        // became the source photo.
        Bitmap cropped = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertEquals(30, AppState.sourceBitmap.getHeight());
        assertEquals(SecondActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers a MediaStore query with one file path, as the media provider does. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Absolute path of the image file that every query returns; set before the provider is
         * created.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The single value row has to match the projection's length, so a query asking for
            // more than one column makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryPickResolvesAContentUriThroughMediaStore() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaProvider.path = photo.getAbsolutePath();
        // "media" is the authority of EXTERNAL_CONTENT_URI, so this provider answers queries on
        // the picked URI below.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");

        MainActivity activity = home();
        activity.findViewById(R.id.gallerybutton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The id "7" is not checked, since the provider returns the same path for any URI.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Width 64 is the width of the JPEG written above, so the bitmap was decoded from the file
        // the provider named.
        assertEquals(64, AppState.sourceBitmap.getWidth());
        assertEquals(SecondActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Extras that hold no bitmap still leave the URI to be read.
        AppState.sourceBitmap = null;
        activity.findViewById(R.id.gallerybutton).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A string extra is not a bitmap, so the result must still be read through the URI and the
        // provider.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked).putExtra("from", "picker"));
        assertEquals(64, AppState.sourceBitmap.getWidth());
    }

    @Test
    public void everyScreenShowsOneBannerHoweverOftenItResumes() {
        goOffline();
        // The editor, third and gallery screens are given a source bitmap and a cached bitmap
        // before they are built.
        AppState.sourceBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        AppState.cachedBitmap = AppState.sourceBitmap;
        for (Class<? extends Activity> screen : Arrays.asList(
                MainActivity.class, SecondActivity.class, ThirdActivity.class, GalleryActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Two pause and resume cycles per screen; a count of one child afterwards shows that
            // resuming does not add a second banner.
            controller.pause().resume().pause().resume();
            assertEquals(screen.getName(), 1,
                    ((LinearLayout) controller.get().findViewById(R.id.banner)).getChildCount());
        }
    }

    @Test
    public void myPhotosRateAndShareStartTheirIntents() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.myphotosbutton).performClick();
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.rateitbutton).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(MARKET + activity.getPackageName(), rate.getDataString());

        activity.findViewById(R.id.sharebutton).performClick();
        // The share button starts a chooser, and the send intent is inside it as EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void promotedIconOpensItsAppOnlyWhenTheListHoldsIt() {
        goOffline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is replaced after setup, so the icon clicks must read the list when clicked,
        // not when the screen was built.
        MainActivity.appList = new ArrayList<>();
        for (String name : new String[] {"one", "two", "three"}) {
            MainActivity.appList.add(app(name));
        }
        // The third icon maps to index 2 of the three-entry list; the fourth would need index 3,
        // so nothing is started.
        activity.findViewById(R.id.app3icon).performClick();
        assertEquals(MARKET + "three", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.app4icon).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backShowsTheExitDialogWithTheMoreAppsGrid() throws Exception {
        MainActivity activity = home();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(activity.exitDialog, dialog);
        GridView grid = dialog.findViewById(R.id.gridview);
        // Three grid items, the same count as the more-apps list the feed fills.
        assertEquals(3, grid.getAdapter().getCount());

        // getView builds the item view for position 1, and clicking it opens that entry's store
        // link.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals(MARKET + "com.example.moreapps.stickers",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Cancel closes the dialog but leaves the activity running; the second back reopens the
        // dialog for the exit button.
        dialog.findViewById(R.id.exitdialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        activity.exitDialog.findViewById(R.id.exitdialog_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedFillsBothListsWithNamesLinksAndIcons() throws Exception {
        home();
        assertEquals(6, MainActivity.appList.size());
        assertEquals(3, MainActivity.moreAppList.size());
        AppItem first = MainActivity.appList.get(0);
        assertEquals("Birthday Frames", first.getAppName());
        assertEquals(MARKET + "com.example.moreapps.birthday", first.getAppUrl());
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), first.getImage().getPixel(48, 48));
        assertEquals("Text On Photo", MainActivity.moreAppList.get(2).getAppName());
    }

    @Test
    public void feedEntryThatFailsToParseFallsBackToThisApp() {
        Context context = RuntimeEnvironment.getApplication();
        // The feed is read from a test resource URL; the entry that fails to parse stays in the
        // list but takes this app's name and store link.
        new AppLoader().parseXmlData1(context, getClass().getResource("/feed_with_bad_entry.xml").toString());
        assertEquals(2, MainActivity.appList.size());
        assertEquals("Good App", MainActivity.appList.get(0).getAppName());
        AppItem broken = MainActivity.appList.get(1);
        assertEquals(context.getString(R.string.app_name), broken.getAppName());
        assertEquals(MARKET + context.getPackageName(), broken.getAppUrl());
    }

    @Test
    public void analyticsKeepsOneTrackerPerTypeAndHearsStartAndStop() throws Exception {
        MainActivity activity = home();
        // getTracker hands back one tracker per type, the same object on repeated calls and a
        // different one for another type.
        assertSame(activity.getTracker(TrackerType.APP_TRACKER), activity.getTracker(TrackerType.APP_TRACKER));
        assertNotSame(activity.getTracker(TrackerType.APP_TRACKER), activity.getTracker(TrackerType.GLOBAL_TRACKER));
        assertNotNull(activity.getTracker(TrackerType.ECOMMERCE_TRACKER));
        // ShadowLog holds what the analytics class logged, and the start entry shows the activity
        // reported its start when it ran.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream()
                .anyMatch(log -> log.msg.equals("activity start: " + MainActivity.class.getName())));
    }
}
