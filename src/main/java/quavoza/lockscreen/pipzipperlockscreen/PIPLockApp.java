/*
 * Application subclass that binds LockerService with auto-create as soon as the process starts.
 * Its static methods show or hide the lock view through the service reached via the static manager
 * binder.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class PIPLockApp extends Application {
	Context appContext;
	static LockerBinder manager;

	public static void showLockView() {
		manager.getService().showLockView();
	}

	public static void hideLockView() {

		manager.getService().hideLockView();

	}

	private void bindLockerService() {
		Intent bindIntent = new Intent(this, LockerService.class);
		ServiceConnection lockerServiceConn = new LockServiceConnection(this);
		// BIND_AUTO_CREATE creates the service if needed and keeps it running while this binding
		// lasts.
		bindService(bindIntent, lockerServiceConn, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.bindLockerService();
		appContext = this;
		super.onCreate();

	}
}
