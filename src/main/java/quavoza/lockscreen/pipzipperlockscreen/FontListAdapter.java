/*
 * Feeds a list of font previews. There is one row per asset path in fontPaths, and each row shows
 * the text "Text Font" in the typeface loaded from that path.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontListAdapter extends BaseAdapter {

	Context context = null;
	String fontPaths[] = null;
	
	public FontListAdapter(Context context, String[] objects) {

		this.context = context;
		this.fontPaths = objects;
		
	}
	@Override
	public int getCount() {
	
		// Requires fontPaths to be set; the no-argument constructor leaves it null.
		return fontPaths.length;
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = LayoutInflater.from(context);

		// convertView is ignored, so each call inflates a new row and reloads the typeface from
		// assets.
		View view = inflater.inflate(R.layout.piplockedit_frame_t_d_i, parent, false);
		TextView textView1 = (TextView) view.findViewById(R.id.textview1);

		Typeface tfDefault = Typeface.createFromAsset(context.getAssets(), fontPaths[position]);
		textView1.setTypeface(tfDefault);
		textView1.setText("Text Font");
		
		return view;
	}
	
	public FontListAdapter() {
	
	}

}
