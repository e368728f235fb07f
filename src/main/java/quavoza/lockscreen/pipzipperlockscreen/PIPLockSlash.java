/*
 * Entry screen where the user takes a photo or picks one from the gallery; the image lands in a
 * temp file, is decoded downscaled and is opened in a crop dialog. launchCamera and pickImage
 * start other apps with request codes 2 and 1. onActivityResult either copies the gallery content
 * into tempFile or reads camera output already written there, decodes it with loadBitmap into
 * ImageUtil.currentBitmap, and opens showCropDialog, whose save and rotate buttons belong to
 * SaveCropClickListener and RotateImageListener. onCreate must run first because it sets
 * contentResolver and tempFile, which both paths use.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PIPLockSlash extends Activity
{
  private CropHelper cropHelper = null;
  Button cameraButton;

  private ContentResolver contentResolver;
  Button createButton;
  Button galleryButton;
  RelativeLayout mainLayout;
  /**
   * Largest side, in pixels, that loadBitmap aims for when picking a power-of-two sample size.
   */
  final int maxSize = 1024;
  /**
   * Single landing file shared by camera output and copied gallery images: on external storage
   * when mounted, otherwise in the app's private files directory.
   */
  private File tempFile;

  public static Bitmap captureView(View view)
  {
	 Bitmap bitmap;
    // A view with no measured height is measured unconstrained and laid out at the origin at its
    // natural size; otherwise it is drawn at its current bounds. Either way a width or height of 0
    // makes createBitmap throw.
    if (view.getMeasuredHeight() <= 0)
    {
      view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
       bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
    		   view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      view.draw(canvas);
     
    }
    else
    {
       bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(bitmap);
      view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
      view.draw(canvas);
      
    }
    return bitmap;
  }

  /**
   * Decodes in two passes over the same file URI: the first reads only the dimensions, the second
   * decodes with a sample size; null comes back when the file cannot be opened or read.
   */
  private Bitmap loadBitmap(String path)
  {
    InputStream boundsStream;
   Bitmap bitmap;
    try
    {
      Uri imageUri = pathToUri(path);
      boundsStream = contentResolver.openInputStream(imageUri);
      BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
      boundsOptions.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
      boundsStream.close();
      int scale = 1;
      // The sample size is 2 to the power of the rounded log base 2 of largest side / 1024. For
      // 4000 by 3000, 1024/4000 = 0.256, whose log base 0.5 is about 1.97, which rounds to 2;
      // scale is then 4, giving about 1000 by 750. A 1500 side gives about 0.55, rounded to 1, so
      // scale 2.
      if ((boundsOptions.outHeight > maxSize) || (boundsOptions.outWidth > maxSize))
        scale = (int)Math.pow(2.0D, (int)Math.round(Math.log((double) maxSize / Math.max(boundsOptions.outHeight, boundsOptions.outWidth)) / Math.log(0.5D)));
      BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
      decodeOptions.inSampleSize = scale;
      // A second stream is opened because the bounds pass consumed and closed the first one.
      InputStream imageStream = contentResolver.openInputStream(imageUri);
      bitmap = BitmapFactory.decodeStream(imageStream, null, decodeOptions);
      
     
      imageStream.close();
    
    }
    catch (FileNotFoundException e)
    {
      Log.e("Act_Camera_Gallary", "file " + path + " not found");
      bitmap = null;
    }
    catch (IOException e)
    {
      Log.e("Act_Camera_Gallary", "file " + path + " not found");
      bitmap = null;
    }
    return bitmap;
  }

  public static void copyStream(InputStream input, OutputStream output)
    throws IOException
  {
    // Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
    // caller owns both.
    byte[] buffer = new byte[1024];
    while (true)
    {
      int read = input.read(buffer);
      if (read == -1)
        break;
      output.write(buffer, 0, read);
    }
  }

  private Uri pathToUri(String path)
  {
    return Uri.fromFile(new File(path));
  }

  final void launchCamera()
  {
    Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
    try
    {
      // With storage mounted the camera is told to write into tempFile; otherwise
      // DefaultUris.DEFAULT_URI is passed as the output target.
      Uri imageUri = "mounted".equals(Environment.getExternalStorageState()) ? Uri.fromFile(tempFile) : DefaultUris.DEFAULT_URI;
      i.putExtra("output", imageUri);
      i.putExtra("return-data", true);
      // Request code 2 routes the result to the camera branch of onActivityResult, which reads
      // tempFile.
      startActivityForResult(i, 2);
     
    }
    catch (ActivityNotFoundException e)
    {
      Log.d("Act_Camera_Gallary", "cannot take picture", e);
    }
  }

  final void pickImage()
  {
    Intent i = new Intent("android.intent.action.PICK");
    i.setType("image/*");
    // Request code 1 selects the gallery branch, which copies the chosen content into tempFile.
    startActivityForResult(i, 1);
   
  }

  @SuppressLint({"NewApi"})
public void showCropDialog()
  {
    // ImageUtil.currentBitmap must be set before this call, since the crop view displays it.
    Dialog dialog = new Dialog(this,R.style.FullHeightDialog);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.crop_dialog);
    RelativeLayout relLayout = (RelativeLayout)dialog.findViewById(R.id.relImgCrop);
    TouchImageView cropImage = (TouchImageView)dialog.findViewById(R.id.imgCrop);

    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int expWidth = size.x;
    int expHeight = size.y;
    // The crop area takes half the screen in each direction, for example 540 by 960 on a 1080 by
    // 1920 display.
    relLayout.getLayoutParams().width = expWidth / 2;
    relLayout.getLayoutParams().height = expHeight / 2;
    cropImage.setImageBitmap(ImageUtil.currentBitmap);
    cropImage.setOnTouchImageViewListener(new NoOpCallback(this));
    ((Button)dialog.findViewById(R.id.crop_img_save)).setOnClickListener(new SaveCropClickListener(this,relLayout, dialog));
    ((Button)dialog.findViewById(R.id.crop_img_rotate)).setOnClickListener(new RotateImageListener(this,  cropImage));
    dialog.show();
  

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result but RESULT_OK returns before the switch and before super.onActivityResult.
    if (resultCode != RESULT_OK)
      return;
    InputStream stream;
    switch (requestCode)
    {
    // The picked content is streamed into tempFile first, so that gallery and camera images are
    // decoded from the same file path.
    case 1:
    	
    		 try {
    	            stream = getContentResolver().openInputStream(
    	                    data.getData());
    	            FileOutputStream fileOutputStream = new FileOutputStream(
    	                    tempFile);
    	            copyStream(stream, fileOutputStream);
    	            fileOutputStream.close();
    	            stream.close();
    	            
    	            
    	            ImageUtil.currentBitmap = loadBitmap(tempFile.getPath());
    	            if (ImageUtil.currentBitmap == null) {
    	                Toast.makeText(PIPLockSlash.this, "Somthing wrong", Toast.LENGTH_LONG).show();
    	                // This break only leaves the switch, so super.onActivityResult still runs
    	                // after the toast.
    	                break;
    	            }
    	            showCropDialog();
    	        } catch (Exception e) {
    	            Log.e("Act_Camera_Gallary", "Error while creating temp file", e);
    	        }
     
      break;
    case 2:
       
       
    	 // Camera result: the image is expected in tempFile, where launchCamera asked the camera
    	 // app to write it.
    	 ImageUtil.currentBitmap = loadBitmap(tempFile.getPath());
         if (ImageUtil.currentBitmap == null) {
             Toast.makeText(PIPLockSlash.this, "Somthing wrong", Toast.LENGTH_LONG).show();
             break;
         }
         showCropDialog();
       
       
        break;
    case 3:
        BitmapFactory.decodeFile(tempFile.getPath());
        break;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @SuppressLint("InlinedApi")
  @Override
  public void onBackPressed() {
    // Opens PIPLockActivity_Settings_second with only CLEAR_TASK set, then finishes; the super
    // call that follows would also finish this activity.
    Intent intent = new Intent(this, PIPLockActivity_Settings_second.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
    super.onBackPressed();
  }

  
@SuppressLint("NewApi")
@Override
public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

  setContentView(R.layout.piplockslash);

  try
  {
    AdRequest adRequest = new AdRequest.Builder().build();
    AdView adView = (AdView)findViewById(R.id.adView);
    adView.loadAd(adRequest);
   
  }
  catch (Exception exception)
  {
  }
 

  // PIPLockGridview_For_Save sets this flag to true and shows its exit dialog only while it is
  // true, so clearing it here turns that dialog off until the grid opens again.
  ImageUtil.isRunning = false;
  contentResolver = getContentResolver();
  
  // tempFile must be set before any camera or gallery result arrives, because both result branches
  // read it.
  if("mounted".equals(Environment.getExternalStorageState())){
	tempFile = new File(Environment.getExternalStorageDirectory(),"temp_photo.jpg");  
  }else{
	  tempFile = new File(getFilesDir(),"temp_photo.jpg");
  }
  
  
  cropHelper = new LegacyCropHelper();
  
  // On API level 8 (FROYO) and later PipLockDefaultView replaces the helper assigned just above;
  // older levels keep LegacyCropHelper.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
    cropHelper = new PipLockDefaultView();
  else
    cropHelper = new LegacyCropHelper();
  
  this.cameraButton = ((Button)findViewById(R.id.camara));
  this.galleryButton = ((Button)findViewById(R.id.gallery));
  this.mainLayout = ((RelativeLayout)findViewById(R.id.mainbg));
  this.cameraButton.setOnClickListener(new SlashFirstClickListener(this));
  this.galleryButton.setOnClickListener(new SlashSecondClickListener(this));
  this.createButton = ((Button)findViewById(R.id.maycration));
  this.createButton.setOnClickListener(new OpenGalleryClickListener(this));

}
}
