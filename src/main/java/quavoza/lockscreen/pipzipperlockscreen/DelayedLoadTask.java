/*
 * Waits about 200 ms off the UI thread, then back on the UI thread clears the owner's entered PIN,
 * empties its four pin boxes and lets key input through again.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.os.AsyncTask;

class DelayedLoadTask extends AsyncTask<String, Void, String> {
    final PipLockView owner;
    DelayedLoadTask(PipLockView owner) { this.owner = owner; }

    protected String waitBeforeReset(String... strings) {
        // Two sleeps of 100 ms each. An interrupt only prints its trace and the loop goes on, so
        // the wait can end early but the reset still runs.
        for (int i = 0; i < 2; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // resetPinBoxes takes this string but does not read it.
        return "Executed";
    }

    @Override
    protected String doInBackground(String... params) {
        return waitBeforeReset(params);
    }

    @Override
    protected void onPreExecute() {
        // empty
    }

    protected void handleProgress(Void... values) {
        // empty
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        // Passes straight to handleProgress, which has an empty body.
        handleProgress(values);
    }

    /**
     * Runs on the UI thread after the delay. It clears enteredPin, sets all four pin boxes back to
     * openpass and sets keysBlocked to false.
     */
    protected void resetPinBoxes(String result) {
        owner.enteredPin = "";
        owner.pinBox0.setBackgroundResource(R.drawable.openpass);
        owner.pinBox1.setBackgroundResource(R.drawable.openpass);
        owner.pinBox2.setBackgroundResource(R.drawable.openpass);
        owner.pinBox3.setBackgroundResource(R.drawable.openpass);
        owner.keysBlocked = false;
    }

    @Override
    protected void onPostExecute(String result) {
        resetPinBoxes(result);
    }
}
