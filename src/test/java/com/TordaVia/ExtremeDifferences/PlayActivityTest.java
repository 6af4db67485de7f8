/*
 * Plays stages reached from the grid tiles as a player would, tapping each difference at the
 * coordinates in the shipped data file. It checks the score and hit counts, the move to the next
 * stage, the loss when time runs out, and that stage 100 ends without starting another. Each
 * difference found is expected to add 100 points, and each stage used here has five differences.
 */
package com.TordaVia.ExtremeDifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.melvotia.extremedifferences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The tile stores its stage in Prefs, which PlayActivity reads, and the test then follows the
	 * play screen that the grid started.
	 */
	private Activity fromTile(Class<? extends Activity> subLevel, int position) {
		Activity grid = Robolectric.buildActivity(subLevel).setup().get();
		shadowOf((GridView) grid.findViewById(R.id.gridView1)).performItemClick(position);
		return AppFlow.follow(grid, PlayActivity.class).get();
	}

	/** Plays stages 1 to 5 from the first tile, each difference on alternating pictures. */
	@Test
	public void playingStagesRaisesScoreAndOpensLevels() throws Exception {
		Activity play = fromTile(SubLevel1.class, 0);
		// The stage's own 80x60 picture, not the launcher icon that stands in for a missing one
		ImageView picture = play.findViewById(R.id.gameimage2);
		// The width of 80 tells the stage's own picture apart from the launcher-icon fallback.
		assertEquals(80, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
		int score = 0;
		// Each finished stage starts the next play screen, which the end of the loop follows. Five
		// stages of five hits at 100 each give 2500, level 2's threshold, so tile 1 then opens
		// SubLevel2.
		for (int stage = 1; stage <= 5; stage++) {
			int[][] differences = AppFlow.differences(play, stage);
			for (int i = 0; i < differences.length; i++) {
				// Alternating pictures shows that either one counts, since both share one listener
				// and taps are given in percent.
				AppFlow.tap(play, i % 2 == 0 ? R.id.gameimage1 : R.id.gameimage2, differences[i][0], differences[i][1]);
				score += 100;
				assertEquals("Score : " + score, AppFlow.text(play, R.id.scoreCount));
				assertEquals((i + 1) + "/5", AppFlow.text(play, R.id.hitCount));
			}
			assertEquals(context.getString(R.string.success), ShadowToast.getTextOfLatestToast());
			assertTrue(play.isFinishing());
			assertEquals(stage + 1, Prefs.getStagePref(context));
			play = AppFlow.follow(play, PlayActivity.class).get();
		}

		Activity levels = Robolectric.buildActivity(ActivityMainLevel.class).setup().get();
		assertEquals("Score : 2500", AppFlow.text(levels, R.id.bodovi));
		shadowOf((GridView) levels.findViewById(R.id.gridView1)).performItemClick(1);
		AppFlow.follow(levels, SubLevel2.class);
	}

	@Test
	public void missAndRepeatedTapScoreNothing() throws Exception {
		// Tile 4 of level 3 is stage (3 - 1) * 10 + 4 + 1 = 25.
		Activity play = fromTile(SubLevel3.class, 4);
		int[] first = AppFlow.differences(play, 25)[0];
		// The corner is expected to lie farther than hitCircle from every difference of stage 25,
		// so it misses.
		AppFlow.tap(play, R.id.gameimage2, 0, 0);
		assertEquals("0/5", AppFlow.text(play, R.id.hitCount));
		AppFlow.tap(play, R.id.gameimage1, first[0], first[1]);
		// The same spot on the other picture finds that difference's bit already set, so it scores
		// nothing more.
		AppFlow.tap(play, R.id.gameimage2, first[0], first[1]);
		assertEquals("1/5", AppFlow.text(play, R.id.hitCount));
		assertEquals(100, Prefs.getTotalsPref(context));
	}

	@Test
	public void stageIsLostWhenTimeRunsOut() throws Exception {
		// Tile 1 of level 1 is stage 2; one hit is made so that the later check shows the loss
		// clears it.
		Activity play = fromTile(SubLevel1.class, 1);
		int[] first = AppFlow.differences(play, 2)[0];
		AppFlow.tap(play, R.id.gameimage1, first[0], first[1]);

		// Sixty ticks take 60000 to 0; after 59 of them 1000 ms remain and the stage is still
		// running.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertFalse(play.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(play.isFinishing());
		assertEquals(context.getString(R.string.youlose), ShadowToast.getTextOfLatestToast());
		assertEquals(0, Prefs.getHitsPref(context));
		// With the stored time removed, the getter gives back the full 60000.
		assertEquals(60000, Prefs.getResumePref(context));
		assertNull(shadowOf(play).getNextStartedActivity());
	}

	@Test
	public void lastStageJustCloses() throws Exception {
		// Tile 9 of level 10 is stage 100, the last one.
		Activity play = fromTile(SubLevel10.class, 9);
		for (int[] difference : AppFlow.differences(play, 100)) {
			AppFlow.tap(play, R.id.gameimage1, difference[0], difference[1]);
		}
		assertTrue(play.isFinishing());
		// Five differences at 100 each give 500 from a fresh total of 0.
		assertEquals(500, Prefs.getTotalsPref(context));
		assertNull(shadowOf(play).getNextStartedActivity());
	}
}
