/*
 * Turns the lock-screen passcode on or off and starts a passcode change, keeping the state in the
 * "MyPref" preferences. Enabling sets "setPasscode_Enable" and "ChangePasscode", switches the
 * toggle image on and shows the lock view. On Android M and later it first needs the overlay
 * permission, granted on a settings screen, and the phone-state permission. Each of these can stop
 * the flow partway, so onActivityResult, onRequestPermissionsResult and the explanation dialog
 * each resume it with the same writes, which must stay alike.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PIPLockActivity_SetPassscode extends Activity implements OnClickListener {

	Typeface font;
	
	/**
	 * Its background is the only on/off indicator, swapped between switch_on and switch_off.
	 */
	private Button enableButton;
	
	private ImageButton backButton,favButton;
	private TextView enableText,changeText,titleView,moreText;
	RelativeLayout enablePasscodeLayout,changePasscodeLayout,moreAppsLayout;
	
	SharedPreferences prefs; 
	
	/**
	 * Shown after a phone-state denial. The grant button checks again: if access is now held, the
	 * passcode is enabled at once. Otherwise checkPhoneStatePermission asks again with code 1, and
	 * the answer comes back through onRequestPermissionsResult.
	 */
	private void showPermissionDialog() 
	{
		final Dialog dialog = new Dialog(PIPLockActivity_SetPassscode.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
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
        		
        		if(checkPhoneStatePermission())
        		{
        			SharedPreferences.Editor editor = prefs.edit();
    				editor.putBoolean("ChangePasscode", true);
    				editor.putBoolean("setPasscode_Enable", true);
    				editor.commit();
    			
    				enableButton.setBackgroundResource(R.drawable.switch_on);
    				PIPLockApp.showLockView();	
        		}
        	}
        });
        dialog.show();		
	}	
	
	/**
	 * Reached only on Android M and later. Without overlay permission it opens the overlay
	 * settings page for this package with request code 123 and stops there, leaving
	 * onActivityResult to finish. With it, only phone-state access remains to check.
	 */
	@SuppressLint("NewApi")
	public void enablePasscode()
	{
		if(!Settings.canDrawOverlays(this))
		{
		    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName())), 123);
		}
		else
		{
			if(checkPhoneStatePermission())
			{
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("ChangePasscode", true);
				editor.putBoolean("setPasscode_Enable", true);
				editor.commit();
			
				enableButton.setBackgroundResource(R.drawable.switch_on);
				PIPLockApp.showLockView();	
			}
		}
	}
	
	/**
	 * Returns true below Android M or when phone-state access is held. Otherwise it requests it
	 * with code 1 and returns false, and the answer arrives in onRequestPermissionsResult.
	 */
	@SuppressLint("NewApi")
	public boolean checkPhoneStatePermission()
	{
		boolean result = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) 
	    {
			ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},1);
	       result = false;
	    }
		return result;
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// The result code is ignored, and the overlay state is read again instead. Because &&
		// short-circuits, phone-state access is asked for only once overlay permission is present;
		// if it is asked now, enabling waits for onRequestPermissionsResult.
		if (requestCode == 123 && Settings.canDrawOverlays(this) && checkPhoneStatePermission()) 
		{

			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("ChangePasscode", true);
			editor.putBoolean("setPasscode_Enable", true);
			editor.commit();
		
			enableButton.setBackgroundResource(R.drawable.switch_on);
			PIPLockApp.showLockView();	
        } 
	}

	@Override
	public void onClick(View click)
	{
		switch (click.getId()) 
		{
		case R.id.imgbtnfav:
				
				break;
		case R.id.imgbtnback:
		{
			finish();
		}
				break;
			
		case R.id.rel_more :
			// Opens ImageUtil.shareUrl followed by this package name in a viewing app, only when
			// ImageUtil.isNetworkAvailable reports a connection. A failure to parse or start shows
			// a toast.
			if(ImageUtil.isNetworkAvailable(this)) 
			{
				try 
				{
					Uri uri = Uri.parse(ImageUtil.shareUrl+this.getPackageName());
					
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					
					try
					{
						startActivity(intent);
					}
					catch(Exception e)
					{
						Toast.makeText(getApplicationContext(), "Opps.. Something Wrong..!!!", Toast.LENGTH_LONG).show();
					}	
				}
				catch(Exception e)
				{
					Toast.makeText(getApplicationContext(), "Opps.. Something Wrong..!!!", Toast.LENGTH_LONG).show();
				}	
			}
			else 
			{
				Toast.makeText(getApplicationContext(), "Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
			}
			break;
		
		case R.id.rel_enablepasscode :
		case R.id.btn_enable:
			
			// Rereads the flag on each tap and copies it into the static
			// ImageUtil.passcodeEnabled. A tap while enabled only clears the flag and switches the
			// image off, leaving "ChangePasscode" as it was.
			prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
			ImageUtil.passcodeEnabled = prefs.getBoolean("setPasscode_Enable", false);
			
			if(ImageUtil.passcodeEnabled)
			{
				 SharedPreferences.Editor editor = prefs.edit();
			     editor.putBoolean("setPasscode_Enable", false);
			  
			     editor.commit();
				
				 enableButton.setBackgroundResource(R.drawable.switch_off);
			}
			else
			{	
				// Below Android M no overlay or runtime permission is requested, so enabling
				// happens at once.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
					enablePasscode();
				}
				else
				{
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("ChangePasscode", true);
					editor.putBoolean("setPasscode_Enable", true);
					editor.commit();
				
					enableButton.setBackgroundResource(R.drawable.switch_on);
					PIPLockApp.showLockView();	
				}
			}
			break;
						
		// A change works only while the passcode is enabled: it sets "ChangePasscode" and shows
		// the lock view. Otherwise a toast asks the user to enable it first.
		case R.id.rel_chnagepasscode :
			
			prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
			ImageUtil.passcodeEnabled = prefs.getBoolean("setPasscode_Enable", false);
			if(ImageUtil.passcodeEnabled)
			{
				 SharedPreferences.Editor editor = prefs.edit();
				 editor.putBoolean("ChangePasscode", true);
				 editor.commit();

				 PIPLockApp.showLockView();	
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Please Enable Passcode than Change Passcode.", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piplocksetpasscode);
		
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
		
		favButton = (ImageButton)findViewById(R.id.imgbtnfav);
		backButton = (ImageButton)findViewById(R.id.imgbtnback);
		
		enablePasscodeLayout = (RelativeLayout)findViewById(R.id.rel_enablepasscode);
		changePasscodeLayout = (RelativeLayout)findViewById(R.id.rel_chnagepasscode);
		moreAppsLayout = (RelativeLayout)findViewById(R.id.rel_more);
		
		
		titleView = (TextView) findViewById(R.id.txt_title);
		
		enableText = (TextView) findViewById(R.id.textenablepasscode);
		changeText = (TextView) findViewById(R.id.txtchnagepasscode);
		moreText = (TextView) findViewById(R.id.txtmoreapps);
		
		enableButton = (Button) findViewById(R.id.btn_enable);
		
		font =  Typeface.createFromAsset(getAssets(),"montereyflf.ttf");
		
		
		enableText.setTypeface(font);
		changeText.setTypeface(font);
		moreText.setTypeface(font);
		titleView.setTypeface(font);
		
		backButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		
		enableButton.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		changePasscodeLayout.setOnClickListener(this);
		enablePasscodeLayout.setOnClickListener(this);
		
		
		// The toggle image starts from the stored flag, which reads as false when absent.
		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		ImageUtil.passcodeEnabled = prefs.getBoolean("setPasscode_Enable", false);
		if(ImageUtil.passcodeEnabled)
			enableButton.setBackgroundResource(R.drawable.switch_on);
		else
			enableButton.setBackgroundResource(R.drawable.switch_off);
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) 
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		// This handles every request code, but only code 1 is ever requested here. A grant
		// completes the enable; a denial, or an interrupted request with no results, shows the
		// explanation dialog.
		if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("ChangePasscode", true);
			editor.putBoolean("setPasscode_Enable", true);
			editor.commit();
		
			enableButton.setBackgroundResource(R.drawable.switch_on);
			PIPLockApp.showLockView();	
		}
		else
		{
			showPermissionDialog();
		}
	}
}
