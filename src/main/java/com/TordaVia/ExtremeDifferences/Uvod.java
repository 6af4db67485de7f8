/*
 * Shows an intro screen with scrollable text until the player opts out. The boolean
 * "my_first_time" in the private "MyPrefsFile" preferences is true by default, and on each launch
 * it decides whether to stay here or go straight to HomeActivity. Ticking the checkbox sets it to
 * false, and the Play button moves on to HomeActivity.
 */
package com.TordaVia.ExtremeDifferences;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melvotia.extremedifferences.R;

public class Uvod extends Activity {
	SharedPreferences prefs = null;
 
	final String PREFS_NAME = "MyPrefsFile";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uvod);

		SharedPreferences settings = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);

		// A Boolean value signals whether the intro should still be shown;
		// it defaults to true until the user ticks the checkbox.

		if (settings.getBoolean("my_first_time", true)) {

			Log.d("Comments", "First time");
			
		}else{
			Intent play = new Intent(Uvod.this, HomeActivity.class);
			startActivity(play);
			// finish() does not end onCreate, so initialize() and cekboks() below still run on
			// this path.
			finish();
		}
		
		initialize();
		cekboks();
	}

	private void initialize() {
		TextView textview = (TextView) findViewById(R.id.TEXT_STATUS_ID);
		// Lets the intro text scroll inside the TextView itself.
		textview.setMovementMethod(new ScrollingMovementMethod());
 
		Button plej = (Button) findViewById(R.id.btnPlay);
		plej.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent play = new Intent(Uvod.this, HomeActivity.class);
				startActivity(play);
				finish();
			}
		});
		
		
	}

	private void cekboks(){
		CheckBox chkDontShow = (CheckBox) findViewById(R.id.checkBox1);
		chkDontShow.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	           CheckBox cb = (CheckBox) v;
	           // Only ticking the box writes the flag. Unticking it later leaves the flag false,
	           // so the intro stays skipped once opted out. commit() writes the value
	           // synchronously before returning.
	           if (cb.isChecked() == true) {
	        	   // skip the intro on the next launches
	        	   SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	        	   settings.edit().putBoolean("my_first_time", false).commit();
	        	}   
	        }
	    });
	}
 
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
 
}
