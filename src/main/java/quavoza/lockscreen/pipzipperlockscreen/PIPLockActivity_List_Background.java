/*
 * Lets the user pick a lock-screen background and saves the choice in the "MyPref" preferences.
 * The choice is either one of ten bundled drawables or a picture from the gallery. A thumbnail tap
 * writes its drawable id under "mywallpaper" at once. For the gallery, pickImage asks for a
 * picture, onActivityResult copies it into tempFile, loadBitmap decodes it downsampled into
 * ImageUtil.currentBitmap, and showCropDialog lets the user frame it before the framed area is
 * stored and the lock view shown. On Android M and later the picker opens only once write-storage
 * permission is held, and a denial leads to an explanation dialog that can ask again.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PIPLockActivity_List_Background extends Activity implements OnClickListener  
{	
	/**
	 * Ten thumbnails, wall0 to wall9, which onClick maps in order to bgback1 to bgback10.
	 */
	ImageView wallpaperView0,wallpaperView1,wallpaperView2,wallpaperView3,wallpaperView4,wallpaperView5,wallpaperView6,wallpaperView7,wallpaperView8,wallpaperView9;
	private TextView titleView;
	
	Typeface titleFont;
	
	private InterstitialAd interstitialAd;
	
	// camera and gallery 
	private static final int PICK_FROM_GALLERY = 1;
	/**
	 * Request codes matched in onActivityResult; the gallery pick sends PICK_FROM_GALLERY.
	 */
	private static final int CROP_FROM_CAMERA = 2;
	private static final int PICK_FROM_FILE = 3;
	private ContentResolver contentResolver;
	
	ImageView galleryButton;
	private ImageButton backButton;
	
	/**
	 * Size in pixels that loadBitmap aims the longer side of a decoded picture at when choosing a
	 * sample size.
	 */
	final int maxImageSize = 1024;
	/**
	 * Scratch file the picked picture is copied into before decoding. onCreate places it on
	 * external storage when mounted, otherwise in the app's files directory.
	 */
	private File tempFile;
	
	/**
	 * Editor made once in onCreate and reused by every thumbnail tap; each tap commits right away.
	 */
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	
	private CropHelper imageStrategy  = null;
	
	/**
	 * Renders a view into a new ARGB_8888 bitmap the size of the view. The crop dialog uses it to
	 * turn what its frame shows into the saved picture.
	 */
	public static Bitmap captureView(View v) 
	{
		Bitmap bm;
		
		// A view that was never measured reports height 0, so it is first measured with no
		// constraints and laid out at the origin. The UNSPECIFIED constant passed as a whole spec
		// means size 0 with no limit. If the natural size is still zero, Bitmap.createBitmap
		// throws IllegalArgumentException.
		if(v.getMeasuredHeight() <= 0) 
		{
	        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
	        bm = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(bm);
	        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	        v.draw(c);
	    } 
		else 
		{
	        // Already laid out: keep its current size and lay it out again at its own bounds, so
	        // the drawing matches the screen.
	        bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(bm);
	        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	        v.draw(c);
	    }

	    return bm;
	}
	
	/**
	 * Decodes the file in two passes: bounds only, to learn the size without allocating pixels,
	 * then the real decode with a sample size. Returns null when the file can't be opened or read,
	 * and callers treat null as failure.
	 */
	private Bitmap loadBitmap(String filePath) 
	{
		Bitmap image = null;
		Uri uri = toFileUri(filePath);

		try 
		{
			// The bounds pass consumes this stream, so it is closed and a fresh one is opened for
			// the real decode.
			InputStream inputStream = contentResolver.openInputStream(uri);
			BitmapFactory.Options dbo = new BitmapFactory.Options();
			dbo.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(inputStream, null, dbo);
			inputStream.close();

			int sampleSize = 1;

			// Power-of-two sample size so that the longer side fits within maxImageSize
			if (dbo.outHeight > maxImageSize || dbo.outWidth > maxImageSize) 
			{
				// Rounds log base 2 of the shrink ratio to the nearest whole number. For 4000x3000
				// the ratio is 1024/4000 = 0.256, giving 1.97, rounded to 2, sample 4 and
				// 1000x750. For a 2800 px side it gives 1.45, rounded to 1, sample 2, so the long
				// side is 1400.
				sampleSize = (int) Math.pow(2,(int) Math.round(Math.log(maxImageSize / (double) Math.max(dbo.outHeight, dbo.outWidth)) / Math.log(0.5)));
			}

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;

			inputStream = contentResolver.openInputStream(uri);
			image = BitmapFactory.decodeStream(inputStream, null, options);
			inputStream.close();

		} 
		catch (FileNotFoundException e) 
		{
			// Both failures leave image null, and the log names the path either way.
			Log.e("Act_Camera_Gallary", "file " + filePath + " not found");
			image = null;
		} 
		catch (IOException e) {
			Log.e("Act_Camera_Gallary", "file " + filePath + " not found");
			image = null;
		}

		return image;
	}
	
	/**
	 * Copies through a 1 KB buffer until read returns -1. Neither stream is closed here, so the
	 * caller closes both.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException 
	{
		byte[] buffer = new byte[1024];

		int bytesRead;

		while ((bytesRead = input.read(buffer)) != -1) 
		{
			output.write(buffer, 0, bytesRead);
		}
	}
	
	/**
	 * Wraps a path as a file URI so loadBitmap can open it through the ContentResolver.
	 */
	private Uri toFileUri(String filePath) 
	{
		return Uri.fromFile(new File(filePath));
	}
	
	/**
	 * Builds the full-screen ad and starts loading it, once from onCreate; onBackPressed shows it
	 * only after loading has finished. Any exception here is swallowed and the ad is simply not
	 * shown.
	 */
	private void loadInterstitialAd()
	{
	    try 
	    {
	    	interstitialAd = new InterstitialAd(PIPLockActivity_List_Background.this);
	        interstitialAd.setAdUnitId(getString(R.string.full));

	        AdRequest adRequest = new AdRequest.Builder().build();
	        interstitialAd.loadAd(adRequest);
	    } 
	    catch (Exception e)
	    {
	    	
	    }
	}
	
	/**
	 * Asks an image picker for a picture; the answer comes back to onActivityResult under
	 * PICK_FROM_GALLERY.
	 */
	private void pickImage() 
	{
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_FROM_GALLERY);
	}
	
	/**
	 * Shows ImageUtil.currentBitmap in a zoomable view inside a frame, and saving captures exactly
	 * what that frame shows.
	 */
	@SuppressLint("NewApi")
	public void showCropDialog()
	{
	    final Dialog cropDialog = new Dialog(PIPLockActivity_List_Background.this,R.style.FullHeightDialog);
	    cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		cropDialog.setContentView(R.layout.crop_dialog);

		RelativeLayout cropLayout = (RelativeLayout) cropDialog.findViewById(R.id.relImgCrop);
		final TouchImageView cropImage = (TouchImageView) cropDialog.findViewById(R.id.imgCrop);

		Display display = getWindowManager().getDefaultDisplay();
		Point point = new Point();

		display.getSize(point);

		int width = point.x;
		int height = point.y;

		LayoutParams layout = cropLayout.getLayoutParams();
		// The frame is half the display in each direction. On a 1080x1920 display that is 540x960,
		// which also sets the size of the captured bitmap.
		layout.width = width / 2;
		layout.height = height/ 2;

		cropImage.setImageBitmap(ImageUtil.currentBitmap);
		cropImage.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() 
		{
			@Override
			public void onMove() 
			{

			}
		});

		Button btnCropSave = (Button) cropDialog.findViewById(R.id.crop_img_save);
		btnCropSave.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				// The capture is taken before dismiss, while the frame is still laid out, and it
				// replaces ImageUtil.currentBitmap.
				Bitmap bitmap = captureView(cropLayout);
				ImageUtil.currentBitmap = bitmap;
				cropDialog.dismiss();
        
				SharedPreferences.Editor editor = prefs.edit();
				// Stored where PipLockView.loadWallpaper reads it: 83 marks a custom picture, kept
				// Base64-encoded under "gallarypic".
				editor.putInt("mywallpaper", 83);
				editor.putString("gallarypic", PIPLockActivity_Background.toBase64(bitmap));
				editor.commit();
				PIPLockApp.showLockView();	
			}
		});

		Button btnCropRotate = (Button) cropDialog.findViewById(R.id.crop_img_rotate);
		// RotateImageListener handles rotation on the same zoomable view the save button captures.
		btnCropRotate.setOnClickListener(new RotateImageListener(this, cropImage));
		cropDialog.show();
	}
	
	/**
	 * Returns true at once below Android M, or when write access is already held. Otherwise it
	 * asks for it with request code 1 and returns false. A later grant does not reopen the picker,
	 * so the user taps the gallery again.
	 */
	@SuppressLint("NewApi")
	public boolean checkStoragePermission()
	{
		boolean result = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) 
	    {
			ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
	       result = false;
	    }
		return result;
	}
	
	
	/**
	 * Only successful results are handled, and super is called only in that case. A null from
	 * loadBitmap shows a toast instead of the crop dialog.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent imageReturnedIntent) 
	{
		if (resultCode == RESULT_OK) 
		{
			switch (requestCode)
			{
				case PICK_FROM_GALLERY:
					
					try 
					{
						// The picked content is copied to tempFile first so that loadBitmap can
						// read it twice by path.
						InputStream inputStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
						FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
						copyStream(inputStream, fileOutputStream);
						fileOutputStream.close();
						inputStream.close();

						ImageUtil.currentBitmap = loadBitmap(tempFile.getPath());
						if (ImageUtil.currentBitmap != null) 
						{
							showCropDialog();
						}
						else
						{
							Toast.makeText(PIPLockActivity_List_Background.this, "Somthing wrong", Toast.LENGTH_LONG).show();
						}
					} 
					catch (Exception e) 
					{
						// Any exception while copying or decoding is only logged, and neither a
						// dialog nor a toast appears.
						Log.e("Act_Camera_Gallary", "Error while creating temp file", e);
					}

					break;
				case CROP_FROM_CAMERA:
					ImageUtil.currentBitmap = loadBitmap(tempFile.getPath());
					if (ImageUtil.currentBitmap != null)
					{
						showCropDialog();
					}
					else
					{
						Toast.makeText(PIPLockActivity_List_Background.this, "Somthing wrong", Toast.LENGTH_LONG).show();
					}
					break;
				case PICK_FROM_FILE:
					BitmapFactory.decodeFile(tempFile.getPath());
					break;

			}
			super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		try
		{
			// The ad is shown only if it has already loaded; super.onBackPressed runs in every
			// case.
			if(interstitialAd.isLoaded())
			{
					interstitialAd.show();
			}
		} 
		catch (Exception e) 
		{
		}
		
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View click)
	{
		// Dispatch by view id. Each thumbnail stores its drawable id under "mywallpaper", the same
		// key as the custom-picture marker, so it replaces a gallery picture. The stored
		// "gallarypic" string is left in place.
		if(click.getId() == R.id.gallary)
		{
			if(checkStoragePermission())
			{
				pickImage();
			}
		}
		else if(click.getId() == R.id.wall0)
    	{
			prefsEditor.putInt("mywallpaper", R.drawable.bgback1);
			prefsEditor.commit();
			
			Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
    	else if(click.getId() == R.id.wall1)
    	{
    		prefsEditor.putInt("mywallpaper", R.drawable.bgback2);
    		prefsEditor.commit();
    		
    		Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
    	else if(click.getId() == R.id.wall2)
    	{
    		prefsEditor.putInt("mywallpaper", R.drawable.bgback3);
    		prefsEditor.commit();
    		
    		Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
    	else if(click.getId() == R.id.wall3)
    	{
    		prefsEditor.putInt("mywallpaper", R.drawable.bgback4);
    		prefsEditor.commit();
    		
    		Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
    	else if(click.getId() == R.id.wall4)
    	{
    		prefsEditor.putInt("mywallpaper", R.drawable.bgback5);
    		prefsEditor.commit();
    		
    		Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
    	else if(click.getId() == R.id.wall5)
    	{
    		prefsEditor.putInt("mywallpaper", R.drawable.bgback6);
    		prefsEditor.commit();
    		
    		Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
    	else if(click.getId() == R.id.wall6)
    	{
    		prefsEditor.putInt("mywallpaper", R.drawable.bgback7);
    		prefsEditor.commit();
    		
    		Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
    	else if(click.getId() == R.id.wall7)
    	{
    		prefsEditor.putInt("mywallpaper", R.drawable.bgback8);
    		prefsEditor.commit();
    		
    		Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
    	else if(click.getId() == R.id.wall8)
    	{
    		prefsEditor.putInt("mywallpaper", R.drawable.bgback9);
    		prefsEditor.commit();
    		
    		Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
    	else if(click.getId() == R.id.wall9)
    	{
    		prefsEditor.putInt("mywallpaper", R.drawable.bgback10);
    		prefsEditor.commit();
    		
    		Toast.makeText(PIPLockActivity_List_Background.this, "Change Background Successfully !!",Toast.LENGTH_LONG).show();
    	}
		else if(click.getId() == R.id.imgbtnback)
		{
			// The back arrow goes through onBackPressed, so it also shows a loaded ad.
			this.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piplocklistbackground);
		
		try 
		{
	        // Look up the AdView as a resource and load a request.
	        AdView adView = (AdView) this.findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
	    } 
		catch (Exception e) 
		{

	    }
		
		loadInterstitialAd();
		
		contentResolver = getContentResolver();
		// Any state other than mounted, such as read-only or removed storage, uses the app's own
		// files directory.
		if ("mounted".equals(Environment.getExternalStorageState())) 
		{
			tempFile = new File(Environment.getExternalStorageDirectory(),"temp_photo.jpg");
		} 
		else 
		{
			tempFile = new File(getFilesDir(), "temp_photo.jpg");
		}
		
		imageStrategy = new LegacyCropHelper();
		
		// Picks a CropHelper by SDK level: LegacyCropHelper before Froyo, PipLockDefaultView
		// otherwise.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) 
		{
			imageStrategy = new LegacyCropHelper();
		} 
		else
		{
			imageStrategy = new PipLockDefaultView();
		}
		
	    // The crop dialog also writes to this "MyPref" file through prefs.
	    prefs = getSharedPreferences("MyPref", MODE_PRIVATE); 
	    prefsEditor = prefs.edit();
	    
	    galleryButton = (ImageView)findViewById(R.id.gallary);
	    wallpaperView0= (ImageView)findViewById(R.id.wall0);
		wallpaperView1 = (ImageView)findViewById(R.id.wall1);
		wallpaperView2= (ImageView)findViewById(R.id.wall2);
		wallpaperView3= (ImageView)findViewById(R.id.wall3);
		wallpaperView4= (ImageView)findViewById(R.id.wall4);
		wallpaperView5= (ImageView)findViewById(R.id.wall5);
		wallpaperView6= (ImageView)findViewById(R.id.wall6);
		wallpaperView7= (ImageView)findViewById(R.id.wall7);
		wallpaperView8= (ImageView)findViewById(R.id.wall8);
		wallpaperView9= (ImageView)findViewById(R.id.wall9);
		
		galleryButton.setOnClickListener(this);
		wallpaperView0.setOnClickListener(this);
		wallpaperView1.setOnClickListener(this);
		wallpaperView2.setOnClickListener(this);
		wallpaperView3.setOnClickListener(this);
		wallpaperView4.setOnClickListener(this);
		wallpaperView5.setOnClickListener(this);
		wallpaperView6.setOnClickListener(this);
		wallpaperView7.setOnClickListener(this);
		wallpaperView8.setOnClickListener(this);
		wallpaperView9.setOnClickListener(this);
		
		titleFont = Typeface.createFromAsset(getAssets(),"montereyflf.ttf");
		
		backButton = (ImageButton) findViewById(R.id.imgbtnback);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setTypeface(titleFont);	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		// Set before super so the hold and fade-out animation applies as this screen leaves.
		overridePendingTransition(R.anim.hold,android.R.anim.fade_out);
		super.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult( int requestCode, String permissions[], int[] grantResults) 
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		// A denial opens the explanation dialog, and its grant button requests again with the same
		// code 1. An interrupted request delivers no results and is ignored.
		if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
		{
			showPermissionDialog();
		}
	}

	/**
	 * A full-screen dialog without a title that stays open on outside taps. The later button only
	 * closes it.
	 */
	private void showPermissionDialog() 
	{
		final Dialog dialog = new Dialog(PIPLockActivity_List_Background.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
        dialog.setCanceledOnTouchOutside(false);

        Button grantButton = (Button) dialog.findViewById(R.id.btn_letdothis);
        Button laterButton = (Button) dialog.findViewById(R.id.btn_later);
        

        laterButton.setOnClickListener( new OnClickListener() 
        {
        	@Override
        	public void onClick(View v) 
        	{
        		dialog.cancel();
        	}
        });

        grantButton.setOnClickListener( new OnClickListener() 
        {
        
        	@SuppressLint("NewApi")
			@Override
        	public void onClick(View v) 
        	{
        		dialog.cancel();
        		
        		// Runs the same request as checkStoragePermission, so the answer returns to
        		// onRequestPermissionsResult.
        		ActivityCompat.requestPermissions(PIPLockActivity_List_Background.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        	}
        });
        dialog.show();		
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
}
