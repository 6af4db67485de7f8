/*
 * Lets the player choose one of ten stages of level 8 from a grid and launches the game on it.
 * onCreate builds the name and image lists, passes them to the grid adapter, loads a banner ad and
 * shows the saved total score. onRestart only refreshes that score. Tapping a tile saves a stage
 * number computed from its position through Prefs, starts PlayActivity and finishes this activity.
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

public class SubLevel8 extends Activity {
	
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

		// onRestart is skipped on first launch, which is why onCreate also reads the total. Here
		// it shows a score changed while this screen was stopped. bodovi is assigned in onCreate
		// first.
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
		nivoTitle.setText("Level 8");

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
				// Positions 0 to 9 become stages 71 to 80; for example, the last tile (position 9)
				// stores 9 + 1 + 70 = 80. The write follows clearPref, so the clear cannot undo
				// it.
				Prefs.setStagePref(getApplicationContext(), position + 1 + 70);
				

				Intent play = new Intent(SubLevel8.this, PlayActivity.class);
				
				startActivity(play);
				// finish() drops this screen from the back stack, so returning from PlayActivity
				// does not land here.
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

		// Fresh lists are built on every call, ten names and ten images at matching indexes. The
		// click handler uses only the position, so every entry must stay at its stage's index.
		listNames = new ArrayList<String>();
		
		listNames.add("8.1");
		listNames.add("8.2");
		listNames.add("8.3");
		listNames.add("8.4");
		listNames.add("8.5");
		listNames.add("8.6");
		listNames.add("8.7");
		listNames.add("8.8");
		listNames.add("8.9");
		listNames.add("8.10");

		listImages = new ArrayList<Integer>();
		
		listImages.add(R.drawable.image71a);
		listImages.add(R.drawable.image72a);
		listImages.add(R.drawable.image73a);
		listImages.add(R.drawable.image74a);
		listImages.add(R.drawable.image75a);
		listImages.add(R.drawable.image76a);
		listImages.add(R.drawable.image77a);
		listImages.add(R.drawable.image78a);
		listImages.add(R.drawable.image79a);
		listImages.add(R.drawable.image80a);
	}

}
