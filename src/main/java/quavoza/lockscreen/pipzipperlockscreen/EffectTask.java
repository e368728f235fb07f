/*
 * Runs in three steps. onPreExecute shows an indeterminate progress dialog on the UI thread,
 * doInBackground writes the result into owner.previewBitmap on a worker thread, and onPostExecute
 * puts that bitmap into setEffectImage and dismisses the dialog. baseBitmap is only read here, so
 * several presets can be tried in turn on the same source. The dialog is held in
 * owner.progressDialog, which the owner shares and which is replaced on every run.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;

/**
 * Applies the preset effect chosen by effectIndex to owner.baseBitmap off the UI thread, then shows
 * the result in setEffectImage. Only indices 1 to 32 are handled. Any other index leaves
 * previewBitmap as it was.
 */
public class EffectTask extends AsyncTask<Void, Void, Void>{
    /**
     * Activity whose bitmaps, chooser and progress dialog the task reads and writes; every effect
     * call goes through owner.chooser.
     */
    final PIPLockEdit_Frame owner;

    /**
     * Preset number from the constructor; it picks one branch of the chain in doInBackground.
     */
    int effectIndex;

    public EffectTask(PIPLockEdit_Frame owner,int index) {
        this.owner=owner;
        effectIndex=index;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        owner.progressDialog=new ProgressDialog(owner);
        owner.progressDialog.setMessage("\tLoading Effect..." );
        owner.progressDialog.setIndeterminate(true);
        // The dialog can't be cancelled, so the back key can't close it while the effect runs.
        owner.progressDialog.setCancelable(false);

        owner.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // Index 1 applies no effect: previewBitmap then refers to the same object as baseBitmap,
        // not to a copy.
        if(effectIndex==1){
            owner.previewBitmap = owner.baseBitmap ;
        }

        else if(effectIndex==2){
            owner.previewBitmap = owner.chooser.grayscale(owner.baseBitmap);
        }

        else if(effectIndex==3){
            // Indices 3 to 5 call boostChannel with channel arguments 1, 2 and 3 and amounts 40,
            // 30 and 67.
            owner.previewBitmap = owner.chooser.boostChannel(owner.baseBitmap,1,40.0F);
        }
        else if(effectIndex==4){
            owner.previewBitmap = owner.chooser.boostChannel(owner.baseBitmap,2,30.0F);
        }
        else if(effectIndex==5){
            owner.previewBitmap = owner.chooser.boostChannel(owner.baseBitmap,3,67.0F);
        }
        else if(effectIndex==6){
            owner.previewBitmap = owner.chooser.brighten(owner.baseBitmap,80);
        }
        else if(effectIndex==7){
            // Indices 7 to 9 each pass 255 for exactly one of the three filterColor arguments and
            // 0 for the other two.
            owner.previewBitmap = owner.chooser.filterColor(owner.baseBitmap,255.0,0.0,0.0);
        }
        else if(effectIndex==8){
            owner.previewBitmap = owner.chooser.filterColor(owner.baseBitmap,0.0,255.0,0.0);
        }
        else if(effectIndex==9){
            owner.previewBitmap = owner.chooser.filterColor(owner.baseBitmap,0.0,0.0,255.0);
        }
        else if(effectIndex==10){
            // Indices 10 and 11 differ only in the reduceColorDepth argument, 64 against 32.
            owner.previewBitmap = owner.chooser.reduceColorDepth(owner.baseBitmap,64);
        }
        else if(effectIndex==11){
            owner.previewBitmap = owner.chooser.reduceColorDepth(owner.baseBitmap,32);
        }
        else if(effectIndex==12){
            owner.previewBitmap = owner.chooser.adjustContrast(owner.baseBitmap,70.0);
        }
        else if(effectIndex==13){
            owner.previewBitmap = owner.chooser.emboss(owner.baseBitmap);
        }
        else if(effectIndex==14){
            owner.previewBitmap = owner.chooser.engrave(owner.baseBitmap);
        }
        else if(effectIndex==15){
            owner.previewBitmap = owner.chooser.invert(owner.baseBitmap);
        }
        else if(effectIndex==16){
            owner.previewBitmap = owner.chooser.smooth(owner.baseBitmap);
        }
        else if(effectIndex==17){
            owner.previewBitmap = owner.chooser.applyGamma(owner.baseBitmap,1.8,1.8,1.8);
        }
        else if(effectIndex==18){
            owner.previewBitmap = owner.chooser.removeMean(owner.baseBitmap);
        }
        else if(effectIndex==19){
            owner.previewBitmap = owner.chooser.sharpen(owner.baseBitmap,2);
        }
        else if(effectIndex==20){
            owner.previewBitmap = owner.chooser.highlight(owner.baseBitmap);
        }
        else if(effectIndex==21){
            owner.previewBitmap = owner.chooser.addNoise(owner.baseBitmap);
        }
        else if(effectIndex==22){
            owner.previewBitmap = owner.chooser.rotate(owner.baseBitmap,45.0F);
        }
        else if(effectIndex==23){
            owner.previewBitmap = owner.chooser.blur(owner.baseBitmap,1);
        }
        else if(effectIndex==24){
            // Indices 24 to 26 share the first tone argument 10 and vary the other three, e.g.
            // 1.5, 0.6 and 0.12 for index 24.
            owner.previewBitmap = owner.chooser.tone(owner.baseBitmap,10,1.5,0.6,0.12);
        }
        else if(effectIndex==25){
            owner.previewBitmap = owner.chooser.tone(owner.baseBitmap,10,0.88,2.45,1.43);
        }
        else if(effectIndex==26){
            owner.previewBitmap = owner.chooser.tone(owner.baseBitmap,10,1.2,0.87,2.1);
        }
        else if(effectIndex==27){
            owner.previewBitmap = owner.chooser.adjustSaturation(owner.baseBitmap,100.0);
        }
        else if(effectIndex==28){
            // Indices 28 to 30 call shade with the platform colours CYAN, YELLOW and GREEN.
            owner.previewBitmap = owner.chooser.shade(owner.baseBitmap, Color.CYAN);
        }
        else if(effectIndex==29){
            owner.previewBitmap = owner.chooser.shade(owner.baseBitmap,Color.YELLOW);
        }
        else if(effectIndex==30){
            owner.previewBitmap = owner.chooser.shade(owner.baseBitmap,Color.GREEN);
        }
        else if(effectIndex==31){
            owner.previewBitmap = owner.chooser.roundCorners(owner.baseBitmap,100);
        }
        else if(effectIndex==32){
            owner.previewBitmap = owner.chooser.drawWatermark(owner.baseBitmap,"",200,200 , Color.GREEN,80,24,false);
        }

        // The Void result is always null. The output reaches the UI through owner.previewBitmap,
        // which onPostExecute reads once this method has returned.
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // AsyncTask runs this on the UI thread, so the ImageView may be changed here.
        owner.setEffectImage.setImageBitmap(owner.previewBitmap);
        if (owner.progressDialog!=null || owner.progressDialog.isShowing())

            owner.progressDialog.dismiss();

    }


}
