/*
 * Keeps a full-screen lock view ready and adds it to or removes it from the window manager when
 * asked. onCreate gets the window manager, builds the lock view, and registers two receivers, each
 * given this service: one for phone-state broadcasts and one for screen on and off. onDestroy
 * hides the view and unregisters both receivers. showLockView and hideLockView share the
 * overlayShown flag, so a repeated call does nothing until the opposite call has run. Clients
 * reach the service through the binder from onBind, and the sticky start result asks the system to
 * recreate the service after it is killed.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

/**
 * This service is the heart of the locker. It adds and removes the locker overlay
 * on the window manager.
 */
public class LockerService extends Service {

    /**
     * {@link Binder} given to clients.
     */
    Binder binder = new LockerBinder(this);

    private BroadcastReceiver phoneStateReceiver;

    BroadcastReceiver screenReceiver = new ScreenOffReceiver(this);

    private WindowManager windowManager;

    private PipLockView lockView;

    /**
     * The view fills the screen in both directions with a system-error window type, which places
     * it above ordinary app windows. The translucent pixel format lets see-through parts of the
     * view show what lies beneath.
     */
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            PixelFormat.TRANSLUCENT);

    /**
     * True between a successful addView and the matching removeView. It stops the same view from
     * being added twice, which the window manager rejects with an exception.
     */
    private boolean overlayShown;

    /**
     * Add the lock view to the Window Manager if not already shown
     */
    public void showLockView() {
        // Both handles stay null until onCreate has run, so calls made before that are ignored.
        if (windowManager != null && lockView != null && !overlayShown) {

            windowManager.addView(lockView, layoutParams);
            overlayShown = true;
        }
    }

    /**
     * Remove the lock view from the Window Manager if shown
     */
    @SuppressLint("NewApi")
    public void hideLockView() {
        if (windowManager != null && lockView != null && overlayShown) {
            // setSystemUiVisibility replaces the whole flag value, so this leaves only these three
            // layout flags and clears any hide or immersive flags before the view is detached.
            lockView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );

            windowManager.removeView(lockView);
            overlayShown = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        lockView = new PipLockView(this);

        phoneStateReceiver = new PhoneStateReceiver(this);
        registerReceiver(phoneStateReceiver,
                new IntentFilter("android.intent.action.PHONE_STATE"));

        IntentFilter screenStatusFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStatusFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenStatusFilter);

    }

    @Override
    public void onDestroy() {
        // The overlay is removed first so no window outlives the service. Receivers registered in
        // onCreate must be unregistered here, or the system reports a leaked receiver.
        hideLockView();
        unregisterReceiver(phoneStateReceiver);
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Return sticky so the system restarts the service.
        return START_STICKY;
    }

    @Override @SuppressLint("NewApi")
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

}
