/*
 * Lets the user pick a lock background from the gallery or the camera, decode it at a bounded size
 * and pass it to a crop dialog. onCreate sizes the preview to half the screen and shows an image
 * already saved in the "MyPref" preferences, if there is one. It also places the temp file on
 * external or internal storage and attaches listener classes to the buttons. A gallery pick is
 * copied into tempFile and the camera writes there directly; loadBitmap then decodes either one
 * into the shared ImageUtil.currentBitmap, which showCropDialog displays. Banner and interstitial
 * ads are loaded, and any exception from them is swallowed.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class Name :- PIPLockActivity_Background
 *
 * Description:-
 * This class is used to select perticular photo from gallery or by camera to Keep
 * it as clock lock background. This class do following things.
 *
 * 1. This class is used to implemet layout for photoBgChooser
 * 2. Implemented the click listener for different-2 working
 */
public class PIPLockActivity_Background extends Activity {

    Button cameraButton;
    Button galleryButton;
    ImageView selectedImage;

    private ImageButton backButton;
    /**
     * Longest side, in pixels, that loadBitmap aims for when it picks a sample size. The
     * constructor sets it to 1024.
     */
    final int maxImageSize;
    private CropHelper imageProcessor = null;

    /**
     * The crop target is 480 by 800. showCropDialog sizes its crop frame to half of each, which
     * gives 240 by 400.
     */
    int cropWidth;
    int cropHeight;

    public PIPLockActivity_Background() {
        maxImageSize = 1024;
        cropWidth = 480;
        cropHeight = 800;

    }
    private ContentResolver contentResolver;
    private InterstitialAd interstitialAd;
    /*-----------------------------------------------------------------
     * this function is used to draw a view into a bitmap
     *-----------------------------------------------------------------*/
    public static Bitmap getViewBitmap(View v) {
        Bitmap bitmap = null;
        // A view that has never been measured (height zero or less) is measured with unspecified
        // specs, laid out at that size and then drawn. Otherwise its current width and height are
        // used and it is laid out again at its existing bounds. Either way the ARGB_8888 bitmap
        // matches the size the view is drawn at.
        if (v.getMeasuredHeight() <= 0) {
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        } else {
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }
        return bitmap;
    }

    /*------------------------------------------------------------------------------------------------
     * Method Name:- loadBitmap
     *
     * Description:-
     * This function provides bitmap of selected or captured image
     *-----------------------------------------------------------------------------------------------*/
    private Bitmap loadBitmap(String imagePath) {

        Bitmap result = null;
        Uri fileURI = pathToUri(imagePath);
        try {
            // Decodes in two passes because a stream can be read only once. The first pass uses
            // inJustDecodeBounds to learn the pixel size without allocating pixels; the second
            // decodes with the chosen sample size. Returns null when the file cannot be opened or
            // read.
            InputStream is = contentResolver.openInputStream(fileURI);
            BitmapFactory.Options optbnd = new BitmapFactory.Options();
            optbnd.inJustDecodeBounds = true;
           BitmapFactory.decodeStream(is, null, optbnd);
            is.close();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            int scaledSize;
            // The sample size is 2 raised to log base 2 of longest side over 1024, rounded to the
            // nearest integer and not up. A 3000 by 4000 image gives 1024/4000 = 0.256, a log
            // ratio of about 1.97, rounded to 2, so inSampleSize is 4 and the result is about 750
            // by 1000.
            if (optbnd.outHeight > maxImageSize || optbnd.outWidth > maxImageSize) {
                scaledSize = (int) Math
                        .pow(2.0,
                                (int) Math.round(Math.log((double) maxImageSize / (double) Math.max(
                                        optbnd.outHeight, optbnd.outWidth))
                                        / Math.log(0.5)));
            } else {
                scaledSize = 1;
            }
            // An inSampleSize of 1 decodes at full size, and 4 gives a quarter of the width and
            // height. The stream is opened again because the bounds pass used up the first one.
            opt.inSampleSize = scaledSize;
            is = contentResolver.openInputStream(fileURI);
            result = BitmapFactory.decodeStream(is, null, opt);
            is.close();
        } catch (FileNotFoundException e) {
            Log.e("Act_Camera_Gallary", "file " + imagePath + " not found");
            result = null;
        } catch (IOException e) {
            Log.e("Act_Camera_Gallary", "file " + imagePath + " not found");
            result = null;
        }
        return result;
    }

    /*-----------------------------------------------------------------------------------------------
     * Method Name:- toBase64
     *
     * Description:-
     * Convert bitmap in base64 string format
     *-----------------------------------------------------------------------------------------------*/
    public static String toBase64(Bitmap image) {
        // PNG is lossless, so the encoder ignores the quality value of 100. Base64.DEFAULT wraps
        // the output with line breaks, so the string must be decoded with a matching decoder.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        Log.d("Image Log:",imageEncoded);
        return imageEncoded;
    }

    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        // Copies in 1 KB chunks until read returns -1. Writing only bytesRead bytes keeps a short
        // last read from writing old bytes left in the buffer. Neither stream is closed here; that
        // is left to the caller.
        byte[] buffer = new byte[1024];

        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    private Uri pathToUri(String path) {
        // Builds a file URI from the plain path so the content resolver can open it like any other
        // URI.
        return Uri.fromFile(new File(path));
    }

    /**
     * -------------------------------------------------------------
     * Load Admob Interstitial Ad
     * --------------------------------------------------------------
     */
    private void loadInterstitialAd() {
        // The ad is only requested here; onBackPressed shows it once it has loaded. If
        // construction throws, interstitialAd stays null, and the catch in onBackPressed absorbs
        // the resulting exception.
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.full));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {

        }
    }

    /**
     * Assigned in onCreate. It is the shared staging file: gallery picks are copied into it, the
     * camera writes to it, and both result branches decode from it.
     */
    private File tempFile;

    final void openCamera() {
        Intent intentCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The camera writes the full image to this URI. onActivityResult with request code 2
            // then decodes it from tempFile. When external storage is not mounted,
            // DefaultUris.DEFAULT_URI is passed instead.
            Uri fileUri =
                    Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                            Uri.fromFile(tempFile) : DefaultUris.DEFAULT_URI;
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            // The result handler for request code 2 does not read the returned intent; it decodes
            // tempFile instead.
            intentCamera.putExtra("return-data", true);
            startActivityForResult(intentCamera, 2);
        } catch (ActivityNotFoundException e) {
            Log.d("Act_Camera_Gallary", "cannot take picture", e);
        }
    }

    final void openGallery() {
        Intent intentPhoto = new Intent(Intent.ACTION_PICK);
        intentPhoto.setType("image/*");
        // Request code 1 sends the picked content URI to the copy-then-decode branch of
        // onActivityResult.
        startActivityForResult(intentPhoto, 1);
    }

    /**
     * --------------------------------------------------------------
     * Implementation of onBackPressed method
     * --------------------------------------------------------------
     */
    @Override
    public void onBackPressed() {
        try
        {
            // Showing the ad does not stop the back action; super.onBackPressed runs right after,
            // whether or not an ad was shown.
            if(interstitialAd.isLoaded())
            {
                interstitialAd.show();

            }
        }
        catch(Exception exception)
        {

        }
        super.onBackPressed();
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.piplockselectphoto);
        try
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(adRequest);
        }
        catch(Exception exception)
        {

        }

        loadInterstitialAd();
        // GET HEIGHT AND WEIGH OF CURRENT WINDOW
        Display display = getWindowManager().getDefaultDisplay();
        // The display size is read once here and used only to size the preview below.
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        contentResolver = getContentResolver();
        // The temp file goes to external storage when it is mounted, otherwise to the app's
        // private files directory. openCamera checks the mount state again when it picks the
        // output URI.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    "temp_photo.jpg");

        } else {
            tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        imageProcessor = new LegacyCropHelper();
        // On API 8 (Froyo) and above, imageProcessor ends up as a PipLockDefaultView; below that
        // it is a LegacyCropHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            imageProcessor = new PipLockDefaultView();
        } else {
            imageProcessor = new LegacyCropHelper();
        }

        cameraButton = (Button) findViewById(R.id.camara);
        galleryButton = (Button) findViewById(R.id.gallery);
        selectedImage = (ImageView) findViewById(R.id.selectedImage);

        // The preview takes half the screen in each direction, for example 540 by 960 on a 1080 by
        // 1920 display.
        selectedImage.getLayoutParams().width = width/2;
        selectedImage.getLayoutParams().height = height/2;

        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "MyPref", MODE_PRIVATE);

        // The key's own name is used as the default, so getting back "saveimage" means nothing has
        // been stored yet. Any other value is decoded as a Base64 bitmap.
        String result = prefs.getString("saveimage", "saveimage");

        if(!result.equalsIgnoreCase("saveimage")) {
            selectedImage.setImageBitmap(ImageUtil.decodeBase64Bitmap(result));
        }

        cameraButton.setOnClickListener(new BackgroundActionListener(
                PIPLockActivity_Background.this));

        galleryButton.setOnClickListener(new BackgroundCheckListener(
                PIPLockActivity_Background.this));

        backButton = (ImageButton)findViewById(R.id.imgbtnback);
        backButton.setOnClickListener(new BackPressListener(
                PIPLockActivity_Background.this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // When called from onPause, this sets the animations for leaving this screen: the incoming
        // screen uses R.anim.hold and this one fades out.
        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers no results
        if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Only the first result is checked, which matches the single permission asked for in
            // hasStoragePermission.
            showPermissionDialog();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private void showPermissionDialog() {
        // Create custom dialog object
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Only touches outside the dialog are blocked from closing it; it stays cancelable, so the
        // back key can still dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        // set listeners for the dialog buttons
        Button mybtnOk = (Button) dialog.findViewById(R.id.btn_letdothis);
        Button mybtnCancel = (Button) dialog.findViewById(R.id.btn_later);
        mybtnCancel.setOnClickListener(new DismissDialogListener(PIPLockActivity_Background.this, dialog));
        mybtnOk.setOnClickListener(new PermissionGrantListener(PIPLockActivity_Background.this, dialog));
        dialog.show();
    }

    /**
     * Shows ImageUtil.currentBitmap in the crop view inside a frame of half cropWidth by half
     * cropHeight. It must run only after currentBitmap has been set, as both result branches in
     * onActivityResult do.
     */
    @SuppressLint("NewApi")
    public void showCropDialog() {

        // Create custom dialog object
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.crop_dialog);

        RelativeLayout imgLayout = (RelativeLayout) dialog.findViewById(R.id.relImgCrop);

        TouchImageView imgCrop = (TouchImageView) dialog.findViewById(R.id.imgCrop);

        imgLayout.getLayoutParams().width = cropWidth/2;
        imgLayout.getLayoutParams().height = cropHeight/2;

        imgCrop.setImageBitmap(ImageUtil.currentBitmap);
        imgCrop.setOnTouchImageViewListener(new NoOpCallback(this));

        Button btnSave = (Button) dialog.findViewById(R.id.crop_img_save);
        Button btnRotate = (Button) dialog.findViewById(R.id.crop_img_rotate);

        btnSave.setOnClickListener(new SaveImageListener(PIPLockActivity_Background.this,imgLayout,dialog));
        btnRotate.setOnClickListener(new RotateImageListener(PIPLockActivity_Background.this,imgCrop));
        dialog.show();
    }

    /**
     * Returns true at once below API 23, where permissions are granted at install, or when write
     * access is already granted. Otherwise it starts the runtime request with code 1 and returns
     * false, and the answer arrives later in onRequestPermissionsResult.
     */
    @SuppressLint("NewApi")
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and super is called only for successful ones.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // The picked URI is copied into tempFile first, so loadBitmap, which works
                        // from a file path, can open it twice.
                        InputStream is = getContentResolver().openInputStream(data.getData());
                        FileOutputStream os = new FileOutputStream(tempFile);
                        copyStream(is, os);
                        os.close();
                        is.close();
                        ImageUtil.currentBitmap=loadBitmap(tempFile.getPath());
                        // A null bitmap means the file could not be opened or decoded; the toast
                        // is shown and the crop dialog is skipped.
                        if(ImageUtil.currentBitmap    ==    null) {
                            Toast.makeText(PIPLockActivity_Background.this, "Somthing wrong", Toast.LENGTH_LONG).show();
                            break;
                        }

                        showCropDialog();


                    } catch (Exception e) {
                        Log.e("Act_Camera_Gallary", "Error while creating temp file", e);
                    }
                    break;

                case 2: {
                    // Decodes with the same size limit as the gallery branch. A null result shows
                    // the toast and skips cropping.
                    ImageUtil.currentBitmap = loadBitmap(tempFile.getPath());
                    if(ImageUtil.currentBitmap == null) {
                        Toast.makeText(PIPLockActivity_Background.this, "Somthing wrong", Toast.LENGTH_LONG).show();
                        break;
                    }

                    showCropDialog();

                    break;

                }
                case 3: {
                    BitmapFactory.decodeFile(tempFile.getPath());
                    break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
