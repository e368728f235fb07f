/*
 * Creates LockerService before PIPLockApp.onCreate runs and registers the binder from its onBind
 * for bindService on that component, so the app binds to this instance, which tests reach through
 * the static service field.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import org.robolectric.Robolectric;

/**
 * The host's part of the start, which Robolectric picks up in place of PIPLockApp: it creates
 * LockerService and hands its binder to the app's bindService call, as Android would.
 */
public class TestPIPLockApp extends PIPLockApp {

	static LockerService service;

	@Override
	public void onCreate() {
		service = Robolectric.buildService(LockerService.class).create().get();
		shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, LockerService.class),
				service.onBind(null));
		super.onCreate();
	}
}
