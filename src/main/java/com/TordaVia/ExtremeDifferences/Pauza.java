/*
 * Pause and menu screen with buttons to start a new game, pick a level, open help or resume.
 * onCreate converts the level duration resource to milliseconds, starts an interstitial ad load
 * that shows itself when ready, and wires the buttons. The Resume button is visible only when the
 * stored resume value differs from the full duration; this is checked in both onCreate and
 * onRestart. The options menu handles share, Facebook, exit with confirmation, and help.
 */
package com.TordaVia.ExtremeDifferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melvotia.extremedifferences.R;

import java.util.Timer;

public class Pauza extends Activity {

	private InterstitialAd interstitial;
	private Button mBtnStart;
	private Button mBtnResume;
	private Button mBtnSelStage;
	private Button mBtnHelp;
	/**
	 * Full level duration after scaling by 1000, compared for equality with the stored resume
	 * value.
	 */
	private int mLevelDuration;
	/**
	 * Static, so this value is shared by every instance and survives the activity being destroyed.
	 */
	private static  boolean isExitMenuClicked;
	private static boolean displayAd;
	private Button clrScore;
	private Timer myTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pauza);
		
		mLevelDuration = this.getResources().getInteger(R.integer.levelDuration);
		
		// Scaled by 1000 to match the units of the resume value it is compared with below; for
		// example, 60 becomes 60000.
		mLevelDuration = mLevelDuration * 1000;
	
		// The ad load starts before the buttons are wired; the listener shows the ad whenever
		// loading finishes.
		inters();
		
		mBtnStart = (Button) findViewById(R.id.btnStartpauza);
		mBtnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Saved progress is cleared before the stage is set to 1, so the new PlayActivity
				// starts from stage 1.
				Prefs.clearPrefSve(getApplicationContext());
				Prefs.setStagePref(getApplicationContext(),1);

				// Precondition: this screen was opened from a running PlayActivity, because its
				// static fa is used without a null check. Finishing it first avoids keeping two
				// game screens.
				PlayActivity.fa.finish();
				Intent play = new Intent(Pauza.this,	PlayActivity.class);
				startActivity(play);
				// Closing the pause screen means Back from the new game does not return here.
				finish();
			}
		});

		mBtnSelStage = (Button) findViewById(R.id.btnPickStagepauza);
		mBtnSelStage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Resets progress and stage, then opens the level grid. This screen is not
				// finished, so it stays on the back stack.
				Prefs.clearPref(getApplicationContext());
				Prefs.setStagePref(getApplicationContext(), 1);

				Intent play = new Intent(Pauza.this,
						ActivityMainLevel.class);
				startActivity(play);
			}
		});

		mBtnHelp = (Button) findViewById(R.id.btnHelp);
		mBtnHelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent help = new Intent(Pauza.this,
						Help.class);
				startActivity(help);
			}
		});

		mBtnResume = (Button) findViewById(R.id.btnResumepauza);
		mBtnResume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resume simply closes this screen, returning to the activity beneath it.
				finish();
			}
		});

		// The button is hidden exactly when the resume value equals the full duration in
		// milliseconds; any other value shows it. INVISIBLE keeps its layout space.
		if (	Prefs.getResumePref(getApplicationContext()) == mLevelDuration ) {
			mBtnResume.setVisibility(View.INVISIBLE);
		} else {
			mBtnResume.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;

		String thisClassName = this.getClass().getName();
		String thisPackageName = this.getPackageName();

		// Share sends plain text through a chooser; the Facebook item opens FacebookActivity
		// unless this class is already that activity.
		if (item.getItemId() == R.id.share) {
			if(thisClassName.equals(thisPackageName))
			{
				result = super.onOptionsItemSelected(item);
			}
			else {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");

				sharingIntent.putExtra(Intent.EXTRA_TITLE,"Pebble Games app");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
				sharingIntent.putExtra(Intent.EXTRA_TEXT,
						"I have tried this app, and i can reccomend it to you!   https://play.google.com/store/apps/details?id=com.example.spotdifferences");

				startActivity(Intent.createChooser(sharingIntent, "Share URL"));
			}
		} else if (item.getItemId() == R.id.facebook) {
				if (thisClassName.equals(thisPackageName + ".FacebookActivity")) {
					result = super.onOptionsItemSelected(item);
				} else {

					Intent i = new Intent(this, FacebookActivity.class);
					startActivity(i);
				} 
		} else
		if (item.getItemId() == R.id.exit) {
			String title = "Exit Game";
			String message = "Are you sure you want to exit the app?";

			String buttonYesString = "Yes";
			String buttonNoString = "No";

			// Exit asks for confirmation: Yes calls finishAffinity to close this task's
			// activities, and No has no listener, so it only dismisses the dialog.
			isExitMenuClicked = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(title);
			builder.setMessage(message);
			builder.setCancelable(true);
			builder.setPositiveButton(buttonYesString,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isExitMenuClicked = true;
							finishAffinity();
						}
					});

			builder.setNegativeButton(buttonNoString, null);
			builder.show();

			result = true;
		} else if (item.getItemId() == R.id.help) {

			Intent i = new Intent(this, Help.class);
			startActivity(i);
		} else {
			// Unknown items go to the framework; the handled branches above return true.
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	
	@Override
	protected void onRestart() {
	    super.onRestart();  // Always call the superclass method first
	    
	    // Repeats the onCreate check because the resume value may have changed while another
	    // screen was in front; mLevelDuration is still set from onCreate.
	    if (	Prefs.getResumePref(getApplicationContext()) == mLevelDuration) {
			mBtnResume.setVisibility(View.INVISIBLE);
		} else {
			mBtnResume.setVisibility(View.VISIBLE);
		}

	 
	}
	
	public void inters() {
		// The interstitial uses the ad unit id from resources and shows itself from onAdLoaded
		// through displayInterstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_no));
		
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Set the AdListener.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}
	
	// Shows the interstitial if it has finished loading.
	public void displayInterstitial() {
	  // The loaded check stops show from being called before the ad is ready.
	  if (interstitial.isLoaded()) {
	    interstitial.show();
	  }
	}
}
