/*
 * Checks the level grid against the saved total score: the score label, the lock on each of levels
 * 2 to 10 at one point below its threshold, the unlock at the threshold, and that coming back to
 * the screen makes it restart itself. Each grid is built after the total is written into Prefs, so
 * every build sees that score.
 */
package com.TordaVia.ExtremeDifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.melvotia.extremedifferences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainLevelTest {

	/**
	 * Minimum total score per level, with level 1 at index 0 and needing 0; for example, level 4
	 * (index 3) needs 9000.
	 */
	private static final int[] THRESHOLDS = { 0, 2500, 5500, 9000, 13000, 17500, 22500, 28000, 34000, 40500 };
	/**
	 * The unlocked tile drawable per level, with index 0 for level 1.
	 */
	private static final int[] OPEN = { R.drawable.level1, R.drawable.level2, R.drawable.level3,
			R.drawable.level4, R.drawable.level5, R.drawable.level6, R.drawable.level7,
			R.drawable.level8, R.drawable.level9, R.drawable.level10 };

	/**
	 * The score must be stored before setup, which runs create, start and resume.
	 */
	private static ActivityMainLevel grid(int score) {
		Prefs.setTotalsPref(RuntimeEnvironment.getApplication(), score);
		return Robolectric.buildActivity(ActivityMainLevel.class).setup().get();
	}

	private static int tileImage(Activity grid, int position) {
		GridView gridView = grid.findViewById(R.id.gridView1);
		// A null convertView makes the adapter build a fresh cell, and Robolectric records which
		// drawable resource the cell's image was made from.
		ImageView image = gridView.getAdapter().getView(position, null, gridView).findViewById(R.id.imageView1);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsScoreAndOpensFirstLevel() {
		Activity grid = grid(300);
		assertEquals("Score : 300", AppFlow.text(grid, R.id.bodovi));
		shadowOf((GridView) grid.findViewById(R.id.gridView1)).performItemClick(0);
		AppFlow.follow(grid, SubLevel1.class);
	}

	/** At one point below each threshold the tile is locked and refuses; at the threshold it opens. */
	@Test
	public void eachLevelOpensAtItsThreshold() {
		// Starts at index 1 because level 1 has threshold 0 and has no score below it. For index
		// 3: at 8999, tile 3 shows level2lck, tile 2 shows level3, a click toasts "LOCKED, you
		// need 9000 points", and at 9000 tile 3 shows level4 and opens SubLevel4.
		for (int level = 1; level < 10; level++) {
			Activity below = grid(THRESHOLDS[level] - 1);
			// Every locked tile is expected to use the same level2lck drawable, whatever its
			// level.
			assertEquals(R.drawable.level2lck, tileImage(below, level));
			assertEquals(OPEN[level - 1], tileImage(below, level - 1));
			shadowOf((GridView) below.findViewById(R.id.gridView1)).performItemClick(level);
			assertEquals("LOCKED, you need " + THRESHOLDS[level] + " points", ShadowToast.getTextOfLatestToast());
			// A refused click must start no screen at all.
			assertNull(shadowOf(below).getNextStartedActivity());

			Activity at = grid(THRESHOLDS[level]);
			assertEquals(OPEN[level], tileImage(at, level));
			shadowOf((GridView) at.findViewById(R.id.gridView1)).performItemClick(level);
			AppFlow.follow(at, AppFlow.SUB_LEVELS[level]);
		}
	}

	@Test
	public void comingBackRebuildsGrid() {
		ActivityController<ActivityMainLevel> controller = Robolectric.buildActivity(ActivityMainLevel.class).setup();
		// Pause, stop and restart act as the player coming back to this screen; the test expects
		// it to finish and start a fresh copy of itself.
		controller.pause().stop().restart();
		assertTrue(controller.get().isFinishing());
		AppFlow.follow(controller.get(), ActivityMainLevel.class);
	}
}
