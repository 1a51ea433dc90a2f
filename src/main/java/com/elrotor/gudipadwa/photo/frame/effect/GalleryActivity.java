/*
 * Shows the .jpg images saved in the app's folder on external storage in a Gallery widget, with
 * share, set-wallpaper and delete buttons and a banner ad. onCreate lists the folder, keeps the
 * matching names, sorts them and attaches the adapter; item selection and button clicks are
 * handled by listener objects that each receive this activity. Button sizes are derived from
 * MainActivity.screenWidth, which is only nonzero once MainActivity.onCreate has measured the
 * screen.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GalleryActivity extends Activity {

    private ImageView deleteButton;
    private ImageView shareButton;
    private ImageView setWallButton;
    private Gallery gallery;
    /**
     * Starts at the first image; left package-visible, so same-package classes such as the
     * listeners given this activity can read and change it.
     */
    int selectedIndex=0;
    GalleryAdapter adapter;
    private LinearLayout.LayoutParams buttonLayoutParams;
    /**
     * Holds bare file names, not full paths; they are relative to folder.
     */
    ArrayList<String> files;
    File folder;

    /* Sample size for decoding a bitmap near the requested size; the smaller of the two rounded ratios is used. */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Example: a 4000 wide, 3000 high image requested at 1000x1000 gives a height ratio of
        // round(3.0)=3 and a width ratio of round(4.0)=4, so 3 is kept; an image already within
        // both limits keeps 1.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            if (inSampleSize >= widthRatio)
                inSampleSize = widthRatio;
        }
        return inSampleSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.activity_gallery);

            gallery = (Gallery) findViewById(R.id.gallery1);

            // Built from the same string resource as the folder MainActivity creates, so both
            // activities point at the same directory.
            folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + getResources().getString(R.string.foldername));
            String[] allFiles = folder.list();
            files = new ArrayList<String>();
            adapter = new GalleryAdapter(this, this);

            // folder.list() returns null when the directory is missing or unreadable, so both null
            // and empty lead to the toast.
            if(allFiles!=null&&allFiles.length>0){
                for(int i=0;i<allFiles.length;i++){
                    // Any name containing ".jpg" anywhere is kept, not only names ending in it;
                    // the temp subfolder's name does not match and is skipped.
                    if(allFiles[i].contains(".jpg"))
                        files.add(allFiles[i]);
                }
                Collections.sort(files, new FileNameComparator(this));
                // The adapter is attached only when the folder had entries; otherwise the Gallery
                // stays without one.
                gallery.setAdapter(adapter);
            }
            else
                Toast.makeText(getApplicationContext(), "Present there is no files.", Toast.LENGTH_LONG).show();

            // Registered even when no adapter is set, so the listener must cope with an empty
            // gallery.
            gallery.setOnItemSelectedListener(new GallerySelectionListener(this));

            // Example: with screenWidth 1080 each button is 490 by 150 px (1080/2.2 and 1080/7.2,
            // truncated).
            buttonLayoutParams = new LinearLayout.LayoutParams((int)(MainActivity.screenWidth / 2.2), (int)(MainActivity.screenWidth / 7.2));
            shareButton = (ImageView)findViewById(R.id.share);
            setWallButton = (ImageView)findViewById(R.id.setwall);
            deleteButton = (ImageView)findViewById(R.id.delete);

            shareButton.setLayoutParams(buttonLayoutParams);
            setWallButton.setLayoutParams(buttonLayoutParams);
            deleteButton.setLayoutParams(buttonLayoutParams);

            deleteButton.setOnClickListener(new DeleteClickListener(this));
            shareButton.setOnClickListener(new ShareClickListener(this));
            setWallButton.setOnClickListener(new WallpaperClickListener(this));
        }catch(Exception ex){
        }

    }
    @Override
    public void onResume(){
        super.onResume();
        try{
            // A new AdView is added to the banner layout on every resume, in place of the one from
            // the last resume.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(MainActivity.bannerAdUnitId);
            LinearLayout adslayout = (LinearLayout)findViewById(R.id.banner);
            adslayout.removeAllViews();
            adslayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }catch(Exception e){}
    }
}
