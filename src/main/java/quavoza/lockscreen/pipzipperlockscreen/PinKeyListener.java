/*
 * Handles each digit key on the PIN lock view by building a four-digit entry in
 * lockView.enteredPin and filling pin boxes as it grows. At four digits it either checks the entry
 * against pinCode or, when the ChangePasscode preference is set, runs a choose-and-confirm flow.
 * That flow keeps the first entry in the static ImageUtil.selectedPath and
 * ImageUtil.newPinPending. A correct PIN resets the boxes, may play a sound, shows
 * secondPartLayout and hides the lock through PIPLockApp. A wrong PIN shakes, vibrates, sets
 * keysBlocked and starts DelayedLoadTask. All entry state lives on the shared PipLockView and
 * ImageUtil fields.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class PinKeyListener implements View.OnClickListener {



    final PipLockView lockView;

    PinKeyListener(PipLockView lockView) {
        this.lockView = lockView;
    }

    @Override
    public void onClick(View v) {

        // While keysBlocked is true every key press is ignored. A wrong PIN sets it further down.
        if (!lockView.keysBlocked) {
            // The button's label text is what gets appended, so this listener must sit on Buttons
            // whose text is one digit.
            Button keyPressed = (Button) v;//get the button pressed


            // The boxes show the count after this press. For example, with two digits already
            // entered, three boxes are filled before the third digit is added.
            if (lockView.enteredPin.length() == 0) {
                lockView.pinBox0.setBackgroundResource(R.drawable.feelpass);
                lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
                lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
                lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
            } else if (lockView.enteredPin.length() == 1) {

                lockView.pinBox0.setBackgroundResource(R.drawable.feelpass);
                lockView.pinBox1.setBackgroundResource(R.drawable.feelpass);
                lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
                lockView.pinBox3.setBackgroundResource(R.drawable.openpass);

            } else if (lockView.enteredPin.length() == 2) {

                lockView.pinBox0.setBackgroundResource(R.drawable.feelpass);
                lockView.pinBox1.setBackgroundResource(R.drawable.feelpass);
                lockView.pinBox2.setBackgroundResource(R.drawable.feelpass);
                lockView.pinBox3.setBackgroundResource(R.drawable.openpass);


            } else if (lockView.enteredPin.length() == 3) {

                // At length 3 all four boxes fill for the digit about to complete the PIN. Every
                // full-PIN branch below then sets them back to empty.
                lockView.pinBox0.setBackgroundResource(R.drawable.feelpass);
                lockView.pinBox1.setBackgroundResource(R.drawable.feelpass);
                lockView.pinBox2.setBackgroundResource(R.drawable.feelpass);
                lockView.pinBox3.setBackgroundResource(R.drawable.feelpass);

            }


            //only if less than 4 digits are already entered
            if (lockView.enteredPin.length() < 4) {
                // For example, "12" plus key "7" gives "127", length 3, so no check runs yet.
                lockView.enteredPin += keyPressed.getText();//add the digit pressed to the PIN
                Log.v("PinView", "User entered " + lockView.enteredPin.length() + " digits");

                if (lockView.enteredPin.length() == 4)//if PIN is 4 digits
                {
                    // ChangePasscode is reread at every fourth digit, so a change to the flag
                    // takes effect at the next complete entry.
                    SharedPreferences mPre = lockView.appContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    boolean changePasscode = mPre.getBoolean("ChangePasscode", false);
                    if (changePasscode) {

                        // Change mode takes two entries. The first is held in
                        // ImageUtil.selectedPath with newPinPending set, and the second must
                        // equal it.
                        if (!ImageUtil.newPinPending) {
                            lockView.enterPasswordLabel.setText("Conform Passode");
                            // The first entry is parked in a static field, so it survives between
                            // presses and outlives this listener instance.
                            ImageUtil.selectedPath = lockView.enteredPin;
                            ImageUtil.newPinPending = true;
                            lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
                            lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
                            lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
                            lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
                            // Clearing the entry lets the next four presses form the confirmation.
                            lockView.enteredPin = "";
                        } else {
                            // For example, 1234 then 1234 saves the PIN, while 1234 then 1243
                            // takes the mismatch branch.
                            if (lockView.enteredPin.equals(ImageUtil.selectedPath)) {

                                ImageUtil.newPinPending = false;
                                // The new PIN is stored under userpinnns. ChangePasscode is turned
                                // off so later entries are checked normally. commit writes
                                // synchronously before the lock is hidden.
                                SharedPreferences.Editor editor = mPre.edit();
                                editor.putString("userpinnns", lockView.enteredPin);
                                editor.putBoolean("ChangePasscode", false);
                                editor.putBoolean("setPasscode_Enable", true);
                                editor.commit();


                                Toast.makeText(lockView.appContext, "Change Successfully", Toast.LENGTH_SHORT).show();

                                lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
                                lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
                                lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
                                lockView.pinBox3.setBackgroundResource(R.drawable.openpass);

                                lockView.enterPasswordLabel.setText("Enter Passode");

                                lockView.enteredPin = "";
                                PIPLockApp.hideLockView();
                            } else {
                                // On a mismatch newPinPending is cleared, so the next four digits
                                // count as a fresh first entry.
                                lockView.enterPasswordLabel.setText("Choose Passode");
                                ImageUtil.newPinPending = false;
                                Toast.makeText(lockView.appContext, "Please Try Again", Toast.LENGTH_SHORT).show();
                                lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
                                lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
                                lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
                                lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
                                lockView.enteredPin = "";
                            }
                        }


                    } else {
                        // The entry is compared with the pinCode value held by the view, not with
                        // the preference written in change mode.
                        if (lockView.enteredPin.equals(lockView.pinCode))//if PIN matches saved PIN
                        {
                            Log.v("PinView", "Correct PIN");//log correct PIN
                            lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
                            lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
                            lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
                            lockView.pinBox3.setBackgroundResource(R.drawable.openpass);


                            // ringtonePlayer only starts when ImageUtil.soundEnabled is set.
                            if (ImageUtil.soundEnabled) {
                                lockView.ringtonePlayer.start();

                            }

                            // secondPartLayout is static on PipLockView and is made visible before
                            // the lock hides. ScreenOffReceiver makes it visible again at the next
                            // screen-off.
                            PipLockView.secondPartLayout.setVisibility(View.VISIBLE);


                            PIPLockApp.hideLockView();
                            lockView.setNavVisibility(false);
                        } else {
                            // A wrong PIN blocks further keys through keysBlocked and hands off to
                            // DelayedLoadTask.
                            lockView.passcodeAnimLayout.startAnimation(PipLockView.shakeAnimation);

                            Vibrator vibrator = (Vibrator) lockView.appContext.getSystemService(Context.VIBRATOR_SERVICE);
                            // A 500 millisecond buzz accompanies the shake animation as feedback
                            // for a wrong PIN.
                            vibrator.vibrate(500);
                            // Blocks every later key press. Nothing in this listener clears it, so
                            // it stays set until other code resets it.
                            lockView.keysBlocked = true;//PIN was wrong
                            Log.v("PinView", "Wrong PIN");//log that PIN is wrong
                            lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
                            lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
                            lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
                            lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
                            // Started only after the boxes are emptied and keysBlocked is set.
                            new DelayedLoadTask(lockView).execute("");
                        }
                    }
                }
            } else {

                // Reached only when enteredPin already holds four or more characters, which the
                // full-PIN branches normally clear. The entry restarts with this key as its first
                // digit, yet all four boxes show empty.
                lockView.enteredPin = ""; //reset

                lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
                lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
                lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
                lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
                lockView.enteredPin += keyPressed.getText();
                Log.v("PinView", "User entered " + lockView.enteredPin.length() + " digits");

            }
        }
    }

}
