package com.TordaVia.ExtremeDifferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.melvotia.extremedifferences.R;

/**
 * Home screen after the intro: a new game from stage 1, or the level grid to pick a stage.
 */
public class HomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// Starts a new game the way Pauza's Start does; no game is running yet to close.
		Button start = (Button) findViewById(R.id.btnStart);
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing has to come first because clearPrefSve also removes the stage, which
				// would wipe a stage set before it. It also zeroes the total score.
				Prefs.clearPrefSve(getApplicationContext());
				Prefs.setStagePref(getApplicationContext(), 1);

				startActivity(new Intent(HomeActivity.this, PlayActivity.class));
			}
		});

		Button pickStage = (Button) findViewById(R.id.btnPickStage);
		pickStage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The level grid leaves the saved progress as it is.
				startActivity(new Intent(HomeActivity.this, ActivityMainLevel.class));
			}
		});
	}
}
