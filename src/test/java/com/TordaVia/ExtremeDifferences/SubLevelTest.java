/*
 * Checks that every sub-level grid lists ten stage tiles and maps a tile position to the global
 * stage (level - 1) * 10 + position + 1. It also checks that picking a tile resets the stored time
 * to the full duration and that the grid closes as it opens the play screen.
 */
package com.TordaVia.ExtremeDifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.melvotia.extremedifferences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubLevelTest {

	private static Activity open(int level) {
		return Robolectric.buildActivity(AppFlow.SUB_LEVELS[level - 1]).setup().get();
	}

	@Test
	public void tileStoresGlobalStageAndOpensPlay() {
		Context context = RuntimeEnvironment.getApplication();
		Prefs.setTotalsPref(context, 2500);
		Activity grid = open(2);
		assertEquals("Level 2", AppFlow.text(grid, R.id.nazivPodnivoa));
		assertEquals("Score : 2500", AppFlow.text(grid, R.id.bodovi));
		GridView gridView = grid.findViewById(R.id.gridView1);
		assertEquals(10, gridView.getAdapter().getCount());
		// The fifth tile of level 2 is labelled "2.5", the level followed by the position plus
		// one.
		assertEquals("2.5", ((TextView) gridView.getChildAt(4).findViewById(R.id.textView1)).getText());

		shadowOf(gridView).performItemClick(4);
		// (2 - 1) * 10 + 4 + 1 = 15.
		assertEquals(15, Prefs.getStagePref(context));
		assertTrue(grid.isFinishing());
		AppFlow.follow(grid, PlayActivity.class);
	}

	/** Every grid maps its first and last tile to its own ten stages, after clearing the last stage's values. */
	@Test
	public void eachGridHasItsOwnStages() {
		Context context = RuntimeEnvironment.getApplication();
		int full = context.getResources().getInteger(R.integer.levelDuration) * 1000;
		for (int level = 1; level <= 10; level++) {
			for (int position : new int[] { 0, 9 }) {
				// A value other than the default, so the reset to the full duration shows up.
				Prefs.setResumePref(context, 1234);
				Activity grid = open(level);
				shadowOf((GridView) grid.findViewById(R.id.gridView1)).performItemClick(position);
				// For example, level 10 at position 9 gives 9 * 10 + 9 + 1 = 100.
				assertEquals((level - 1) * 10 + position + 1, Prefs.getStagePref(context));
				assertEquals(full, Prefs.getResumePref(context));
			}
		}
	}
}
