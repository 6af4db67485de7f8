/*
 * Fills a grid with one cell per title, and each cell shows that title beside the image resource
 * at the same index in the second list. Both lists are kept as the references passed in, and the
 * cell count follows the titles list alone. getView reuses a recycled cell when it gets one and
 * inflates a new cell only otherwise.
 */
package com.TordaVia.ExtremeDifferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvotia.extremedifferences.R;

import java.util.ArrayList;

//! Adapter svih gridova: jedna celija po nazivu, sa slikom istog indeksa
public class GridAdapterSubLevelMain extends BaseAdapter {

	private Context mContext;
	private ArrayList<String> mNazivi;
	private ArrayList<Integer> mSlike;

	public GridAdapterSubLevelMain(Context context, ArrayList<String> nazivi, ArrayList<Integer> slike) {
		mContext = context;
		mNazivi = nazivi;
		mSlike = slike;
	}

	@Override
	public int getCount() {
		// The count comes from the titles only, so an image list shorter than this makes getView
		// throw IndexOutOfBoundsException at the missing positions.
		return mNazivi.size();
	}

	@Override
	public Object getItem(int position) {
		return mNazivi.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids follow list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The parent supplies layout params, but attachToRoot is false because the GridView
			// adds the returned view itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.test_opis, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(mSlike.get(position));
		((TextView) convertView.findViewById(R.id.textView1)).setText(mNazivi.get(position));
		return convertView;
	}
}
