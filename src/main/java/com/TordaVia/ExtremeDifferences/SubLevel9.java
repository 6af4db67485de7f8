/*
 * Lets the player choose one of ten stages of level 9 from a grid and starts the game on it.
 * onCreate prepares matching name and image lists for the grid adapter, loads a banner ad and
 * shows the stored total score. onRestart only refreshes that score. A tap writes a stage number
 * based on the grid position through Prefs, opens PlayActivity and closes this screen.
 */
package com.TordaVia.ExtremeDifferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melvotia.extremedifferences.R;

import java.util.ArrayList;

public class SubLevel9 extends Activity {
	
	private GridView gridView;
	private ArrayList<Integer> listImages;
	private ArrayList<String> listNames;
	private ArrayList<String> reseno;
	private int mTotalScore = 0;
	private TextView bodovi;

	private GridAdapterSubLevelMain mAdapter;

	@Override
	public void onRestart() {
		super.onRestart();

		// onRestart runs only after the activity was stopped, not on creation, so onCreate reads
		// the score too. This refresh shows any total changed meanwhile. bodovi was set in
		// onCreate.
		mTotalScore = Prefs.getTotalsPref(getApplicationContext());

		// setting totalscore from prefs into the textview
		bodovi.setText(getResources().getString(R.string.score) + " : "
				+ Integer.toString(mTotalScore));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);

		TextView nivoTitle = (TextView) findViewById(R.id.nazivPodnivoa);
		nivoTitle.setText("Level 9");

		// Must run before the adapter is built below, which reads listNames and listImages.
		prepareList();
		LoadAds();

		bodovi = (TextView) findViewById(R.id.bodovi);

		mTotalScore = Prefs.getTotalsPref(getApplicationContext());

		// setting totalscore from prefs into the textview
		bodovi.setText(getResources().getString(R.string.score) + " : "
				+ Integer.toString(mTotalScore));

		// gridView
		mAdapter = new GridAdapterSubLevelMain(this, listNames, listImages);
		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {

				// setting integer value for which level is user selecting for
				Prefs.clearPref(getApplicationContext());
				// Positions 0 to 9 map to stages 81 to 90; for example, the fifth tile (position
				// 4) stores 4 + 1 + 80 = 85. Writing after clearPref keeps the new stage from
				// being cleared.
				Prefs.setStagePref(getApplicationContext(), position + 1 + 80);
				

				Intent play = new Intent(SubLevel9.this, PlayActivity.class);
				
				startActivity(play);
				// Closing this activity keeps it off the back stack, so back from PlayActivity
				// does not reopen the grid.
				finish();
			}

		});
	}

	private void LoadAds() {

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
	}
	
	public void prepareList() {

		// Each call rebuilds both lists with ten entries at matching indexes. The stage comes from
		// the position alone, so names and images must sit at the index of their stage.
		listNames = new ArrayList<String>();
		
		listNames.add("9.1");
		listNames.add("9.2");
		listNames.add("9.3");
		listNames.add("9.4");
		listNames.add("9.5");
		listNames.add("9.6");
		listNames.add("9.7");
		listNames.add("9.8");
		listNames.add("9.9");
		listNames.add("9.10");

		listImages = new ArrayList<Integer>();
		
		listImages.add(R.drawable.image81a);
		listImages.add(R.drawable.image82a);
		listImages.add(R.drawable.image83a);
		listImages.add(R.drawable.image84a);
		listImages.add(R.drawable.image85a);
		listImages.add(R.drawable.image86a);
		listImages.add(R.drawable.image87a);
		listImages.add(R.drawable.image88a);
		listImages.add(R.drawable.image89a);
		listImages.add(R.drawable.image90a);
	}

}
