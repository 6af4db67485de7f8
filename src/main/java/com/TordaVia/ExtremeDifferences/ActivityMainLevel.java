/*
 * Shows a grid of ten level tiles whose images and click access depend on the stored total score.
 * onCreate reads the score from Prefs and shows it. prepareList then builds the names and ten
 * image lists, and loadSlike picks one list by score for the adapter. A click on tile N opens
 * SubLevelN only if the score has reached that tile's threshold; otherwise a toast shows the
 * needed points. onRestart recreates the screen so a changed score is read again.
 */
package com.TordaVia.ExtremeDifferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melvotia.extremedifferences.R;

import java.util.ArrayList;

//! Ekran na kome se prikazuje konacno grid GridAdapterSubLevelMain
public class ActivityMainLevel extends Activity {

	/**
	 * Grid of level tiles, filled by mAdapterMain in onCreate.
	 */
	private GridView gridView;
	/**
	 * Built by loadSlike and null before it runs, so it must be assigned before
	 * gridView.setAdapter.
	 */
	private GridAdapterSubLevelMain mAdapterMain;
	// privremene liste
	private ArrayList<String> listNames;
	/**
	 * Each list has ten image ids in tile order: samoPrvi unlocks only the first image, drugi the
	 * first two, and so on up to deseti with all ten; every other slot holds level2lck as the
	 * locked image.
	 */
	private ArrayList<Integer> samoPrvi;
	private ArrayList<Integer> drugi;
	private ArrayList<Integer> treci;
	private ArrayList<Integer> cetvrti;
	private ArrayList<Integer> peti;
	private ArrayList<Integer> sesti;
	private ArrayList<Integer> sedmi;
	private ArrayList<Integer> osmi;
	private ArrayList<Integer> deveti;
	private ArrayList<Integer> deseti;
	private InterstitialAd interstitial;
	private ArrayList<String> reseno;
	private Integer id;
	/**
	 * Read once in onCreate and used both to choose the image list and to gate clicks, so both use
	 * the same score until the activity is recreated.
	 */
	private int mTotalScore = 0;
	private TextView bodovi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.test);

		bodovi = (TextView) findViewById(R.id.bodovi);
		// The score comes only from Prefs; this screen never changes it, it only displays and
		// compares it.
		mTotalScore = Prefs.getTotalsPref(getApplicationContext());
		//! Postavljamo bodove na ekranu
		bodovi.setText(this.getResources().getString(R.string.score) + " : " + Integer.toString(mTotalScore));
		
		// Order matters: prepareList must fill the lists before loadSlike hands one to the
		// adapter, and both must run before setAdapter below.
		prepareList();
		loadSlike();
		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapterMain);
		LoadAds();

		// Enable onItemClick handling
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Positions 0 to 9 match listNames order. Every position above 0 requires a minimum
			// score: 2500, 5500, 9000, 13000, 17500, 22500, 28000, 34000, 40500. These match the
			// thresholds in loadSlike, so locked images and locked clicks agree. For example, a
			// score of 6000 opens positions 0 to 2, while position 3 shows the 9000-point toast.
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

					//! Klikom na prvi kvadrat aktivnost se prebacuje na SubLevel1
					if (position == 0) {
						// The first level has no score check and always opens.
						Intent myIntent = new Intent(gridView.getContext(),SubLevel1.class);
						startActivityForResult(myIntent, 0);
					}
					//! Klikom na drugi kvadrat aktivnost se prebacuje na SubLevel2
					if (position == 1) {
						// For an int score, "> 2499" is the same as at least 2500, which is the
						// figure in the toast; the later checks follow the same pattern.
						if (mTotalScore > 2499) {
							Intent myIntent = new Intent(gridView.getContext(),SubLevel2.class);
							startActivityForResult(myIntent, 0);
						}
						else Toast.makeText(ActivityMainLevel.this, "LOCKED, you need 2500 points", Toast.LENGTH_SHORT).show();
					}
					//! Klikom na treci kvadrat aktivnost se prebacuje na SubLevel3
					if (position == 2) {
						if (mTotalScore > 5499) {
						Intent myIntent = new Intent(gridView.getContext(),SubLevel3.class);
						startActivityForResult(myIntent, 0);
						} else Toast.makeText(ActivityMainLevel.this, "LOCKED, you need 5500 points", Toast.LENGTH_SHORT).show();

					}
					//! Klikon na cetvrti kvadrat aktivnost se prebacuje na SubLevel4
					if (position == 3) {
						if (mTotalScore > 8999) {
						Intent myIntent = new Intent(gridView.getContext(),SubLevel4.class);
						startActivityForResult(myIntent, 0);
						} else Toast.makeText(ActivityMainLevel.this, "LOCKED, you need 9000 points", Toast.LENGTH_SHORT).show();
					}

					// Positions 4 to 9 repeat the pattern: open when the score passes the
					// threshold, otherwise show a toast with that threshold.
					if (position == 4) {
						if (mTotalScore > 12999) {
						Intent myIntent = new Intent(gridView.getContext(),SubLevel5.class);
						startActivityForResult(myIntent, 0);
						} else Toast.makeText(ActivityMainLevel.this, "LOCKED, you need 13000 points", Toast.LENGTH_SHORT).show();
					}
					
					if (position == 5) {
						if (mTotalScore > 17499) {
						Intent myIntent = new Intent(gridView.getContext(),SubLevel6.class);
						startActivityForResult(myIntent, 0);
						} else Toast.makeText(ActivityMainLevel.this, "LOCKED, you need 17500 points", Toast.LENGTH_SHORT).show();
					}
					
					if (position == 6) {
						if (mTotalScore > 22499) {
						Intent myIntent = new Intent(gridView.getContext(),SubLevel7.class);
						startActivityForResult(myIntent, 0);
						} else Toast.makeText(ActivityMainLevel.this, "LOCKED, you need 22500 points", Toast.LENGTH_SHORT).show();
					}
					
					if (position == 7) {
						if (mTotalScore > 27999) {
						Intent myIntent = new Intent(gridView.getContext(),SubLevel8.class);
						startActivityForResult(myIntent, 0);
						} else Toast.makeText(ActivityMainLevel.this, "LOCKED, you need 28000 points", Toast.LENGTH_SHORT).show();
					}
					
					if (position == 8) {
						if (mTotalScore > 33999) {
						Intent myIntent = new Intent(gridView.getContext(),SubLevel9.class);
						startActivityForResult(myIntent, 0);
						} else Toast.makeText(ActivityMainLevel.this, "LOCKED, you need 34000 points", Toast.LENGTH_SHORT).show();
					}
					
					if (position == 9) {
						if (mTotalScore > 40499) {
						Intent myIntent = new Intent(gridView.getContext(),SubLevel10.class);
						startActivityForResult(myIntent, 0);
						} else Toast.makeText(ActivityMainLevel.this, "LOCKED, you need 40500 points", Toast.LENGTH_SHORT).show();
					}
			}
		});
	}

	/**
	 * Loads a banner into the adView from the layout. Banner failures are not checked here and do
	 * not affect the grid.
	 */
	private void LoadAds() {
		AdView adView = (AdView) findViewById(R.id.adView);
		// Create an ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// Load the adView with the ad request.
		adView.loadAd(adRequest);
	}

	//! Popunjavanje modela onim podacima koji su potrebni
	private void loadSlike() {
		//! biramo listu slika prema broju bodova
		
		if (mTotalScore <= 2499) {
		// The checks run in rising order and each match replaces the adapter, so the last
		// threshold passed wins. A score of 10000 passes 2499, 5499 and 8999 and ends with
		// cetvrti, which shows four unlocked tiles.
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, samoPrvi);
		}
		
		// Together with the "<= 2499" case, this covers every int value, so mAdapterMain is always
		// set when the method returns.
		if (mTotalScore > 2499) {
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, drugi);
		}
		
		if (mTotalScore > 5499) {
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, treci);
		}
		
		if (mTotalScore > 8999) {
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, cetvrti);
		}
		
		if (mTotalScore > 12999) {
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, peti);
		}
		
		if (mTotalScore > 17499) {
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, sesti);
		}
		
		if (mTotalScore > 22499) {
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, sedmi);
		}
		
		if (mTotalScore > 27999) {
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, osmi);
		}
		
		if (mTotalScore > 33999) {
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, deveti);
		}
		
		if (mTotalScore > 40499) {
		// Above 40499 every tile shows its unlocked image.
		mAdapterMain = new GridAdapterSubLevelMain(this, listNames, deseti);
		}
		
	}

	//! Priprema naziva nivoa i lista slika za svaki broj otkljucanih nivoa
	public void prepareList() {
		// Ten names, one per tile; each image list also has ten entries, so positions line up
		// between names and images.
		listNames = new ArrayList<String>();
		listNames.add("Level 1");
		listNames.add("Level 2");
		listNames.add("Level 3");
		listNames.add("Level 4");
		listNames.add("Level 5");
		listNames.add("Level 6");
		listNames.add("Level 7");
		listNames.add("Level 8");
		listNames.add("Level 9");
		listNames.add("Level 10");

		// Only level 1 is unlocked; the remaining nine tiles reuse the level2lck locked image.
		samoPrvi = new ArrayList<Integer>();
		samoPrvi.add(R.drawable.level1);
		samoPrvi.add(R.drawable.level2lck);
		samoPrvi.add(R.drawable.level2lck);
		samoPrvi.add(R.drawable.level2lck);
		samoPrvi.add(R.drawable.level2lck);
		samoPrvi.add(R.drawable.level2lck);
		samoPrvi.add(R.drawable.level2lck);
		samoPrvi.add(R.drawable.level2lck);
		samoPrvi.add(R.drawable.level2lck);
		samoPrvi.add(R.drawable.level2lck);

		drugi = new ArrayList<Integer>();
		drugi.add(R.drawable.level1);
		drugi.add(R.drawable.level2);
		drugi.add(R.drawable.level2lck);
		drugi.add(R.drawable.level2lck);
		drugi.add(R.drawable.level2lck);
		drugi.add(R.drawable.level2lck);
		drugi.add(R.drawable.level2lck);
		drugi.add(R.drawable.level2lck);
		drugi.add(R.drawable.level2lck);
		drugi.add(R.drawable.level2lck);

		treci = new ArrayList<Integer>();
		treci.add(R.drawable.level1);
		treci.add(R.drawable.level2);
		treci.add(R.drawable.level3);
		treci.add(R.drawable.level2lck);
		treci.add(R.drawable.level2lck);
		treci.add(R.drawable.level2lck);
		treci.add(R.drawable.level2lck);
		treci.add(R.drawable.level2lck);
		treci.add(R.drawable.level2lck);
		treci.add(R.drawable.level2lck);

		cetvrti = new ArrayList<Integer>();
		cetvrti.add(R.drawable.level1);
		cetvrti.add(R.drawable.level2);
		cetvrti.add(R.drawable.level3);
		cetvrti.add(R.drawable.level4);
		cetvrti.add(R.drawable.level2lck);
		cetvrti.add(R.drawable.level2lck);
		cetvrti.add(R.drawable.level2lck);
		cetvrti.add(R.drawable.level2lck);
		cetvrti.add(R.drawable.level2lck);
		cetvrti.add(R.drawable.level2lck);
		
		peti = new ArrayList<Integer>();
		peti.add(R.drawable.level1);
		peti.add(R.drawable.level2);
		peti.add(R.drawable.level3);
		peti.add(R.drawable.level4);
		peti.add(R.drawable.level5);
		peti.add(R.drawable.level2lck);
		peti.add(R.drawable.level2lck);
		peti.add(R.drawable.level2lck);
		peti.add(R.drawable.level2lck);
		peti.add(R.drawable.level2lck);
		
		sesti = new ArrayList<Integer>();
		sesti.add(R.drawable.level1);
		sesti.add(R.drawable.level2);
		sesti.add(R.drawable.level3);
		sesti.add(R.drawable.level4);
		sesti.add(R.drawable.level5);
		sesti.add(R.drawable.level6);
		sesti.add(R.drawable.level2lck);
		sesti.add(R.drawable.level2lck);
		sesti.add(R.drawable.level2lck);
		sesti.add(R.drawable.level2lck);
		
		sedmi = new ArrayList<Integer>();
		sedmi.add(R.drawable.level1);
		sedmi.add(R.drawable.level2);
		sedmi.add(R.drawable.level3);
		sedmi.add(R.drawable.level4);
		sedmi.add(R.drawable.level5);
		sedmi.add(R.drawable.level6);
		sedmi.add(R.drawable.level7);
		sedmi.add(R.drawable.level2lck);
		sedmi.add(R.drawable.level2lck);
		sedmi.add(R.drawable.level2lck);
		
		osmi = new ArrayList<Integer>();
		osmi.add(R.drawable.level1);
		osmi.add(R.drawable.level2);
		osmi.add(R.drawable.level3);
		osmi.add(R.drawable.level4);
		osmi.add(R.drawable.level5);
		osmi.add(R.drawable.level6);
		osmi.add(R.drawable.level7);
		osmi.add(R.drawable.level8);
		osmi.add(R.drawable.level2lck);
		osmi.add(R.drawable.level2lck);
		
		deveti = new ArrayList<Integer>();
		deveti.add(R.drawable.level1);
		deveti.add(R.drawable.level2);
		deveti.add(R.drawable.level3);
		deveti.add(R.drawable.level4);
		deveti.add(R.drawable.level5);
		deveti.add(R.drawable.level6);
		deveti.add(R.drawable.level7);
		deveti.add(R.drawable.level8);
		deveti.add(R.drawable.level9);
		deveti.add(R.drawable.level2lck);
		
		deseti = new ArrayList<Integer>();
		deseti.add(R.drawable.level1);
		deseti.add(R.drawable.level2);
		deseti.add(R.drawable.level3);
		deseti.add(R.drawable.level4);
		deseti.add(R.drawable.level5);
		deseti.add(R.drawable.level6);
		deseti.add(R.drawable.level7);
		deseti.add(R.drawable.level8);
		deseti.add(R.drawable.level9);
		// The last list has no locked images.
		deseti.add(R.drawable.level10);
	}

	@Override
	public void onRestart() {
		super.onRestart();  // Always call the superclass method first
		// Finishing and relaunching with the same intent makes onCreate run again, so the score,
		// tile images and click gates reflect any points earned while another screen was in front.
		finish();
		startActivity(getIntent());

	}
	

}
