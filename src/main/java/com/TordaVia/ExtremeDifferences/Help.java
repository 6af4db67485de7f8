/*
 * Shows the fixed how-to-play layout and has no logic beyond setting that content.
 */
package com.TordaVia.ExtremeDifferences;

import android.app.Activity;
import android.os.Bundle;

import com.melvotia.extremedifferences.R;

/**
 * Help screen: how to play.
 */
public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
