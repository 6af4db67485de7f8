package com.TordaVia.ExtremeDifferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.TordaVia.ExtremeDifferences.utility.Common;
import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.melvotia.extremedifferences.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//! Igra jedne etape: dve slike, razlike se traze dodirom pre isteka vremena
public class PlayActivity extends Activity {

	//! The running play screen; Pauza closes it when a new game starts
	public static Activity fa;

	//! One line per stage in the assets, each difference an x,y pair in percent of the picture
	private static final String DIFFERENCES = "differences.txt";
	/**
	 * This is the stage of the last tile of the last grid; finishing it starts no further stage.
	 */
	private static final int LAST_STAGE = 100;

	private int mStage;
	/**
	 * Each row holds one difference as an x,y pair in percent, 0 to 100.
	 */
	private int[][] mDifferences;
	//! Found differences, one bit each
	private int mHits;
	private int mHitCircle;
	private int mScoreIncrement;
	private TextView mScoreCount;
	private TextView mHitCount;
	private ProgressBar mProgressBar;
	private final Handler mHandler = new Handler();
	//! Remaining time in ms, counted down a second at a time
	private int mRemaining;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		fa = this;

		// The intent has no extras: the grids store the stage in Prefs.
		mStage = Prefs.getStagePref(getApplicationContext());
		mDifferences = loadDifferences(mStage);
		// Hits are read from Prefs like the stage, so found differences survive this screen being
		// created again.
		mHits = Prefs.getHitsPref(getApplicationContext());
		mHitCircle = getResources().getInteger(R.integer.hitCircle);
		mScoreIncrement = getResources().getInteger(R.integer.scoreIncrement);

		// Pictures are named by stage: stage 7 reads imageLocation + "7a.png" and "7b.png".
		String location = getString(R.string.imageLocation) + mStage;
		ImageView image1 = (ImageView) findViewById(R.id.gameimage1);
		ImageView image2 = (ImageView) findViewById(R.id.gameimage2);
		image1.setImageBitmap(Common.loadImageFromAsset(this, location + "a.png"));
		image2.setImageBitmap(Common.loadImageFromAsset(this, location + "b.png"));
		// Both pictures share one listener, so a difference counts when tapped on either side.
		image1.setOnTouchListener(mTouch);
		image2.setOnTouchListener(mTouch);

		mScoreCount = (TextView) findViewById(R.id.scoreCount);
		mHitCount = (TextView) findViewById(R.id.hitCount);
		mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
		// levelDuration is in seconds; 60 becomes a bar of 60000 ms, the same value as the Prefs
		// default.
		mProgressBar.setMax(getResources().getInteger(R.integer.levelDuration) * 1000);
		showStatus();

		findViewById(R.id.pauza).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(PlayActivity.this, Pauza.class));
			}
		});
	}

	//! The clock runs on from the time stored in Prefs
	@Override
	protected void onResume() {
		super.onResume();
		mRemaining = Prefs.getResumePref(getApplicationContext());
		mProgressBar.setProgress(mRemaining);
		// The first tick comes a full second after resuming. With 40000 ms left, the stage is lost
		// after 40 seconds of play.
		mHandler.postDelayed(mTick, 1000);
	}

	//! The clock stops and the remaining time is stored, unless this stage is over
	@Override
	protected void onPause() {
		super.onPause();
		// With the tick removed, time does not run while Pauza or another screen is on top.
		mHandler.removeCallbacks(mTick);
		// A finishing stage has already cleared its values on loss or win, and storing here would
		// write the time back.
		if (!isFinishing()) {
			Prefs.setResumePref(getApplicationContext(), mRemaining);
		}
	}

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// Starting from 60000, the 60th tick reaches 0, so a full stage lasts 60 seconds.
			mRemaining -= 1000;
			mProgressBar.setProgress(mRemaining);
			if (mRemaining > 0) {
				mHandler.postDelayed(this, 1000);
				return;
			}
			// Time is up: the stage is lost.
			Toast.makeText(PlayActivity.this, R.string.youlose, Toast.LENGTH_SHORT).show();
			// The clear runs before finish, so the next stage reads full time and no hits. onPause
			// then sees isFinishing and stores nothing.
			Prefs.clearPref(getApplicationContext());
			finish();
		}
	};

	private final View.OnTouchListener mTouch = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The touch becomes percent of the view, the same scale as the file, so any
				// picture size works. For example, x 40 on a 200 px wide view is 20.
				tap(event.getX() * 100 / v.getWidth(), event.getY() * 100 / v.getHeight());
			}
			// Returning true for every action keeps the whole gesture on this view.
			return true;
		}
	};

	//! A tap within hitCircle of a difference not yet found marks it and adds to the score
	private void tap(float x, float y) {
		// Bit i stands for difference i, so a stage can hold at most 32 differences. Only the
		// first unfound difference in range counts, so one tap scores once at most.
		for (int i = 0; i < mDifferences.length; i++) {
			if ((mHits & (1 << i)) == 0
					&& Math.hypot(x - mDifferences[i][0], y - mDifferences[i][1]) <= mHitCircle) {
				mHits |= 1 << i;
				// Each hit is saved at once, so the score and the hits outlive this screen
				// mid-stage.
				Prefs.setHitsPref(getApplicationContext(), mHits);
				Prefs.setTotalsPref(getApplicationContext(),
						Prefs.getTotalsPref(getApplicationContext()) + mScoreIncrement);
				showStatus();
				// The stage is won once every difference's bit is set.
				if (Integer.bitCount(mHits) == mDifferences.length) {
					nextStage();
				}
				return;
			}
		}
	}

	//! All differences found: the next stage starts the way the grids start one
	private void nextStage() {
		Toast.makeText(this, R.string.success, Toast.LENGTH_SHORT).show();
		// The values are cleared before the next screen starts, so it reads full time and no hits.
		// finish runs before onPause, so the time is not stored again.
		Prefs.clearPref(getApplicationContext());
		// At stage 100 nothing new starts; the screen just closes.
		if (mStage < LAST_STAGE) {
			Prefs.setStagePref(getApplicationContext(), mStage + 1);
			startActivity(new Intent(this, PlayActivity.class));
		}
		finish();
	}

	private void showStatus() {
		mScoreCount.setText(getResources().getString(R.string.score) + " : "
				+ Integer.toString(Prefs.getTotalsPref(getApplicationContext())));
		// This shows found/total, for example "2/5".
		mHitCount.setText(Integer.bitCount(mHits) + "/" + mDifferences.length);
	}

	/**
	 * Stage is 1-based: stage n reads line n, and stage must not exceed the file's line count.
	 * Pairs are split on single spaces and coordinates on commas.
	 */
	private int[][] loadDifferences(int stage) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(DIFFERENCES)));
			String line = null;
			for (int i = 0; i < stage; i++) {
				line = reader.readLine();
			}
			reader.close();
			String[] pairs = line.trim().split(" ");
			int[][] differences = new int[pairs.length][];
			for (int i = 0; i < pairs.length; i++) {
				String[] xy = pairs[i].split(",");
				differences[i] = new int[] { Integer.parseInt(xy[0]), Integer.parseInt(xy[1]) };
			}
			return differences;
		} catch (IOException ex) {
			// The error is rethrown unchecked because onCreate cannot throw IOException.
			throw new RuntimeException(ex);
		}
	}
}
