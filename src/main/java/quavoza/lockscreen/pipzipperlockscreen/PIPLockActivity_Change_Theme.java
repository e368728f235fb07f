package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Class Name :- PIPLockActivity_Change_Theme
 *
 * Description:-
 * 1. this class is used to show different theme to user and it allow to select one of the
 * theme as preferred
 *
 * 2. It is implement the click listener of different item present on view.
 *
 * 3. It is Implemnet the AdMob Banner in the layout
 */
public class PIPLockActivity_Change_Theme extends Activity implements View.OnClickListener {

    private ImageButton backButton, favoriteButton;
    Typeface typeface;
    TextView titleText;
    private ImageView theme1Image, theme2Image;

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The new screen fades in while the previous one holds in place. onPause plays the reverse
        // transition.
        overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        setContentView(R.layout.piplocksetziptheme);

        //ad setup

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

        // createFromAsset throws if the font asset is missing.
        typeface = Typeface.createFromAsset(getAssets(),"montereyflf.ttf");
        favoriteButton = (ImageButton) findViewById(R.id.imgbtnfav);
        backButton = (ImageButton) findViewById(R.id.imgbtnback);
        theme1Image = (ImageView) findViewById(R.id.ziptheme1);
        theme2Image = (ImageView) findViewById(R.id.ziptheme2);
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setTypeface(typeface);

        backButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);

        // CLICK ON THEME ONE LISTENER
        theme1Image.setOnClickListener(this);
        // CLICK ON THEME TWO LISTENER
        theme2Image.setOnClickListener(this);

    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        super.onPause();

        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // FAVORITE BUTTON CLICK DOES NOTHING HERE
        if (v.getId() == R.id.imgbtnfav) {
        } else if (v.getId() == R.id.imgbtnback) {
            finish();
        }

        // FOR THEME 1
        else if (v.getId() == R.id.ziptheme1) {
            // Theme one is stored as index 0. The static PipLockView.imageSetIndex is then read
            // back from preferences, so the field and the stored value always match after a click.
            Preferences.setZipTheme(getApplicationContext(), 0);
            PipLockView.imageSetIndex = Preferences.getZipTheme(PIPLockActivity_Change_Theme.this);

            Toast.makeText(getApplicationContext(), "Change Theme Successfully !!",
                    Toast.LENGTH_SHORT).show();
        } else if ( v.getId() == R.id.ziptheme2) {
            // Theme two is stored as index 1. It is copied into PipLockView.imageSetIndex the same
            // way.
            Preferences.setZipTheme(getApplicationContext(), 1);
            PipLockView.imageSetIndex = Preferences.getZipTheme(PIPLockActivity_Change_Theme.this);

            Toast.makeText(getApplicationContext(), "Change Theme Successfully !!",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
