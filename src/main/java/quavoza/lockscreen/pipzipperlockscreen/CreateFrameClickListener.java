/*
 * On click, hints a garbage collection, then runs SaveAndOpenEditTask to capture the collage and
 * open the editor.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class CreateFrameClickListener implements View.OnClickListener {
	final PIPLockCreate_Frame frame;

	CreateFrameClickListener( PIPLockCreate_Frame frame){
		this.frame=frame;
	}
	
	public void onClick(View view) {
		System.gc();
		new SaveAndOpenEditTask(frame,1).execute();
	

		}}
