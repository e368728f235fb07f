/*
 * Runs a photo editing screen: onCreate takes the picture to edit from ImageUtil.cachedBitmap,
 * shows it in setEffectImage, and wires its many views to click and seek handlers, each a separate
 * class built with this activity. drawText renders a string into a bitmap sized to it and hands
 * that bitmap to stickerOverlayView, the only child of the sticker container. Effect buttons reach
 * setEffects, which turns a view id into an effect number and starts an EffectTask with it. Saving
 * captures the rll4 layout as a PNG in a folder named after the app under DCIM, asks the media
 * scanner to index it, opens the saved-images grid and finishes this screen. Saving and the back
 * button both leave the screen and then show the interstitial ad loaded at start, if it is ready.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PIPLockEdit_Frame extends Activity
{

	/**
	 * Created and told to load in initInterstitialAd during onCreate. If construction throws, the
	 * field stays null; every show call sits inside a catch-all try, so a null or unloaded ad only
	 * means no ad appears.
	 */
	private InterstitialAd interstitialAd;
	RelativeLayout drawingLayout;
	Bitmap defaultBitmap;
	Bitmap previewBitmap = null;
	ImageView borderSetImage;
	ImageView stickerView31;
	ImageView stickerView32;
	ImageView stickerView33;
	ImageView stickerView34;
	ImageView stickerView35;
	LinearLayout layout3;
	ImageView stickerView36;
	ImageView stickerView37;
	ImageView stickerView38;
	ImageView stickerView39;
	ImageView stickerView4;
	ImageView stickerView40;
	ImageView stickerView41;
	ImageView stickerView5;
	ImageView stickerView6;
	ImageView stickerView7;
	ImageView stickerView8;
	ImageView stickerView9;
	LinearLayout layout2;
	Button colorButton;
	/**
	 * Colour that drawText paints with, as an ARGB int; the starting value -1 is 0xFFFFFFFF,
	 * opaque white.
	 */
	int textColor = -1;
	ImageView addTextButton;
	Bitmap baseBitmap;
	Bitmap brightenedBitmap;
    Bitmap drawnBitmap;
	Boolean visibleFlag = true;
    Boolean enabledFlag = true;
	ImageView effectImage;
	ImageView borderImage;
	ImageView brightImage;
	ImageView closeImage;
	ImageView contrastImage;
	/**
	 * Chosen in onCreate: temp_photo.jpg on external storage when it is mounted, otherwise the
	 * same name in the app's internal files directory.
	 */
	private File tempFile;
	ImageView stickerImage;
	RelativeLayout stickerContainer;
	ImageView textImage;
	RelativeLayout layout8;
	RelativeLayout layout7;
	ImageView adjustImage;
	HorizontalScrollView scrollView5;
	HorizontalScrollView scrollView4;
	HorizontalScrollView scrollView3;
	HorizontalScrollView scrollView1;
	LinearLayout layout1;
	RelativeLayout layout1Container;
	RelativeLayout layout5;
	Button firstButton;
	/**
	 * Base name of the file saveImageFile writes; that method appends .png to it.
	 */
	String fileName;
	Button secondButton;
	ImageView saveImage;
	ImageView shareImage;
	ImageView pipPhoto;
	ImageView setEffectImage;
	ProgressDialog progressDialog;
	String text;
	RelativeLayout layout6;
	ImageView overlay1;
	ImageView overlay2;
	ImageView overlay3;
	ImageView overlay4;
	ImageView overlay5;
	ImageView overlay6;
	ImageView overlay7;
	ImageView overlay8;
	ImageView overlay9;
	ImageView overlay10;
	ImageView overlay11;
	ImageView overlay12;
	ImageView overlay13;
	ImageView overlay14;
	ImageView overlay15;
	ImageView overlay16;
	ImageView overlay17;
	ImageView overlay18;
	ImageView overlayImage;
	ImageView removeStickerImage;
	SeekBar brightnessSeekBar;
	SeekBar contrastSeekBar;
	ImageView borderNoneImage;
	final Context activityContext = this;
	int currentIndex = 0;
	Chooser chooser = new Chooser();
	ImageView overlayNoneImage;
	ImageView effectNoneImage;
	ImageView stickerNoneImage;
	/**
	 * drawText picks a font by its index in this list, so inserting or reordering entries changes
	 * which font each index selects.
	 */
	String[] fontFiles =
			new String[]{"font16.ttf", "font17.TTF", "font18.TTF", "font19.ttf", "font20.ttf", "font1.ttf",
					"font2.ttf", "font3.ttf", "font4.TTF", "font5.TTF", "font6.TTF", "font7.TTF", "font8.TTF", "font9.TTF", "font10.TTF", "font11.TTF",
					"font12.TTF", "font13.TTF", "font14.OTF", "font15.TTF"};

	/**
	 * Holds 41 drawable resources, the same count as the view ids in stickerIds.
	 */
	int[] backgroundIds = new int[]
			{
					R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5,
					R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9, R.drawable.g10,
					R.drawable.g11, R.drawable.g12, R.drawable.g13, R.drawable.g14, R.drawable
							.g15,
					R.drawable.g16, R.drawable.g17, R.drawable.g18, R.drawable.g19,
					R.drawable.g20, R.drawable.g21, R.drawable.g22, R.drawable.g23,
					R.drawable.g24, R.drawable.g25, R.drawable.g26, R.drawable.g27,
					R.drawable.g28, R.drawable.g29, R.drawable.g30, R.drawable.g31,
					R.drawable.g32, R.drawable.g33, R.drawable.g34, R.drawable.g35,
					R.drawable.g36, R.drawable.g37, R.drawable.g38, R.drawable.g39,
					R.drawable.g40, R.drawable.g41

			};

	/**
	 * Holds 18 drawable resources, the same count as the view ids in overlayViewIds.
	 */
	int[] overlayIds = new int[]
			{
					R.drawable.ovr1, R.drawable.ovr2, R.drawable.ovr3, R.drawable.ovr4,
					R.drawable.ovr5, R.drawable.ovr6, R.drawable.ovr7, R.drawable.ovr8,
					R.drawable.ovr9, R.drawable.ovr10, R.drawable.ovr11, R.drawable.ovr12,
					R.drawable.ovr13, R.drawable.ovr14, R.drawable.ovr15, R.drawable.ovr16,
					R.drawable.ovr17, R.drawable.ovr18

			};


	/**
	 * onCreate reads indexes 0 to 40 one by one into stickerView1 to stickerView41, so this array
	 * must keep at least 41 ids in this order; a shorter array throws
	 * ArrayIndexOutOfBoundsException there.
	 */
	int[] stickerIds = new int[]
			{
					R.id.sticker1, R.id.sticker2, R.id.sticker3, R.id.sticker4, R.id.sticker5,
					R.id.sticker6, R.id.sticker7, R.id.sticker8, R.id.sticker9,R.id.sticker10,
					R.id.sticker11, R.id.sticker12, R.id.sticker13, R.id.sticker14, R.id.sticker15,
					R.id.sticker16, R.id.sticker17, R.id.sticker18, R.id.sticker19, R.id.sticker20,
					R.id.sticker21, R.id.sticker22, R.id.sticker23, R.id.sticker24, R
							.id.sticker25,
					R.id.sticker26, R.id.sticker27, R.id.sticker28, R.id.sticker29,
					R.id.sticker30, R.id.sticker31, R.id.sticker32, R.id.sticker33, R
							.id.sticker34,
					R.id.sticker35, R.id.sticker36, R.id.sticker37, R.id.sticker38, R
							.id.sticker39,
					R.id.sticker40, R.id.sticker41

			};

	/**
	 * onCreate reads indexes 0 to 17 into overlay1 to overlay18, so the order here fixes which
	 * view each field holds.
	 */
	int[] overlayViewIds = new int[]
			{
					R.id.over1, R.id.over2, R.id.over3, R.id.over4, R.id.over5, R.id.over6,
					R.id.over7, R.id.over8, R.id.over9, R.id.over10, R.id.over11, R.id.over12,
					R.id.over13, R.id.over14, R.id.over15, R.id.over16, R.id.over17, R.id.over18

			};


	/**
	 * setEffects matches a clicked view's id against this array by position, so an id's index plus
	 * one is the effect number it starts; reordering entries changes which effect each view
	 * applies.
	 */
	int[] effectIds = new int[]
			{
					R.id.effect1, R.id.effect2, R.id.effect3, R.id.effect4, R.id.effect5, R
							.id.effect6, R.id.effect7,
					R.id.effect8, R.id.effect9, R.id.effect10, R.id.effect11, R.id.effect12, R
							.id.effect13, R.id.effect14,
					R.id.effect15, R.id.effect16, R.id.effect17, R.id.effect18, R.id.effect19, R
							.id.effect20, R.id.effect21,
					R.id.effect22, R.id.effect23, R.id.effect24, R.id.effect25, R.id.effect26, R
							.id.effect27, R.id.effect28,
					R.id.effect29, R.id.effect30, R.id.effect31, R.id.effect32

			};



	// Renders the layout into a bitmap, measuring and laying it out first if it has no size yet.
	Bitmap captureLayout(RelativeLayout layout)
	{
		Bitmap bitmap;
		// A measured height of zero or less means the view has had no measure pass yet, so its
		// size must be computed here before a bitmap can be sized to it.
		if (layout.getMeasuredHeight() <= 0)
		{
			// Passing the UNSPECIFIED mode constant as the spec lets each dimension take whatever
			// size the content asks for, with no parent limit.
			layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			// If the content measures zero wide or zero high, createBitmap throws
			// IllegalArgumentException.
			bitmap =
					Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// The layout call places the view at the origin with its measured size, so draw
			// renders it from the bitmap's top-left corner at that size.
			layout
					.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
			layout.draw(canvas);
		}
		else
		{
			// Here the view already has a size, so the bitmap matches its current width and
			// height.
			bitmap =
					Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Laying out again at the view's current bounds leaves its position and size
			// unchanged.
			layout
					.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());

			layout.draw(canvas);
		}
		return bitmap;
	}
	
	/**
	 * Builds the ad with the unit id from the full string resource and starts loading it; the
	 * outcome is checked only later through isLoaded. Any exception is swallowed so a failure here
	 * never stops onCreate.
	 */
	private void initInterstitialAd()
	{
		try
		{
			this.interstitialAd = new InterstitialAd(this);
			this.interstitialAd.setAdUnitId(getString(R.string.full));
			AdRequest adRequest = new AdRequest.Builder().build();
			this.interstitialAd.loadAd(adRequest);
		} catch (Exception exception)
		{
		}
	}

	/**
	 * Thin entry point that passes the button on to showColorPicker.
	 */
	void chooseColor(Button button)
	{
		showColorPicker(button);
	}

	ImageView removeTextButton;

	ImageView stickerView1;
	ImageView stickerView10;
	ImageView stickerView11;
	ImageView stickerView12;
	ImageView stickerView13;
	ImageView stickerView14;
	ImageView stickerView15;
	ImageView stickerView16;

	/**
	 * Built in onCreate with this activity and a null second argument, then added as the only
	 * child of the sticker container; drawText passes each rendered text drawable to its a method,
	 * so it must exist before any text is drawn.
	 */
	a.a.h stickerOverlayView;

	ImageView stickerView17;
	ImageView stickerView18;
	ImageView stickerView19;
	ImageView stickerView2;
	ImageView stickerView20;
	ImageView stickerView21;
	ImageView stickerView22;
	ImageView stickerView23;
	ImageView stickerView24;
	ImageView stickerView25;
	ImageView stickerView26;
	ImageView stickerView27;
	ImageView stickerView28;
	ImageView stickerView29;
	ImageView stickerView3;
	ImageView stickerView30;


	/**
	 * Renders Text in one of the bundled fonts at 150 px into a bitmap just big enough for it,
	 * then passes that bitmap as a drawable to stickerOverlayView.
	 */
	void drawText(String Text, int fontIndex)
	{


		// fontIndex indexes fontFiles and must lie in 0..19, or the lookup throws. Asset names are
		// case-sensitive, so each entry's extension must match the file's case exactly (".TTF"
		// versus ".ttf").
		Typeface t = Typeface.createFromAsset(getAssets(), fontFiles[fontIndex]);
		Paint textPaint = new Paint();
		textPaint.setTextSize(150.0F);
		textPaint.setTypeface(t);
		// Reads textColor at call time, so a colour picked afterwards affects only text drawn
		// later.
		textPaint.setColor(this.textColor);
		textPaint.setTextAlign(Paint.Align.LEFT);
		// ascent is negative because it lies above the baseline, so negating it gives the distance
		// from the bitmap's top to the baseline, rounded to a whole pixel; for example an ascent
		// of -139.6 gives (int)(0.5 + 139.6) = 140.
		float baseline = (int) (0.5F + -textPaint.ascent());

		// Width is the measured advance, rounded; an empty string measures 0 and createBitmap
		// rejects a zero width, so Text must measure above zero wide.
		int width =
				(int) (0.5F + textPaint.measureText(Text)) ;
		// Height is the rounded baseline plus the descent plus 50 px of spare room below; with
		// baseline 140 and descent 36.6 it is (int)(50 + 176.6) = 226.
		int height =
				(int) (50.0F + (textPaint.descent() + baseline));

		// An ARGB_8888 bitmap starts fully transparent, so only the glyph pixels end up opaque.
		Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(textBitmap);
		// Drawing at x 0 with left alignment and y at the baseline puts the top of the ascent at
		// the bitmap's top edge.
		canvas.drawText(Text, 0.0F, baseline, textPaint);
		Drawable d = new BitmapDrawable(getResources(), textBitmap);
		stickerOverlayView.a(getApplicationContext(), d);
	}

	/**
	 * Writes the current look of the rll4 layout to a PNG on external storage and, on success,
	 * moves on to the saved-images grid.
	 */
	@SuppressLint("InlinedApi")
	final void saveImageFile(String fileName, int Choice, Bitmap bmp)
	{
		// The folder is DCIM/ plus the app_name string plus a slash, under the external storage
		// root.
		String PATH = Environment.getExternalStorageDirectory().toString() + "/DCIM/"
				+ this.getApplicationContext().getResources().getString(R.string.app_name) + "/";
		// rll4 is the same view onCreate stores in drawingLayout; enabling its drawing cache lets
		// getDrawingCache return a bitmap of what the view currently shows.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.rll4);
		layout.setDrawingCacheEnabled(true);
		drawnBitmap = layout.getDrawingCache();

		File mainDirectory = new File(PATH);
		// The result of mkdirs is not checked; if the folder cannot be made, opening the stream
		// below throws FileNotFoundException and the catch shows "Image not saved".
		if (!mainDirectory.exists())
		{
			mainDirectory.mkdirs();
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// The name comes from the fileName field with .png appended.
		File file = new File(PATH, this.fileName+".png");


		try
		{
			// createNewFile leaves an existing file in place and returns false; the stream opens
			// in append mode, so new bytes go after any existing content.
			file.createNewFile();
			FileOutputStream fo = new FileOutputStream(file, true);
			// The image is encoded as PNG (which ignores the quality) into memory first, then
			// written to the file in one call.
			drawnBitmap.compress(Bitmap.CompressFormat.PNG, 40, bytes);

			fo.write(bytes.toByteArray());
			fo.close();
			// The media scanner is told once the file is written.
			intent.setData(Uri.fromFile(file));
			sendBroadcast(intent);
			Toast.makeText(getApplicationContext(), "Image saved", Toast.LENGTH_SHORT).show();
			// The grid activity starts and this activity finishes only after the write succeeded;
			// on failure the user stays on this screen with a toast.
			Intent galleryIntent = new Intent(PIPLockEdit_Frame.this, PIPLockGridview_For_Save.class);
			// The save gallery opens as the only activity in a fresh task.
			galleryIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(galleryIntent);
			finish();

			try
			{
				// The ad shows only if it finished loading; a null ad throws inside the try and is
				// ignored, so nothing else happens after finish.
				if (this.interstitialAd.isLoaded())
				{
					this.interstitialAd.show();
				}
			} catch (Exception exception)
			{
			}

		} catch (FileNotFoundException e)
		{
			// Both failure kinds are handled the same way: a stack trace to the log and an "Image
			// not saved" toast.
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
		} catch (IOException e)
		{
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Remembers in colorButton which button asked for a colour, then builds and shows the colour
	 * dialog through the library's builder chain with the title "Choose color" and "ok" and
	 * "cancel" actions, each action having its own listener built with this activity.
	 */
	private void showColorPicker(Button button)
	{
		this.colorButton = button;
		com.a.a.a.b.a(this).a("Choose color").a(-1).a(com.a.a.f.FLOWER).b(12)
				.a(new NoOpIntListener(this))
				.a("ok", new ColorPickedListener(this))
				.a("cancel", new DialogDismissListener(this)).a(true)
				.c(getResources().getColor(android.R.color.holo_blue_bright)).a().show();
	}

    /**
     * Stores the image in the MediaStore with the title "Title" and no description, and returns
     * the content URI parsed from the string that insertImage gives back. insertImage returns null
     * when storing fails, and Uri.parse then throws NullPointerException.
     */
    public Uri saveBitmapToUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

	public void showToast(String message)
	{
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Goes to PIPLockSlash instead of simply returning: super finishes this activity, the splash
	 * activity starts, and the interstitial shows afterwards if it is loaded, with any exception
	 * ignored.
	 */
	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		Intent intent = new Intent(PIPLockEdit_Frame.this, PIPLockSlash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
		try
		{
			if (this.interstitialAd.isLoaded())
			{
				this.interstitialAd.show();
			}
		} catch (Exception exception)
		{
		}
	}

	/**
	 * setContentView must run before any findViewById call below, or every lookup returns null and
	 * the first listener assignment throws.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piplockedit_frame);

		// Either way only a path is built here; new File creates nothing on disk.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		}
		else
		{
			tempFile = new File(getFilesDir(), "temp_photo.jpg");
		}
		
		
		// Loading starts here; saveImageFile and onBackPressed show the ad only if isLoaded is
		// true by the time they run.
		initInterstitialAd();
		// The image to edit arrives through the shared ImageUtil.cachedBitmap rather than the intent.
		// It must be set before this activity starts.
		defaultBitmap = ImageUtil.cachedBitmap;
		borderSetImage = (ImageView) findViewById(R.id.img_setborder);
		layout6 = (RelativeLayout) findViewById(R.id.rll6);
		layout5 = (RelativeLayout) findViewById(R.id.rll5);
		borderNoneImage = (ImageView) findViewById(R.id.img_borNone);
		removeTextButton = (ImageView) findViewById(R.id.remove_text123);
		addTextButton = (ImageView) findViewById(R.id.add_text123);
		// Sticker views are found through stickerIds by index, so index n holds the view stored in
		// stickerView(n+1).
		stickerView1 = (ImageView) findViewById(stickerIds[0]);
		stickerView2 = (ImageView) findViewById(stickerIds[1]);
		stickerView3 = (ImageView) findViewById(stickerIds[2]);
		stickerView4 = (ImageView) findViewById(stickerIds[3]);
		stickerView5 = (ImageView) findViewById(stickerIds[4]);
		stickerView6 = (ImageView) findViewById(stickerIds[5]);
		stickerView7 = (ImageView) findViewById(stickerIds[6]);
		stickerView8 = (ImageView) findViewById(stickerIds[7]);
		stickerView9 = (ImageView) findViewById(stickerIds[8]);
		stickerView10 = (ImageView) findViewById(stickerIds[9]);
		stickerView11 = (ImageView) findViewById(stickerIds[10]);
		stickerView12 = (ImageView) findViewById(stickerIds[11]);
		stickerView13 = (ImageView) findViewById(stickerIds[12]);
		stickerView14 = (ImageView) findViewById(stickerIds[13]);
		stickerView15 = (ImageView) findViewById(stickerIds[14]);
		stickerView16 = (ImageView) findViewById(stickerIds[15]);

		stickerView17 = (ImageView) findViewById(stickerIds[16]);
		stickerView18 = (ImageView) findViewById(stickerIds[17]);
		stickerView19 = (ImageView) findViewById(stickerIds[18]);
		stickerView20 = (ImageView) findViewById(stickerIds[19]);
		stickerView21 = (ImageView) findViewById(stickerIds[20]);
		stickerView22 = (ImageView) findViewById(stickerIds[21]);
		stickerView23 = (ImageView) findViewById(stickerIds[22]);
		stickerView24 = (ImageView) findViewById(stickerIds[23]);
		stickerView25 = (ImageView) findViewById(stickerIds[24]);
		stickerView26 = (ImageView) findViewById(stickerIds[25]);
		stickerView27 = (ImageView) findViewById(stickerIds[26]);
		stickerView28 = (ImageView) findViewById(stickerIds[27]);
		stickerView29 = (ImageView) findViewById(stickerIds[28]);
		stickerView30 = (ImageView) findViewById(stickerIds[29]);

		stickerView31 = (ImageView) findViewById(stickerIds[30]);
		stickerView32 = (ImageView) findViewById(stickerIds[31]);
		stickerView33 = (ImageView) findViewById(stickerIds[32]);
		stickerView34 = (ImageView) findViewById(stickerIds[33]);
		stickerView35 = (ImageView) findViewById(stickerIds[34]);
		stickerView36 = (ImageView) findViewById(stickerIds[35]);
		stickerView37 = (ImageView) findViewById(stickerIds[36]);
		stickerView38 = (ImageView) findViewById(stickerIds[37]);
		stickerView39 = (ImageView) findViewById(stickerIds[38]);
		stickerView40 = (ImageView) findViewById(stickerIds[39]);
		stickerView41 = (ImageView) findViewById(stickerIds[40]);

		// Overlay views come from overlayViewIds the same way, index n going to overlay(n+1).
		overlay1 = (ImageView) findViewById(overlayViewIds[0]);
		overlay2 = (ImageView) findViewById(overlayViewIds[1]);
		overlay3 = (ImageView) findViewById(overlayViewIds[2]);
		overlay4 = (ImageView) findViewById(overlayViewIds[3]);
		overlay5 = (ImageView) findViewById(overlayViewIds[4]);
		overlay6 = (ImageView) findViewById(overlayViewIds[5]);
		overlay7 = (ImageView) findViewById(overlayViewIds[6]);
		overlay8 = (ImageView) findViewById(overlayViewIds[7]);
		overlay9 = (ImageView) findViewById(overlayViewIds[8]);
		overlay10 = (ImageView) findViewById(overlayViewIds[9]);
		overlay11 = (ImageView) findViewById(overlayViewIds[10]);
		overlay12 = (ImageView) findViewById(overlayViewIds[11]);
		overlay13 = (ImageView) findViewById(overlayViewIds[12]);
		overlay14 = (ImageView) findViewById(overlayViewIds[13]);
		overlay15 = (ImageView) findViewById(overlayViewIds[14]);
		overlay16 = (ImageView) findViewById(overlayViewIds[15]);
		overlay17 = (ImageView) findViewById(overlayViewIds[16]);
		overlay18 = (ImageView) findViewById(overlayViewIds[17]);


		firstButton = (Button) findViewById(R.id.button1);
		secondButton = (Button) findViewById(R.id.button2);
		layout1Container = (RelativeLayout) findViewById(R.id.rll1);
		setEffectImage = (ImageView) findViewById(R.id.img_seteffect);
		saveImage = (ImageView) findViewById(R.id.img_save);
		shareImage = (ImageView) findViewById(R.id.img_share);
		pipPhoto = (ImageView) findViewById(R.id.Setpipphoto);
		adjustImage = (ImageView) findViewById(R.id.img_adjust);
		effectImage = (ImageView) findViewById(R.id.img_effect);


		brightnessSeekBar = (SeekBar) findViewById(R.id.seek1);
		layout7 = (RelativeLayout) findViewById(R.id.rll7);
		contrastSeekBar = (SeekBar) findViewById(R.id.seek2);
		layout8 = (RelativeLayout) findViewById(R.id.rll8);
		scrollView3 = (HorizontalScrollView) findViewById(R.id.hs3);
		scrollView4 = (HorizontalScrollView) findViewById(R.id.hs4);
		scrollView5 = (HorizontalScrollView) findViewById(R.id.hs5);
		scrollView1 = (HorizontalScrollView) findViewById(R.id.hs1);

		// Brightness runs from 0 to 255 and starts at 127, near the middle; contrast runs from 0
		// to 127 and starts at 63, also near its middle.
		brightnessSeekBar.setMax(255);
		brightnessSeekBar.setProgress(127);
		contrastSeekBar.setMax(127);
		contrastSeekBar.setProgress(63);

		layout3 = (LinearLayout) findViewById(R.id.linerlayout3);
		layout1 = (LinearLayout) findViewById(R.id.linerlayout1);
		brightImage = (ImageView) findViewById(R.id.img_bright);
		contrastImage = (ImageView) findViewById(R.id.img_contras);
		textImage = (ImageView) findViewById(R.id.img_text);
		borderImage = (ImageView) findViewById(R.id.img_border);
		stickerImage = (ImageView) findViewById(R.id.img_sticker);
		// drawingLayout is rll4, the same view that saveImageFile reads through its drawing cache.
		drawingLayout = (RelativeLayout) findViewById(R.id.rll4);
		overlayImage = (ImageView) findViewById(R.id.img_overlay);
		closeImage = (ImageView) findViewById(R.id.img_close);
		layout2 = (LinearLayout) findViewById(R.id.linerlayout2);
		removeStickerImage = (ImageView) findViewById(R.id.img_remove_sticker);
		overlayNoneImage = (ImageView) findViewById(R.id.img_ovrNone);
		effectNoneImage = (ImageView) findViewById(R.id.img_effectNone);
		stickerNoneImage = (ImageView) findViewById(R.id.img_stickerNone);

		// The incoming bitmap is shown as the editable image before any handler can run.
		this.setEffectImage.setImageBitmap(this.defaultBitmap);
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);


		// Each handler below is its own class, constructed with this activity.
		this.textImage.setOnClickListener(new ShowEditPanelListener(this));

		this.addTextButton.setOnClickListener(new OpenColorDialogListener(this));
		this.removeTextButton.setOnClickListener(new ResetEffectListener(this));

		this.stickerImage.setOnClickListener(new ShowMainPanelListener(this));

		// The sticker container is emptied, so stickerOverlayView becomes its only child.
		this.stickerContainer = (RelativeLayout) findViewById(R.id.sticker);
		stickerOverlayView = new a.a.h(this, null);
		stickerContainer.removeAllViews();
		stickerContainer.addView(stickerOverlayView);

		// Each of the 41 sticker views gets a different listener class; the number in each class
		// name is one less than the view's number, from PresetBackground0Listener on stickerView1
		// to ApplyBitmap40Listener on stickerView41.
		this.stickerView1.setOnClickListener(new PresetBackground0Listener(this));
		this.stickerView2.setOnClickListener(new PresetBackground1Listener(this));
		this.stickerView3.setOnClickListener(new PresetBackground2Listener(this));
		this.stickerView4.setOnClickListener(new PresetBackground3Listener(this));
		this.stickerView5.setOnClickListener(new BackgroundPick4Listener(this));
		this.stickerView6.setOnClickListener(new ApplyBitmap5Listener(this));
		this.stickerView7.setOnClickListener(new ApplyBitmap6Listener(this));
		this.stickerView8.setOnClickListener(new ApplyBitmap7Listener(this));
		this.stickerView9.setOnClickListener(new ApplyBackground8ClickListener(this));
		this.stickerView10.setOnClickListener(new ApplyBackground9ClickListener(this));
		this.stickerView11.setOnClickListener(new PresetBackground10Listener(this));
		this.stickerView12.setOnClickListener(new PresetBackground11Listener(this));
		this.stickerView13.setOnClickListener(new PresetBackground12Listener(this));
		this.stickerView14.setOnClickListener(new BackgroundPick13Listener(this));
		this.stickerView15.setOnClickListener(new BackgroundPick14Listener(this));
		this.stickerView16.setOnClickListener(new BackgroundPick15Listener(this));
		this.stickerView17.setOnClickListener(new BackgroundPick16Listener(this));
		this.stickerView18.setOnClickListener(new BackgroundPick17Listener(this));
		this.stickerView19.setOnClickListener(new BackgroundPick18Listener(this));
		this.stickerView20.setOnClickListener(new BackgroundPick19Listener(this));
		this.stickerView21.setOnClickListener(new BackgroundPick20Listener(this));
		this.stickerView22.setOnClickListener(new BackgroundPick21Listener(this));
		this.stickerView23.setOnClickListener(new BackgroundPick22Listener(this));
		this.stickerView24.setOnClickListener(new ApplyBitmap23Listener(this));
		this.stickerView25.setOnClickListener(new ApplyBitmap24Listener(this));
		this.stickerView26.setOnClickListener(new ApplyBitmap25Listener(this));
		this.stickerView27.setOnClickListener(new ApplyBitmap26Listener(this));
		this.stickerView28.setOnClickListener(new ApplyBitmap27Listener(this));
		this.stickerView29.setOnClickListener(new ApplyBitmap28Listener(this));
		this.stickerView30.setOnClickListener(new ApplyBitmap29Listener(this));
		this.stickerView31.setOnClickListener(new ApplyBitmap30Listener(this));
		this.stickerView32.setOnClickListener(new ApplyBitmap31Listener(this));
		this.stickerView33.setOnClickListener(new ApplyBitmap32Listener(this));
		this.stickerView34.setOnClickListener(new ApplyBitmap33Listener(this));
		this.stickerView35.setOnClickListener(new ApplyBitmap34Listener(this));
		this.stickerView36.setOnClickListener(new ApplyBitmap35Listener(this));
		this.stickerView37.setOnClickListener(new ApplyBitmap36Listener(this));
		this.stickerView38.setOnClickListener(new ApplyBitmap37Listener(this));
		this.stickerView39.setOnClickListener(new ApplyBitmap38Listener(this));
		this.stickerView40.setOnClickListener(new ApplyBitmap39Listener(this));
		this.stickerView41.setOnClickListener(new ApplyBitmap40Listener(this));

		this.removeStickerImage.setOnClickListener(new ClearBackgroundListener(this));

		this.adjustImage.setOnClickListener(new ShowToolsPanelListener(this));

		this.brightImage.setOnClickListener(new ShowFontPanelListener(this));

		this.contrastImage.setOnClickListener(new ShowEffectPanelListener(this));

		// The two seek bars report through their own listener classes, each built with this
		// activity.
		this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

		this.contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener(this));

		this.overlayImage.setOnClickListener(new ShowFramePanelListener(this));

		// Each overlay view gets a listener class whose name carries the same number as the view,
		// from 1 to 18.
		this.overlay1.setOnClickListener(new OverlayPreview1Listener(this));
		this.overlay2.setOnClickListener(new OverlayPreview2Listener(this));
		this.overlay3.setOnClickListener(new OverlayPreview3Listener(this));
		this.overlay4.setOnClickListener(new OverlayPreview4Listener(this));
		this.overlay5.setOnClickListener(new Ovr5ClickListener(this));
		this.overlay6.setOnClickListener(new Ovr6ClickListener(this));
		this.overlay7.setOnClickListener(new Ovr7ClickListener(this));
		this.overlay8.setOnClickListener(new Ovr8ClickListener(this));
		this.overlay9.setOnClickListener(new Ovr9ClickListener(this));
		this.overlay10.setOnClickListener(new Ovr10ClickListener(this));
		this.overlay11.setOnClickListener(new Ovr11ClickListener(this));
		this.overlay12.setOnClickListener(new Ovr12ClickListener(this));
		this.overlay13.setOnClickListener(new Ovr13ClickListener(this));
		this.overlay14.setOnClickListener(new Ovr14ClickListener(this));
		this.overlay15.setOnClickListener(new Ovr15ClickListener(this));
		this.overlay16.setOnClickListener(new OverlayPick16Listener(this));
		this.overlay17.setOnClickListener(new OverlayPick17Listener(this));
		this.overlay18.setOnClickListener(new OverlayPick18Listener(this));


		this.borderImage.setOnClickListener(new ShowBackgroundPanelListener(this));
		this.effectImage.setOnClickListener(new ShowBackgroundPanelWithButtonListener(this));


		this.firstButton.setOnClickListener(new ResetFrameListener(this));

		this.secondButton.setOnClickListener(new ResetPreviewListener(this));

		this.pipPhoto.setOnClickListener(new SaveWallpaperListener(this));

		this.shareImage.setOnClickListener(new ShareImageListener(this));

		this.saveImage.setOnClickListener(new CaptureScreenListener(this));
		
	}

	/**
	 * Maps a clicked view to an effect number, its id's position in effectIds plus one, and starts
	 * a new EffectTask with this activity and that number; for example the view whose id is
	 * effectIds[6] starts effect 7. A view whose id is not in effectIds starts nothing. The public
	 * void method taking a View has the form that a layout's onClick attribute can name.
	 */
	public void setEffects(View view){

		// The branches test effectIds in order, so if two entries shared an id only the first
		// matching branch would run.
		if(view.getId() == effectIds[0]){
			new EffectTask(PIPLockEdit_Frame.this,1).execute();
		}
		else if(view.getId() == effectIds[1]){
			new EffectTask(PIPLockEdit_Frame.this,2).execute();
		}
		else if(view.getId() == effectIds[2]){
			new EffectTask(PIPLockEdit_Frame.this,3).execute();
		}
		else if(view.getId() == effectIds[3]){
			new EffectTask(PIPLockEdit_Frame.this,4).execute();
		}
		else if(view.getId() == effectIds[4]){
			new EffectTask(PIPLockEdit_Frame.this,5).execute();
		}
		else if(view.getId() == effectIds[5]){
			new EffectTask(PIPLockEdit_Frame.this,6).execute();
		}
		else if(view.getId() == effectIds[6]){
			new EffectTask(PIPLockEdit_Frame.this,7).execute();
		}
		else if(view.getId() == effectIds[7]){
			new EffectTask(PIPLockEdit_Frame.this,8).execute();
		}
		else if(view.getId() == effectIds[8]){
			new EffectTask(PIPLockEdit_Frame.this,9).execute();
		}
		else if(view.getId() == effectIds[9]){
			new EffectTask(PIPLockEdit_Frame.this,10).execute();
		}
		else if(view.getId() == effectIds[10]){
			new EffectTask(PIPLockEdit_Frame.this,11).execute();
		}
		else if(view.getId() == effectIds[11]){
			new EffectTask(PIPLockEdit_Frame.this,12).execute();
		}
		else if(view.getId() == effectIds[12]){
			new EffectTask(PIPLockEdit_Frame.this,13).execute();
		}
		else if(view.getId() == effectIds[13]){
			new EffectTask(PIPLockEdit_Frame.this,14).execute();
		}
		else if(view.getId() == effectIds[14]){
			new EffectTask(PIPLockEdit_Frame.this,15).execute();
		}
		else if(view.getId() == effectIds[15]){
			new EffectTask(PIPLockEdit_Frame.this,16).execute();
		}
		else if(view.getId() == effectIds[16]){
			new EffectTask(PIPLockEdit_Frame.this,17).execute();
		}
		else if(view.getId() == effectIds[17]){
			new EffectTask(PIPLockEdit_Frame.this,18).execute();
		}
		else if(view.getId() == effectIds[18]){
			new EffectTask(PIPLockEdit_Frame.this,19).execute();
		}
		else if(view.getId() == effectIds[19]){
			new EffectTask(PIPLockEdit_Frame.this,20).execute();
		}
		else if(view.getId() == effectIds[20]){
			new EffectTask(PIPLockEdit_Frame.this,21).execute();
		}
		else if(view.getId() == effectIds[21]){
			new EffectTask(PIPLockEdit_Frame.this,22).execute();
		}
		else if(view.getId() == effectIds[22]){
			new EffectTask(PIPLockEdit_Frame.this,23).execute();
		}
		else if(view.getId() == effectIds[23]){
			new EffectTask(PIPLockEdit_Frame.this,24).execute();
		}
		else if(view.getId() == effectIds[24]){
			new EffectTask(PIPLockEdit_Frame.this,25).execute();
		}
		else if(view.getId() == effectIds[25]){
			new EffectTask(PIPLockEdit_Frame.this,26).execute();
		}
		else if(view.getId() == effectIds[26]){
			new EffectTask(PIPLockEdit_Frame.this,27).execute();
		}
		else if(view.getId() == effectIds[27]){
			new EffectTask(PIPLockEdit_Frame.this,28).execute();
		}
		else if(view.getId() == effectIds[28]){
			new EffectTask(PIPLockEdit_Frame.this,29).execute();
		}
		else if(view.getId() == effectIds[29]){
			new EffectTask(PIPLockEdit_Frame.this,30).execute();
		}
		else if(view.getId() == effectIds[30]){
			new EffectTask(PIPLockEdit_Frame.this,31).execute();
		}
		else if(view.getId() == effectIds[31]){
			// This last branch covers index 31; an id added to effectIds does nothing until a
			// branch for it is added here too.
			new EffectTask(PIPLockEdit_Frame.this,32).execute();
		}
	}


	// Draws the second bitmap, scaled to the first one's size, over the first, each with its own alpha.
	public static Bitmap blendBitmaps(Bitmap firstBitmap, Bitmap secondBitmap, int firstAlpha, int secondAlpha)
	{
		// The result takes the first bitmap's size, and the second is stretched to match without
		// keeping its aspect ratio, so a 500x500 second bitmap over a 1080x1920 first one becomes
		// 1080x1920.
		int width = firstBitmap.getWidth();
		int height = firstBitmap.getHeight();
		// The new bitmap starts fully transparent, so a firstAlpha below 255 leaves the result
		// itself partly transparent.
		Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// With filter set to false the scaling uses no bilinear filtering, so enlarged images keep
		// hard pixel edges.
		Bitmap scaledSecond = Bitmap.createScaledBitmap(secondBitmap, width, height, false);
		Canvas canvas = new Canvas(resultBitmap);
		Paint firstPaint = new Paint();
		// firstAlpha and secondAlpha are alpha values in 0..255. For example, 255 and 128 draw the
		// first image fully opaque and the second at about half opacity over it.
		firstPaint.setAlpha(firstAlpha);
		canvas.drawBitmap(firstBitmap, 0.0F, 0.0F, firstPaint);
		Paint secondPaint = new Paint();
		secondPaint.setAlpha(secondAlpha);
		// The second image is drawn last, on top of the first, using the default source-over
		// blending.
		canvas.drawBitmap(scaledSecond, 0.0F, 0.0F, secondPaint);
		return resultBitmap;
	}
}
