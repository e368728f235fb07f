/*
 * Grid adapter over an array of file paths. getView decodes the file at the given position each
 * time it is called and shows it in a square ImageView a third of the screen width wide. The
 * activity only supplies display metrics, and the context builds new cells.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One square cell for each saved file, showing a reduced copy of the picture.
 */
public class FolderPhotoAdapter extends BaseAdapter {

	final Context context;
	final Activity activity;
	final String[] paths;

	public FolderPhotoAdapter(Context context, Activity activity, String[] paths) {
		this.context = context;
		this.activity = activity;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		return paths[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell when the grid passes one back, and otherwise creates a new
		// ImageView.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// A third of the screen width: 1080 pixels gives 360-pixel squares, so three columns fill
		// the row.
		int size = activity.getResources().getDisplayMetrics().widthPixels / 3;
		imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at a quarter of each side, a sixteenth of the pixels: a 4000x3000 photo loads as
		// 1000x750. A file that cannot be decoded yields null and an empty cell.
		options.inSampleSize = 4;
		imageView.setImageBitmap(BitmapFactory.decodeFile(paths[position], options));
		return imageView;
	}
}
