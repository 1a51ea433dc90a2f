/*
 * Editing screen that shows the photo in AppState.sourceBitmap inside the selected frame, with a
 * border scaled to the photo's pixel size, a draggable text overlay and a brightness bar. onCreate
 * builds every view and gives each tool button a listener that holds this activity;
 * showPhotoDialog, showFramesDialog and showTextDialog build the dialogs for changing photo, frame
 * and text. A new photo arrives through onActivityResult: a camera result is read from tempFile
 * and sent to the system crop action, while gallery and crop results replace AppState.sourceBitmap
 * and redraw photo and border. Text settings live in fontIndex, sizeIndex and the static
 * textColor.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SecondActivity extends Activity {
	
	/**
	 * Static, so it refers to the border view set by the most recent onCreate, whichever instance
	 * ran it.
	 */
	public static ImageView photoBorder;
	private ImageView changePhotoButton, changeFrameButton, addTextButton, colorBrightButton, saveButton;
	private LinearLayout.LayoutParams buttonParams;
	private SeekBar brightnessBar;
	/**
	 * Decoded once from R.drawable.photoborder in onCreate.
	 */
	private Bitmap borderBitmap;
	
	FrameLayout totalFrame;
	ImageView frameView, photoView;
	LinearLayout colorLayout;
	RelativeLayout textLayout;
	
	Dialog photoDialog, framesDialog, textDialog, typefaceDialog, sizeDialog;
	
	/**
	 * Request codes matched in onActivityResult; each has a distinct value so each result reaches
	 * exactly one branch.
	 */
	public static int cameraRequestCode = 0, galleryRequestCode = 1, cropRequestCode = 2;
	
	/**
	 * The file temp/temp.jpg under the app folder; a camera result is read from it, and it is
	 * deleted once a crop result arrives.
	 */
	File tempFile;
	TextView overlayText;
	
	String[] fontNames, fontSizes;
	List<Typeface> fontList;
	/**
	 * Put into both the text input and the overlay every time the text dialog opens.
	 */
	String defaultText = "simple basic app games";
	/**
	 * Indices into fontList and fontSizes; sizeIndex 2 selects "20" as the starting size. The drag
	 * offsets hold the finger's position inside the overlay text while it is dragged.
	 */
	int fontIndex = 0, sizeIndex = 2, dragOffsetY, dragOffsetX;
	EditText textInput;
	/**
	 * Reset to red in each onCreate, applied to the input and overlay when the text dialog opens,
	 * and passed to the colour picker as its starting colour.
	 */
	public static int textColor;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Any exception during setup is caught and dropped, so a missing view or font leaves the
		// screen partly built instead of ending the activity.
		try
		{
			setContentView(R.layout.activity_second);
			
			/**
			 * Prepare the storage folders and show the photo with its border.
			 */
			File photoDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
					getResources().getString(R.string.foldername));
			// The folder lives at the root of external storage and is named by the foldername
			// string resource; mkdirs also creates any missing parent folders.
			if(!photoDir.exists())
				photoDir.mkdirs();
			
			File tempDir = new File(photoDir, "temp");
			if(!tempDir.exists())
				tempDir.mkdirs();
			tempFile = new File(tempDir, "temp.jpg");
			
			
			totalFrame = (FrameLayout) findViewById(R.id.totalframe);
			photoView = (ImageView) findViewById(R.id.photo);
			frameView = (ImageView) findViewById(R.id.frame);
			photoBorder = (ImageView) findViewById(R.id.photoborder);
			
			borderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photoborder);
			
			// Without a source bitmap there is nothing to edit, so the activity is closed;
			// finish() does not leave this method, so the rest of the setup still runs.
			if(AppState.sourceBitmap != null)
			{
				// The border is scaled to the photo's exact pixel size, e.g. a 640x480 photo gets
				// a 640x480 border.
				photoBorder.setImageBitmap(Bitmap.createScaledBitmap(borderBitmap, AppState.sourceBitmap.getWidth(), AppState.sourceBitmap.getHeight(), true));
				photoView.setImageBitmap(AppState.sourceBitmap);
			}
			else
			{
				finish();
			}
			
			/**
			 * Setup text layout and overlay text.
			 */
			textColor = Color.RED;
			
			// Each name maps to the asset fonts/<name>.ttf, and fontList is filled in this same
			// order, so an index picks the same font in both.
			fontNames = new String[]{"AlexBrush-Regular", "Ayuma2yk", "Lastu2", "LEGOLF", "LittleLordFontleroyNF",
					"Looong time no see Sam Demo", "MitreSqu_U", "Old Bookshop HK", "Simplesnails ver 4.0", "Windsong"};
			// Sizes run from 10 to 90 in steps of 5, kept as strings and parsed with
			// Float.parseFloat when showTextDialog applies them.
			fontSizes = new String[]{"10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60", "65", "70", "75", "80",
					"85", "90"};
			
			// Typeface.createFromAsset throws if a font asset is missing, which jumps to the outer
			// catch and skips all setup after this point.
			fontList = new ArrayList<Typeface>();
			
			// load all the fonts.
			
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[0] + ".ttf"));
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[1] + ".ttf"));
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[2] + ".ttf"));
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[3] + ".ttf"));
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[4] + ".ttf"));
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[5] + ".ttf"));
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[6] + ".ttf"));
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[7] + ".ttf"));
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[8] + ".ttf"));
			fontList.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[9] + ".ttf"));
			
			textLayout = (RelativeLayout) findViewById(R.id.textrellayout);		
			// The overlay is built in code, not taken from the layout, and added to textLayout at
			// wrap-content size.
			overlayText = new TextView(this);
			RelativeLayout.LayoutParams paramtxt = new RelativeLayout.LayoutParams(
					
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
		    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			// The text starts 200 px in from the left and top of textLayout.
			paramtxt.leftMargin = 200;
			paramtxt.topMargin = 200;			
			paramtxt.bottomMargin = -250;
			paramtxt.rightMargin = -250;
			
			overlayText.setLayoutParams(paramtxt);		
			textLayout.addView(overlayText);		
			overlayText.setOnTouchListener(new FrameDragListener(SecondActivity.this));
			
			/**
			 * Set up the border, the frame and the tool buttons.
			 */
			
			photoBorder.setVisibility(View.VISIBLE);
			// Posts HidePanelRunnable on a handler for the main thread, to run 9000 ms after
			// setup.
			new android.os.Handler().postDelayed(new HidePanelRunnable(SecondActivity.this), 9000);
			// The frame background comes from the shared AppState table at the current
			// AppState.frameIndex.
			frameView.setBackgroundResource(AppState.frameDrawables[AppState.frameIndex]);
			photoView.setOnTouchListener(new PhotoTouchListener());
			colorLayout = (LinearLayout) findViewById(R.id.imagecolorlayout);
			// Set to 0 together with hiding colorLayout, so the flag and the hidden panel start
			// out in step.
			AppState.toolbarVisible = 0;
			colorLayout.setVisibility(View.GONE);
			
			
			// Each tool button is a square of screen width / 5.75, e.g. 1080 px gives 187 px after
			// the int cast drops .8, so the five buttons take about 87% of the width.
			buttonParams = new LinearLayout.LayoutParams((int)(MainActivity.screenWidth/5.75), (int)(MainActivity.screenWidth/5.75));
			
			
			changePhotoButton = (ImageView) findViewById(R.id.changephoto);
			changeFrameButton = (ImageView) findViewById(R.id.changeframe);
			addTextButton = (ImageView) findViewById(R.id.addtext);
			colorBrightButton = (ImageView) findViewById(R.id.colorbright);
			saveButton = (ImageView) findViewById(R.id.save);
			
			changePhotoButton.setLayoutParams(buttonParams);
			changeFrameButton.setLayoutParams(buttonParams);
			addTextButton.setLayoutParams(buttonParams);
			colorBrightButton.setLayoutParams(buttonParams);
			saveButton.setLayoutParams(buttonParams);
			
			changePhotoButton.setOnClickListener(new ShowPhotoDialogClickListener(SecondActivity.this));
			changeFrameButton.setOnClickListener(new ShowFramesDialogClickListener(SecondActivity.this));
			addTextButton.setOnClickListener(new ShowTextDialogClickListener(SecondActivity.this));
			colorBrightButton.setOnClickListener(new ToolbarToggleClickListener(SecondActivity.this));
			saveButton.setOnClickListener(new CaptureCanvasClickListener(SecondActivity.this));
			
			// Brightness starts at 30 on every create, and the bar is set before its listener is
			// attached, so setting it here fires no callback.
			AppState.brightness = 30;
			brightnessBar = (SeekBar) findViewById(R.id.bright);
			brightnessBar.setProgress(AppState.brightness);
			brightnessBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(SecondActivity.this));
			
		}catch(Exception error)
		{
		}
		
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		try
		{
			totalFrame = (FrameLayout) findViewById(R.id.totalframe);
			// Turning the drawing cache off on each resume also releases any cached bitmap of the
			// frame.
			totalFrame.setDrawingCacheEnabled(false);
			
			// A new banner is added on every resume, in place of the one from the last resume.
			AdView adView = new AdView(SecondActivity.this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(MainActivity.bannerAdUnitId);	    
		    LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
		    layout.removeAllViews();
		    layout.addView(adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
			
		}catch(Exception error)
		{
		}
		
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Uri imageUri;
		
		// A cancelled or failed result skips every branch but still reaches the super call at the
		// end.
		if(resultCode == RESULT_OK)
		{
			try
			{			
				if(requestCode == cameraRequestCode)
				{
					// The camera result is read from tempFile rather than from the returned
					// intent, then handed to the crop action with return-data, so the cropped
					// bitmap comes back in the "data" extra.
					imageUri = Uri.fromFile(tempFile);
					Intent cropIntent = new Intent("com.android.camera.action.CROP");
					cropIntent.setDataAndType(imageUri, "image/*");
					cropIntent.putExtra("crop", "true");
					cropIntent.putExtra("return-data", true);
					startActivityForResult(cropIntent, cropRequestCode);
					
				}
				else if(requestCode == galleryRequestCode)
				{
					Bundle extras;
					try
					{
						extras = data.getExtras();	
						// If the result carries a bitmap in the "data" extra it is used directly;
						// otherwise the content URI is resolved to a file path through the
						// MediaStore DATA column and decoded from disk.
						if(extras != null && extras.getParcelable("data") != null)
						{
							AppState.sourceBitmap = (Bitmap)extras.getParcelable("data");
						}
						else
						{
							Uri contentURI = data.getData();
							String[] filePathColumn = {MediaStore.Images.Media.DATA};
							Cursor cursor = getContentResolver().query(contentURI, filePathColumn, null, null, null);
							String picturePath;
							try
							{
								// On an empty cursor or a missing column getString throws; the
								// finally still closes the cursor and the inner catch drops the
								// error, leaving the previous AppState.sourceBitmap in place.
								cursor.moveToFirst();
								int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
								picturePath = cursor.getString(columnIndex);
							}finally
							{
								cursor.close();
							}
							// decodeFile returns null for an unreadable file, which clears the
							// previous photo and skips the redraw below.
							AppState.sourceBitmap = BitmapFactory.decodeFile(picturePath);
						}
					}catch(Exception error)
					{
						
					}
					
					if(AppState.sourceBitmap != null)
					{
						// borderBitmap keeps the original resource and only scaled copies are shown, so
						// the border stays sharp however often the photo is replaced.
						photoBorder.setImageBitmap(Bitmap.createScaledBitmap(borderBitmap, AppState.sourceBitmap.getWidth(), AppState.sourceBitmap.getHeight(), true));
						photoView.setImageBitmap(AppState.sourceBitmap);
						photoBorder.setVisibility(View.VISIBLE);
						// A different hide runnable from the one onCreate posts, also run after 9
						// seconds.
						new android.os.Handler().postDelayed(new HideLayoutRunnable(SecondActivity.this), 9000);
					}
					
				}
				else if(requestCode == cropRequestCode)
				{
					Bundle extras;
					// data is used with no null check here; a null intent throws into the outer
					// catch and shows the toast.
					extras = data.getExtras();
					if(extras != null && extras.getParcelable("data") != null)
					{					
						AppState.sourceBitmap = (Bitmap) extras.getParcelable("data");
					}
					
					try
					{
						// The temp shot is deleted whether or not the crop returned a bitmap; if
						// none came back, the previous photo stays on screen.
						tempFile.delete();
					}catch(Exception error)
					{
					}
					
					if(AppState.sourceBitmap != null)
					{
						photoBorder.setImageBitmap(Bitmap.createScaledBitmap(borderBitmap, AppState.sourceBitmap.getWidth(), AppState.sourceBitmap.getHeight(), true));
						photoView.setImageBitmap(AppState.sourceBitmap);
						photoBorder.setVisibility(View.VISIBLE);
						new android.os.Handler().postDelayed(new HideBannerRunnable(SecondActivity.this), 9000);
					}
				}			
			}catch(Exception error)
			{			
				// Only errors outside the inner gallery catch reach this toast; gallery decoding
				// failures stay silent.
				Toast.makeText(this, "Cannot load the photo.", Toast.LENGTH_LONG).show();
			}
			
		}
		
		// Called for every result, including cancelled ones and unknown request codes.
		super.onActivityResult(requestCode, resultCode, data);
		
	}
	
	protected void showFramesDialog()
	{
		try
		{
			// A new Dialog is built on every call, and the grid adapter receives this activity for
			// both of its arguments.
			framesDialog = new Dialog(SecondActivity.this);
			framesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			framesDialog.setContentView(R.layout.grid_layout);
			framesDialog.show();
			GridView gridView = (GridView) framesDialog.findViewById(R.id.gridview);
			gridView.setAdapter(new FrameGridAdapter(this, SecondActivity.this));
			
		}catch(Exception error)
		{
		}
	}
	
	protected void showPhotoDialog()
	{
		try
		{
			// The camera and gallery buttons each get a listener holding this activity; results
			// for cameraRequestCode and galleryRequestCode are handled in onActivityResult.
			photoDialog = new Dialog(SecondActivity.this);
			photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			photoDialog.setContentView(R.layout.photodialog);
			photoDialog.show();		
			ImageView cameraButton = (ImageView) photoDialog.findViewById(R.id.camera);
			ImageView galleryButton = (ImageView) photoDialog.findViewById(R.id.gallery);		
			cameraButton.setOnClickListener(new CameraClickListener(SecondActivity.this));
			galleryButton.setOnClickListener(new GalleryClickListener(SecondActivity.this));
			
		}catch(Exception error)
		{			
		}		
	}


	protected void showTextDialog()
	{
		try
		{
			textDialog = new Dialog(SecondActivity.this);
			textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			textDialog.setContentView(R.layout.dialogtext);
			// Back presses and outside touches do not close this dialog.
			textDialog.setCancelable(false);
			textDialog.show();
			
			textInput = (EditText) textDialog.findViewById(R.id.yourtext);		
			Button buttonfont = (Button) textDialog.findViewById(R.id.textfont);
			Button buttonsize = (Button) textDialog.findViewById(R.id.textsize);
			Button buttoncolor = (Button) textDialog.findViewById(R.id.textcolor);
			Button buttonsave = (Button) textDialog.findViewById(R.id.textsave);		
			
			// Opening the dialog resets both the input and the overlay to defaultText with the
			// current font, size and colour, so earlier overlay text is replaced before anything
			// is confirmed.
			textInput.setText(defaultText);
			textInput.setTypeface(fontList.get(fontIndex));
			// For example, sizeIndex 4 gives "30", applied as 30 sp, since setTextSize(float)
			// takes scaled pixels.
			textInput.setTextSize(Float.parseFloat(fontSizes[sizeIndex]));
			textInput.setTextColor(textColor);
			
			overlayText.setText(defaultText);
			overlayText.setTypeface(fontList.get(fontIndex));
			overlayText.setTextSize(Float.parseFloat(fontSizes[sizeIndex]));
			overlayText.setTextColor(textColor);
			
			buttonfont.setOnClickListener(new TypefaceDialogClickListener(SecondActivity.this));
			buttonsize.setOnClickListener(new FontDialogClickListener(SecondActivity.this));
			buttoncolor.setOnClickListener(new ColorPickerClickListener(SecondActivity.this));
			buttonsave.setOnClickListener(new TextEditConfirmListener(SecondActivity.this));
			
		}catch(Exception error)
		{
		}		
	}	
	
	// Scales each color channel by 5 and shifts it by the given offset.
	static Bitmap applyBrightnessFilter(Bitmap bitmap, float offset)
	{
		// Row-major 4x5 matrix: each colour channel becomes 5 × input + offset, clamped to 0..255,
		// and alpha is kept; e.g. red 20 with offset -30 gives 5·20 − 30 = 70.
		ColorMatrix matrix = new ColorMatrix(new float[]{5.0F, 0.0F, 0.0F, 0.0F, offset, 0.0F, 5.0F, 0.0F, 0.0F, offset, 0.0F,
				0.0F, 5.0F, 0.0F, offset, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
		// The result has the source's size and config; the source bitmap is only read, not
		// changed.
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
		return result;
	}
	
	static void showColorPickerDialog(SecondActivity activity)
	{
		// The picker opens at the current textColor and reports its choice to a
		// ColorPickerResultListener holding the activity.
		new ColorPicker(activity, textColor, new ColorPickerResultListener(activity)).show();
	}
	
}
