/*
 * Drawing screen that shows AppState.cachedBitmap beneath a MyView drawing surface, with five tool
 * buttons and a save action. onCreate builds the views and gives each button a listener holding
 * this activity. The static showGlowDialog, showRainbowDialog and showEmbossDialog each build a
 * style dialog, store it on the activity and wire its buttons to further listeners. saveImage
 * captures drawingFrame through its drawing cache and writes it as a JPEG into drawingDir.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ThirdActivity extends Activity {

	MyView drawView;
	FrameLayout drawingFrame;
	
	private ImageView drawingPhoto;
	private ImageView glowButton, rainbowButton, embossButton, eraseButton, saveButton;
	
	private LinearLayout.LayoutParams buttonParams;
	
	Dialog glowDialog, rainbowDialog, embossDialog;
	
	/**
	 * The app folder at the root of external storage, named by the foldername string; saveImage
	 * writes into it.
	 */
	File drawingDir;
	public static int toolMode = 0;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		
		try
		{
			setContentView(R.layout.activity_third);
			
			drawingDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.foldername));
			if(!drawingDir.exists())
			{
				drawingDir.mkdirs();
			}
			
			
			
			
			
			drawingFrame = (FrameLayout) findViewById(R.id.totalframe2);
			
			drawingPhoto = (ImageView) findViewById(R.id.photo2);
			
			// Without a cached bitmap the screen closes; finish() does not return early, so the
			// rest of the setup still runs.
			if(AppState.cachedBitmap != null)
			{				
				drawingPhoto.setImageBitmap(AppState.cachedBitmap);
			}
			else
			{				
				finish();
			}
			
			
			drawView = (MyView) findViewById(R.id.drawView);
			
			// Called on the drawing view once, before any button listener is attached.
			drawView.DefaultBrush();
			
			// Same square sizing as the editing screen: screen width / 5.75, e.g. 720 px gives 125
			// px.
			buttonParams = new LinearLayout.LayoutParams((int)(MainActivity.screenWidth/5.75), (int)(MainActivity.screenWidth/5.75));
			
			
			glowButton = (ImageView) findViewById(R.id.glow);
			rainbowButton = (ImageView) findViewById(R.id.rainbow);
			embossButton = (ImageView) findViewById(R.id.emboss);
			eraseButton = (ImageView) findViewById(R.id.erase);
			saveButton = (ImageView) findViewById(R.id.save);
			
			glowButton.setLayoutParams(buttonParams);
			rainbowButton.setLayoutParams(buttonParams);
			embossButton.setLayoutParams(buttonParams);
			eraseButton.setLayoutParams(buttonParams);
			saveButton.setLayoutParams(buttonParams);
			
			glowButton.setOnClickListener(new ResetBrushClickListener(ThirdActivity.this));
			rainbowButton.setOnClickListener(new ResetEraserClickListener(ThirdActivity.this));
			embossButton.setOnClickListener(new ResetBrushWidthClickListener(ThirdActivity.this));
			
			eraseButton.setOnClickListener(new MaxBrushClickListener(ThirdActivity.this));
			
			saveButton.setOnClickListener(new OpenGalleryClickListener(ThirdActivity.this));						
			
		}catch (Exception error)
		{
			
			// String.valueOf turns a null message into the text "null", so Log.i always gets a
			// string.
			Log.i("Error message basic", String.valueOf(error.getMessage()));
		}
		
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Each resume builds a new banner; removeAllViews on the banner layout keeps only the
		// newest one.
		AdView adView = new AdView(ThirdActivity.this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(MainActivity.bannerAdUnitId);
	    
	    LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
	    layout.removeAllViews();
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
	}

	static void showGlowDialog(ThirdActivity activity)
	{
		try
		{
			// Each call builds a new Dialog and stores it on the activity, replacing any earlier
			// reference in glowDialog.
			activity.glowDialog = new Dialog(activity);
			activity.glowDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity.glowDialog.setContentView(R.layout.glowdrawdialog);
			activity.glowDialog.show();
			ImageView glowStyleOne = (ImageView) activity.glowDialog.findViewById(R.id.button1);
			ImageView glowStyleTwo = (ImageView) activity.glowDialog.findViewById(R.id.button2);
			ImageView glowStyleThree = (ImageView) activity.glowDialog.findViewById(R.id.button3);
			ImageView glowStyleFour = (ImageView) activity.glowDialog.findViewById(R.id.button4);
			// Four glow styles, one listener per button, each holding the activity.
			glowStyleOne.setOnClickListener(new SingleGlowClickListener(activity));
			glowStyleTwo.setOnClickListener(new RainbowGlowClickListener(activity));
			glowStyleThree.setOnClickListener(new SingleGlowDotsClickListener(activity));
			glowStyleFour.setOnClickListener(new RainbowGlowDotsClickListener(activity));
		}catch(Exception error)
		{
		}
	}
	
	static void showRainbowDialog(ThirdActivity activity)
	{
		try
		{
			// Same pattern as the glow dialog, with two style buttons.
			activity.rainbowDialog = new Dialog(activity);
			activity.rainbowDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity.rainbowDialog.setContentView(R.layout.rainbowdrawdialog);
			activity.rainbowDialog.show();
			ImageView rainbowStyleOne = (ImageView) activity.rainbowDialog.findViewById(R.id.button5);
			ImageView rainbowStyleTwo = (ImageView) activity.rainbowDialog.findViewById(R.id.button6);
			rainbowStyleOne.setOnClickListener(new RainbowBrushClickListener(activity));
			rainbowStyleTwo.setOnClickListener(new RainbowMbossClickListener(activity));
		}catch(Exception error)
		{
		}
	}
	
	static void showEmbossDialog(ThirdActivity activity)
	{
		try
		{
			// Same pattern again; the new dialog replaces any earlier one held in embossDialog.
			activity.embossDialog = new Dialog(activity);
			activity.embossDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity.embossDialog.setContentView(R.layout.embossdrawdialog);
			activity.embossDialog.show();
			ImageView embossStyleOne = (ImageView) activity.embossDialog.findViewById(R.id.button7);
			ImageView embossStyleTwo = (ImageView) activity.embossDialog.findViewById(R.id.button8);
			embossStyleOne.setOnClickListener(new FlashBrushClickListener(activity));
			embossStyleTwo.setOnClickListener(new FlashMbossClickListener(activity));
		}catch(Exception error)
		{
		}
	}
	
	// Writes the drawing frame as a JPEG into the app folder.
	static void saveImage(ThirdActivity activity)
	{
		try
		{
			// The cache must be on before getDrawingCache or it yields null; it is turned off
			// again only after a successful write.
			activity.drawingFrame.setDrawingCacheEnabled(true);
			Bitmap drawingCache = activity.drawingFrame.getDrawingCache();
			// The name is the foldername string followed by the current time in milliseconds, so
			// each save makes a new file instead of overwriting the last.
			File file = new File(activity.drawingDir.getAbsolutePath(),
					activity.getResources().getString(R.string.foldername) + System.currentTimeMillis() + ".jpg");
			// A createNewFile failure is only printed; FileOutputStream below creates the file
			// itself if it is still missing.
			if(!file.exists())
			{
				try
				{
					file.createNewFile();
				}catch(IOException error)
				{
					error.printStackTrace();
				}
			}
			try
			{
				FileOutputStream out = new FileOutputStream(file);
				// Quality 100 is the highest JPEG setting; the stream is closed right after
				// compress returns.
				drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
				activity.drawingFrame.setDrawingCacheEnabled(false);
			}catch(FileNotFoundException error)
			{
				error.printStackTrace();
				Toast.makeText(activity, "Cannot save the photo.", Toast.LENGTH_LONG).show();
			}
		}catch(Exception error)
		{
			Toast.makeText(activity, "Cannot save the photo.", Toast.LENGTH_LONG).show();
		}
	}
	
}
