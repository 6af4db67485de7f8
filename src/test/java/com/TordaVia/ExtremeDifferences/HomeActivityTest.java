/*
 * Checks Home's two buttons: Start wipes the saved progress and begins stage 1 with a zero score,
 * whatever was stored before, and Pick stage opens the level grid.
 */
package com.TordaVia.ExtremeDifferences;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.melvotia.extremedifferences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void startBeginsNewGameOnStageOne() {
		Context context = RuntimeEnvironment.getApplication();
		// Values other than the defaults, so the asserts show that Start cleared and reset them
		// and did not just read defaults.
		Prefs.setTotalsPref(context, 700);
		Prefs.setStagePref(context, 42);

		Activity play = AppFlow.newGame().get();
		assertEquals(1, Prefs.getStagePref(context));
		assertEquals(0, Prefs.getTotalsPref(context));
		assertEquals("Score : 0", AppFlow.text(play, R.id.scoreCount));
		// Stage 1 has five differences in the data file, and none is found yet.
		assertEquals("0/5", AppFlow.text(play, R.id.hitCount));
	}

	@Test
	public void pickStageOpensLevelGrid() {
		Activity home = AppFlow.home();
		AppFlow.click(home, R.id.btnPickStage);
		AppFlow.follow(home, ActivityMainLevel.class);
	}
}
