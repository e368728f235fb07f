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

/**
 * Entry screen: takes an image from the camera or the gallery, decodes it at reduced size, and
 * opens a crop dialog on it.
 */
public class PIPLockSlash extends Activity
{
  private CropHelper cropHelper = null;
  Button cameraButton;

  private ContentResolver contentResolver;
  Button createButton;
  Button galleryButton;
  RelativeLayout mainLayout;
  /**
   * Target bound for the longer image side in loadBitmap. Because the sample size is rounded, a
   * decoded image can still be larger.
   */
  final int maxSize = 1024;
  private File tempFile;

  /**
   * A view that has not been measured yet is measured and laid out at the origin by this method.
   * Otherwise it is drawn at its current size. Either way, both sides must be above zero or
   * Bitmap.createBitmap throws.
   */
  public static Bitmap captureView(View paramView)
  {
	 Bitmap localBitmap;
    if (paramView.getMeasuredHeight() <= 0)
    {
      paramView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
       localBitmap = Bitmap.createBitmap(paramView.getMeasuredWidth(),
    		   paramView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      Canvas localCanvas1 = new Canvas(localBitmap);
      paramView.layout(0, 0, paramView.getMeasuredWidth(), paramView.getMeasuredHeight());
      paramView.draw(localCanvas1);
     
    }
    else
    {
       localBitmap = Bitmap.createBitmap(paramView.getWidth(), paramView.getHeight(), Bitmap.Config.ARGB_8888);
    	Canvas localCanvas2 = new Canvas(localBitmap);
      paramView.layout(paramView.getLeft(), paramView.getTop(), paramView.getRight(), paramView.getBottom());
      paramView.draw(localCanvas2);
      
    }
    return localBitmap;
  }

  private Bitmap loadBitmap(String paramString)
  {
    InputStream localInputStream1;
   Bitmap bitmap;
    try
    {
      Uri imageUri = pathToUri(paramString);
      localInputStream1 = contentResolver.openInputStream(imageUri);
      BitmapFactory.Options localOptions1 = new BitmapFactory.Options();
      // First pass reads only outWidth and outHeight, with no pixels. That consumes the stream, so
      // it is reopened for the real decode.
      localOptions1.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(localInputStream1, null, localOptions1);
      localInputStream1.close();
      int scale = 1;
      // The sample size is 2 raised to round(log2(longer side / 1024)). For example, 3000 px gives
      // 4, decoding to 750 px. 1400 px rounds to 1, so it decodes at full size, above maxSize.
      // Images up to 1024 px keep 1.
      if ((localOptions1.outHeight > maxSize) || (localOptions1.outWidth > maxSize))
        scale = (int)Math.pow(2.0D, (int)Math.round(Math.log((double) maxSize / Math.max(localOptions1.outHeight, localOptions1.outWidth)) / Math.log(0.5D)));
      BitmapFactory.Options localOptions2 = new BitmapFactory.Options();
      localOptions2.inSampleSize = scale;
      InputStream localInputStream2 = contentResolver.openInputStream(imageUri);
      bitmap = BitmapFactory.decodeStream(localInputStream2, null, localOptions2);
      
     
      localInputStream2.close();
    
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      Log.e("Act_Camera_Gallary", "file " + paramString + " not found");
      bitmap = null;
    }
    catch (IOException localIOException)
    {
      Log.e("Act_Camera_Gallary", "file " + paramString + " not found");
      bitmap = null;
    }
    return bitmap;
  }

  /**
   * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller closes
   * both.
   */
  public static void copyStream(InputStream paramInputStream, OutputStream paramOutputStream)
    throws IOException
  {
    byte[] arrayOfByte = new byte[1024];
    while (true)
    {
      int read = paramInputStream.read(arrayOfByte);
      if (read == -1)
        break;
      paramOutputStream.write(arrayOfByte, 0, read);
    }
  }

  private Uri pathToUri(String paramString)
  {
    return Uri.fromFile(new File(paramString));
  }

  final void launchCamera()
  {
    Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
    try
    {
      // The camera writes its picture into tempFile when storage is mounted. Request code 2 is
      // handled by case 2 of onActivityResult.
      Uri imageUri = "mounted".equals(Environment.getExternalStorageState()) ? Uri.fromFile(tempFile) : DefaultUris.DEFAULT_URI;
      i.putExtra("output", imageUri);
      i.putExtra("return-data", true);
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
    // Request code 1 is handled by case 1 of onActivityResult.
    startActivityForResult(i, 1);
   
  }

  /**
   * The crop area is half the screen in each direction; for example, 1080 x 1920 gives 540 x 960.
   * ImageUtil.currentBitmap must already be set, which onActivityResult checks before calling
   * this.
   */
  @SuppressLint({"NewApi"})
public void showCropDialog()
  {
    Dialog paramDialog = new Dialog(this,R.style.FullHeightDialog);
    paramDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    paramDialog.setContentView(R.layout.crop_dialog);
    RelativeLayout relLayout = (RelativeLayout)paramDialog.findViewById(R.id.relImgCrop);
    TouchImageView paramTouchImageView = (TouchImageView)paramDialog.findViewById(R.id.imgCrop);

    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int expWidth = size.x;
    int expHeight = size.y;
    relLayout.getLayoutParams().width = expWidth / 2;
    relLayout.getLayoutParams().height = expHeight / 2;
    paramTouchImageView.setImageBitmap(ImageUtil.currentBitmap);
    paramTouchImageView.setOnTouchImageViewListener(new NoOpCallback(this));
    ((Button)paramDialog.findViewById(R.id.crop_img_save)).setOnClickListener(new SaveCropClickListener(this,relLayout, paramDialog));
    ((Button)paramDialog.findViewById(R.id.crop_img_rotate)).setOnClickListener(new RotateImageListener(this,  paramTouchImageView));
    paramDialog.show();
  

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // -1 is Activity.RESULT_OK. Any other result returns before the switch and before
    // super.onActivityResult.
    if (resultCode != -1)
      return;
    InputStream stream;
    switch (requestCode)
    {
    case 1:
    	
    		 // The gallery image is copied into tempFile first, so both sources are decoded the
    		 // same way from one file path.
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
    	                // break leaves only the switch, so super.onActivityResult still runs.
    	                break;
    	            }
    	            showCropDialog();
    	        } catch (Exception e) {
    	            Log.e("Act_Camera_Gallary", "Error while creating temp file", e);
    	        }
     
      break;
    case 2:
       
       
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
    Intent localIntent = new Intent(this, PIPLockActivity_Settings_second.class);
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(localIntent);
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
    AdRequest localAdRequest = new AdRequest.Builder().build();
    AdView localAdView = (AdView)findViewById(R.id.adView);
    localAdView.loadAd(localAdRequest);
   
  }
  catch (Exception localException1)
  {
  }
 

  // PIPLockGridview_For_Save's back handler offers its exit dialog only while this flag is true.
  ImageUtil.isRunning = false;
  contentResolver = getContentResolver();
  
  // Without mounted storage, the temporary photo goes to app-private storage instead.
  if("mounted".equals(Environment.getExternalStorageState())){
	tempFile = new File(Environment.getExternalStorageDirectory(),"temp_photo.jpg");  
  }else{
	  tempFile = new File(getFilesDir(),"temp_photo.jpg");
  }
  
  
  cropHelper = new LegacyCropHelper();
  
  if (Build.VERSION.SDK_INT >= 8)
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
