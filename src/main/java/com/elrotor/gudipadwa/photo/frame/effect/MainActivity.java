/*
 * Home screen that measures the display, prepares the photo folders, lays out five action buttons
 * and six promoted-app icons, and shows ads when the network is up. Taking a photo runs through
 * onActivityResult in two rounds: a camera result with REQUEST_CAPTURE starts a crop of
 * tempPhotoFile, and the REQUEST_CROP result stores the bitmap in AppState.sourceBitmap. A gallery
 * pick with REQUEST_PICK stores its bitmap there directly. Either way SecondActivity is then
 * started to use it. The static screen size and app lists set up here are shared with other
 * activities.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
This is the main activity, it will be shown when application is started.
 */
public class MainActivity extends Activity {

    /**
     * Filled from display metrics in onCreate; zero until then. Other activities, such as
     * GalleryActivity, size their buttons from screenWidth.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * appList feeds the six icons by index; moreAppList feeds the exit dialog grid. Both are
     * reloaded through AppLoader when null or empty.
     */
    public static List<AppItem> appList;
    public static List<AppItem> moreAppList;
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID";
    Animation pulseAnimation;
    private ImageView appIcon1;
    private ImageView appIcon2;
    private ImageView appIcon3;
    private ImageView appIcon4;
    private ImageView appIcon5;
    private ImageView appIcon6;

    private LinearLayout appsLayout;
    private LinearLayout.LayoutParams appIconParams;

    private ImageView cameraButton;
    private ImageView galleryButton;
    private ImageView myPhotosButton;
    private ImageView rateButton;
    private ImageView shareButton;
    private RelativeLayout.LayoutParams topLeftParams;
    private RelativeLayout.LayoutParams topCenterParams;
    private RelativeLayout.LayoutParams topRightParams;
    private RelativeLayout.LayoutParams bottomLeftParams;
    private RelativeLayout.LayoutParams bottomRightParams;
    InterstitialAd interstitialAd;
    /**
     * These codes tell the three results apart in onActivityResult, so their values must stay
     * distinct.
     */
    public static int REQUEST_CAPTURE = 0;
    public static int REQUEST_PICK = 1;
    public static int REQUEST_CROP = 2;
    /**
     * Set in onCreate to temp/temp.jpg inside the app folder; read as the captured photo after
     * REQUEST_CAPTURE and deleted after cropping.
     */
    File tempPhotoFile;
    Dialog progressDialog;
    Dialog exitDialog;
    HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    /**
     * Creates one tracker per TrackerType on first request, each from the app_tracker XML config,
     * and returns the cached one afterwards; synchronized so that two threads asking for the same
     * type get one instance.
     */
    public synchronized Tracker getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            Tracker t = GoogleAnalytics.getInstance(this)
                    .newTracker(R.xml.app_tracker);
            trackers.put(trackerType, t);
        }
        return trackers.get(trackerType);
    }


    /*Called after coming out from camera and gallery applications.We pick the image after that.*/
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        // Cancelled or failed results skip all handling and go straight to super.
        if(resultCode==Activity.RESULT_OK)
        {
            try{
                if(requestCode==REQUEST_CAPTURE){
                    Uri photoUri = Uri.fromFile(tempPhotoFile);
                    // return-data true makes the crop activity send the cropped image back as a
                    // Bitmap in the "data" extra, which the REQUEST_CROP branch reads.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(photoUri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("return-data", true);

                    startActivityForResult(intent, REQUEST_CROP);
                }
                else if(requestCode==REQUEST_PICK){
                    try{
                        Bundle extras = data.getExtras();
                        // Some pickers return a bitmap in the "data" extra; otherwise the returned
                        // Uri is turned into a file path through the MediaStore DATA column and
                        // that file is decoded.
                        if (extras != null && extras.getParcelable("data") != null)
                            AppState.sourceBitmap = (Bitmap) extras.getParcelable("data");
                        else {
                            Uri uri = data.getData();
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};

                            Cursor cursor = getContentResolver().query(uri,
                                    filePathColumn, null, null, null);
                            String picturePath;
                            try {
                                cursor.moveToFirst();

                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                picturePath = cursor.getString(columnIndex);
                            } finally {
                                // Closing in finally releases the cursor even when reading the
                                // column throws; that exception then sets sourceBitmap to null in
                                // the catch below.
                                cursor.close();
                            }
                            AppState.sourceBitmap = BitmapFactory.decodeFile(picturePath);
                        }
                    }catch(Exception ex){
                        AppState.sourceBitmap = null;
                    }
                    // SecondActivity opens even if decoding failed. In that case
                    // AppState.sourceBitmap is null and the editor closes itself.
                    Intent intent = new Intent(this, SecondActivity.class);
                    startActivity(intent);
                }

                else if(requestCode == REQUEST_CROP){
                    Bundle extras = data.getExtras();
                    if(extras!=null)
                    {
                        // If the crop result has no extras, sourceBitmap keeps whatever value it
                        // held before.
                        AppState.sourceBitmap = (Bitmap) extras.getParcelable("data");
                    }

                    try{
                        // The temp file is removed so the next capture starts with no leftover; a
                        // failed delete is ignored and the editor still opens.
                        tempPhotoFile.delete();
                    }catch(Exception ex){
                    }
                    Intent intent = new Intent(this, SecondActivity.class);
                    startActivity(intent);
                }
            }catch(Exception e){
                // Reached when the capture or crop branch throws, for example if starting the crop
                // action fails.
                Toast.makeText(this, "Cannot load the photo.", Toast.LENGTH_LONG).show();
            }
        }
        // super is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        try{
            // When online, a non-cancelable exit dialog opens; only its exit and cancel buttons
            // close it, since the back key cannot. Offline, the default back behaviour runs
            // instead. The grid lists moreAppList only when that list has entries.
            interstitialAd=null;
            if(AppState.isNetworkAvailable(MainActivity.this)){
                exitDialog = new Dialog(MainActivity.this);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.setContentView(R.layout.exit_layout);
                exitDialog.setCancelable(false);
                exitDialog.show();

                GridView gridView = (GridView)exitDialog.findViewById(R.id.gridview);
                ImageView exitButton = (ImageView)exitDialog.findViewById(R.id.exitdialog_exit);
                ImageView cancelButton = (ImageView)exitDialog.findViewById(R.id.exitdialog_cancel);

                if(moreAppList!=null&&moreAppList.size()>0)
                    gridView.setAdapter(new AppGridAdapter(this, this));

                exitButton.setOnClickListener(new ExitClickListener(this));
                cancelButton.setOnClickListener(new DismissClickListener(this));
            }
            else{
               super.onBackPressed();
            }
        }catch(Exception e){
            }
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
        setContentView(R.layout.activity_main);

        appsLayout = (LinearLayout)findViewById(R.id.appslayout);
        // The network check decides whether ads are requested, the app list is loaded, and the
        // apps row is shown at all.
        if(AppState.isNetworkAvailable(MainActivity.this)) {
            // The interstitial and its blocking progress dialog are shown only when
            // interstitialCounter is 1. MainDismissTask is posted after 9000 ms, 9 seconds.
            if(AppState.interstitialCounter==1){
                progressDialog = new Dialog(MainActivity.this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.progressdialoglayout);
                progressDialog.setCancelable(false);
                progressDialog.show();
                interstitialAd = new InterstitialAd(getApplicationContext());
                interstitialAd.setAdUnitId(interstitialAdUnitId);
                interstitialAd.setAdListener(new InterstitialAdListener(this));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                Handler handler = new Handler();
                handler.postDelayed(new MainDismissTask(this), 9000);
            }
            if(appList==null||moreAppList==null||appList.size()<=0||moreAppList.size()<=0){
                new AppLoader().loadApps(MainActivity.this);
            }
            appsLayout.setVisibility(View.VISIBLE);
        }
        else{
            appsLayout.setVisibility(View.GONE);
        }

        // Measured after the network block but before any sizing below; the widths used in the
        // rest of this method depend on it.
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        screenWidth = display.widthPixels;
        screenHeight = display.heightPixels;

        // The folder and its temp subfolder are created when missing, so tempPhotoFile's parent
        // exists before the camera is asked to write there.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+
                    "/"+ getResources().getString(R.string.foldername));
        if(!folder.exists())
            folder.mkdirs();

        File tempFolder = new File(folder,"temp");
        if(!tempFolder.exists())
            tempFolder.mkdirs();

        tempPhotoFile = new File(tempFolder,"temp.jpg");

            // Shrinks to 90% around the view centre over 300 ms, then grows back, repeating
            // forever, so one full pulse takes 600 ms. The single instance is shared by all six
            // icons, so they pulse in step.
            pulseAnimation =  new ScaleAnimation(1.0f, 0.90f,1.0f, 0.90f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(300);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);

        // Square icons a third of the screen wide; for example, 1080 px gives 360 by 360.
        appIconParams = new LinearLayout.LayoutParams(screenWidth/3,screenWidth/3);

        appIcon1 = (ImageView)findViewById(R.id.app1icon);
        appIcon2 = (ImageView)findViewById(R.id.app2icon);
        appIcon3 = (ImageView)findViewById(R.id.app3icon);
        appIcon4 = (ImageView)findViewById(R.id.app4icon);
        appIcon5 = (ImageView)findViewById(R.id.app5icon);
        appIcon6 = (ImageView)findViewById(R.id.app6icon);

        appIcon1.setAnimation(pulseAnimation);
        appIcon2.setAnimation(pulseAnimation);
        appIcon3.setAnimation(pulseAnimation);
        appIcon4.setAnimation(pulseAnimation);
        appIcon5.setAnimation(pulseAnimation);
        appIcon6.setAnimation(pulseAnimation);

        appIcon1.setLayoutParams(appIconParams);
        appIcon2.setLayoutParams(appIconParams);
        appIcon3.setLayoutParams(appIconParams);
        appIcon4.setLayoutParams(appIconParams);
        appIcon5.setLayoutParams(appIconParams);
        appIcon6.setLayoutParams(appIconParams);

        // Icons are filled in list order; with four apps, icons 1 to 4 get images and icons 5 and
        // 6 keep their layout image.
        if(appList!=null){
                if(appList.size()>0)
                    appIcon1.setImageBitmap(appList.get(0).getImage());
                if(appList.size()>=2)
                    appIcon2.setImageBitmap(appList.get(1).getImage());
                if(appList.size()>=3)
                    appIcon3.setImageBitmap(appList.get(2).getImage());
                if(appList.size()>=4)
                    appIcon4.setImageBitmap(appList.get(3).getImage());
                if(appList.size()>=5)
                    appIcon5.setImageBitmap(appList.get(4).getImage());
                if(appList.size()>=6)
                    appIcon6.setImageBitmap(appList.get(5).getImage());
        }

        appIcon1.setOnClickListener(new FirstAppClickListener(this));
        appIcon2.setOnClickListener(new SecondAppClickListener(this));
        appIcon3.setOnClickListener(new ThirdAppClickListener(this));
        appIcon4.setOnClickListener(new FourthAppClickListener(this));
        appIcon5.setOnClickListener(new FifthAppClickListener(this));
        appIcon6.setOnClickListener(new SixthAppClickListener(this));

        cameraButton = (ImageView)findViewById(R.id.camerabutton);
        galleryButton = (ImageView)findViewById(R.id.gallerybutton);
        myPhotosButton = (ImageView)findViewById(R.id.myphotosbutton);
        rateButton = (ImageView)findViewById(R.id.rateitbutton);
        shareButton = (ImageView)findViewById(R.id.sharebutton);

        // The three buttons below centerbutton are screenWidth/3.3 square (327 px at a width of
        // 1080), placed left, centre and right with a 25 px top margin.
        topLeftParams = new RelativeLayout.LayoutParams((int)(screenWidth/3.3),(int)(screenWidth/3.3));
        topCenterParams = new RelativeLayout.LayoutParams((int)(screenWidth/3.3), (int)(screenWidth/3.3));
        topRightParams = new RelativeLayout.LayoutParams((int)(screenWidth/3.3), (int)(screenWidth/3.3));


        // Despite their names, the bottom* params place share and rate above centerbutton, at
        // screenWidth/4.5 square (240 px at a width of 1080), with a 25 px bottom margin.
        bottomLeftParams = new RelativeLayout.LayoutParams((int)(screenWidth/4.5), (int)(screenWidth/4.5));
        bottomRightParams = new RelativeLayout.LayoutParams((int)(screenWidth/4.5), (int)(screenWidth/4.5));

        topLeftParams.addRule(RelativeLayout.BELOW, R.id.centerbutton);
        topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topLeftParams.topMargin = 25;

        topCenterParams.addRule(RelativeLayout.BELOW, R.id.centerbutton);
        topCenterParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topCenterParams.topMargin = 25;

        topRightParams.addRule(RelativeLayout.BELOW, R.id.centerbutton);
        topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topRightParams.topMargin = 25;

        bottomLeftParams.addRule(RelativeLayout.ABOVE, R.id.centerbutton);
        bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bottomLeftParams.bottomMargin = 25;

        bottomRightParams.addRule(RelativeLayout.ABOVE, R.id.centerbutton);
        bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomRightParams.bottomMargin = 25;

        cameraButton.setLayoutParams(topLeftParams);
        galleryButton.setLayoutParams(topCenterParams);
        myPhotosButton.setLayoutParams(topRightParams);
        shareButton.setLayoutParams(bottomLeftParams);
        rateButton.setLayoutParams(bottomRightParams);

        cameraButton.setOnClickListener(new CameraButtonListener(this));
        galleryButton.setOnClickListener(new GalleryButtonListener(this));
        myPhotosButton.setOnClickListener(new OpenGalleryListener(this));
        rateButton.setOnClickListener(new RateButtonListener(this));
        shareButton.setOnClickListener(new ShareButtonListener(this));

        // Runs on every online start, whether or not the list check above already called loadApps.
        if(AppState.isNetworkAvailable(MainActivity.this)){
            new AppLoader().loadApps(this);
        }
            // Creates the app tracker up front so later getTracker calls return the cached
            // instance.
            getTracker(TrackerType.APP_TRACKER);
        }
        catch(Exception e){
        }
    }

    @Override
    protected void onResume() {
        try{
        // Like GalleryActivity, this adds a new banner AdView on every resume, in place of the
        // one from the last resume.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(bannerAdUnitId);
        LinearLayout adslayout = (LinearLayout)findViewById(R.id.banner);
        adslayout.removeAllViews();
        adslayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Repeats the icon fill from onCreate so the icons show appList's contents at each resume,
        // including a list filled after onCreate ran.
        if(appList!=null){
            if(appList.size()>0)
                appIcon1.setImageBitmap(appList.get(0).getImage());
            if(appList.size()>=2)
                appIcon2.setImageBitmap(appList.get(1).getImage());
            if(appList.size()>=3)
                appIcon3.setImageBitmap(appList.get(2).getImage());
            if(appList.size()>=4)
                appIcon4.setImageBitmap(appList.get(3).getImage());
            if(appList.size()>=5)
                appIcon5.setImageBitmap(appList.get(4).getImage());
            if(appList.size()>=6)
                appIcon6.setImageBitmap(appList.get(5).getImage());
        }
        }catch(Exception ex){}
        // super.onResume runs after the ad and icon setup, and also after any exception in it.
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Paired with reportActivityStop in onStop so Analytics sees when this activity is
        // visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }
}
