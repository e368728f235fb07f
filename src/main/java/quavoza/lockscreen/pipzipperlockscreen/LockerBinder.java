/*
 * A Binder that hands a bound client the LockerService it was built with, through getService.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.os.Binder;

public class LockerBinder extends Binder{
	final LockerService service;

	public LockerBinder(LockerService service) {

		this.service = service;
	}

	public LockerService getService() {
		return service;
	}


	
}
