/*
 * Shows a color picker screen for the clock color, with a back button and a save button. Its title
 * and save button use the montereyflf.ttf typeface. onCreate loads a banner ad, opens the
 * "clock_position" preferences and hands this activity to the back and save listener classes. The
 * back key finishes at once when colorChanged is true; otherwise it asks through a yes/no dialog
 * whose buttons are handled by the exit dialog listener classes. The screen fades in when it opens
 * and fades out when it pauses.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/*-----------------------------------------------------------------------------------------------
 * class Name :- PIPLockActivity_Change_Clock_Color
 *
 * Description:-
 * This class is used show all option to select different-2 color of clock.
 *-----------------------------------------------------------------------------------------------*/
public class PIPLockActivity_Change_Clock_Color extends Activity {

    ColorPicker colorPicker;
    /**
     * A boxed Boolean that starts at false. onBackPressed reads it to choose between leaving
     * directly and asking first.
     */
    Boolean colorChanged = false;
    Typeface typeface;

    private ImageButton backButton;
    private Button saveButton;
    private TextView titleText;

    /**
     * Opened on the "clock_position" file in onCreate. The date color screen opens the same file.
     */
    SharedPreferences preferences;

    /*---------------------------------------------------------------------------
     *  Method Name :-showConfirmDialog
     *
     * Input parameter :- String message:- message shown on dialog
     *
     * Description:-
     * This function shows the dialog over system for selecting yes or no action
     *---------------------------------------------------------------------------*/
    public void showConfirmDialog(String message) {
        // The older setButton and setButton2 calls set the positive and negative buttons. Each
        // listener receives the dialog along with this activity.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .create();
        alertDialog.setTitle(getResources().getString(
                R.string.app_name));
        alertDialog.setMessage(message);

        alertDialog.setButton("Yes", new ExitDialogOkListener(
                PIPLockActivity_Change_Clock_Color.this,alertDialog));

        alertDialog.setButton2("No", new ExitDialogCancelListener(
                PIPLockActivity_Change_Clock_Color.this,alertDialog));


        alertDialog.show();
    }
    /*-----------------------------------------------------------------------------
     * Method Name:-onBackPressed
     *
     * Description:- This function used to change the operation of back button pressed
     *-----------------------------------------------------------------------------*/
    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        // The screen closes without a prompt only when the flag is true; otherwise the user must
        // confirm leaving.
        if (colorChanged) {
            finish();
        } else {
            showConfirmDialog("Do you want to back without change color ?");
        }
    }
    /*-----------------------------------------------------------------------------------------
     * Method Name:- onCreate
     *
     * Input parameter :- Bundle savedInstanceState - This is current state bundle
     *
     * Description:-
     * This method is used to implement the View creation and initialize interface objects.
     *-----------------------------------------------------------------------------------------*/
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation: this screen fades in while the one below stays in place.
        overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        setContentView(R.layout.color_dialog);

        try
        {
            // LOAD THE ONLINE ADS TO LAYOUT
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(adRequest);
        }
        catch(Exception exception)
        {

        }

        // Loaded from the app assets on each onCreate; createFromAsset throws if the font file is
        // missing.
        typeface = Typeface.createFromAsset(getAssets(),"montereyflf.ttf");

        preferences = getApplicationContext().getSharedPreferences(
                "clock_position", MODE_PRIVATE);

        colorPicker = (ColorPicker) findViewById(R.id.colorPicker);

        titleText = (TextView) findViewById(R.id.txt_title);
        // The color_dialog layout is shared with the date color screen; the title string and the
        // listener classes are what set this screen apart.
        titleText.setText(R.string.changecockcolor);
        titleText.setTypeface(typeface);
        
        backButton = (ImageButton)findViewById(R.id.imgbtnback);
        backButton.setOnClickListener(new ClockColorBackListener(PIPLockActivity_Change_Clock_Color.this));

        saveButton = (Button)findViewById(R.id.button);
        saveButton.setTypeface(typeface);
        saveButton.setOnClickListener(new ClockColorSaveListener(
                PIPLockActivity_Change_Clock_Color.this));

    }
    /*----------------------------------------------------------------------------------------------
     *  Method name : onDestroy
     *--------------------------------------------------------------------------------------------*/
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /*----------------------------------------------------------------------------------------------
     *  Method name : onPause
     *--------------------------------------------------------------------------------------------*/
    @Override
    public void onPause() {
        // Placed before super.onPause so the fade-out applies to the transition away from this
        // screen.
        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }
    /*----------------------------------------------------------------------------------------------
     *  Method name : onResume
     *--------------------------------------------------------------------------------------------*/
    @Override
    public void onResume() {
        super.onResume();
    }

    }
