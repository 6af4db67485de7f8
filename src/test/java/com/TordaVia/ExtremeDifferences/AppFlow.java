package com.TordaVia.ExtremeDifferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melvotia.extremedifferences.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Runs the app the way a player does: from the launcher, following each screen's intents. */
final class AppFlow {

	/** The stage grids of levels 1 to 10. */
	@SuppressWarnings("unchecked")
	static final Class<? extends Activity>[] SUB_LEVELS = new Class[] { SubLevel1.class, SubLevel2.class,
			SubLevel3.class, SubLevel4.class, SubLevel5.class, SubLevel6.class, SubLevel7.class,
			SubLevel8.class, SubLevel9.class, SubLevel10.class };

	private AppFlow() {
	}

	/** Starts the screen that {@code from} started last, which must be {@code expected}. */
	static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
		// This fails on a different screen. With no started intent, the lookup itself throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// The new screen gets the same intent, with its extras.
		return Robolectric.buildActivity(expected, intent).setup();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Uvod's Play: the home screen. */
	static HomeActivity home() {
		Uvod uvod = Robolectric.buildActivity(Uvod.class).setup().get();
		click(uvod, R.id.btnPlay);
		return follow(uvod, HomeActivity.class).get();
	}

	/** Home's Start: a new game on stage 1. */
	static ActivityController<PlayActivity> newGame() {
		HomeActivity home = home();
		click(home, R.id.btnStart);
		return follow(home, PlayActivity.class);
	}

	/** The play screen's pause button, with the play screen paused behind the menu as Android does. */
	static Activity pause(ActivityController<PlayActivity> play) {
		AppFlow.click(play.get(), R.id.pauza);
		// Pausing the play screen stops its clock and stores the remaining time, which Pauza
		// reads.
		play.pause();
		return AppFlow.follow(play.get(), Pauza.class).get();
	}

	/** Taps the picture at x,y percent of its size. */
	static void tap(Activity play, int imageId, int x, int y) {
		View image = play.findViewById(imageId);
		// A single ACTION_DOWN is enough, since PlayActivity reacts only to that.
		long now = SystemClock.uptimeMillis();
		// Percent is turned into pixels, the reverse of PlayActivity's scaling: 40 on a 200 px
		// wide view is 80 px.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				x * image.getWidth() / 100f, y * image.getHeight() / 100f, 0);
		image.dispatchTouchEvent(down);
	}

	/** The differences of a stage, read from the data file the game ships with. */
	static int[][] differences(Activity activity, int stage) throws IOException {
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(activity.getAssets().open("differences.txt")));
		String line = null;
		for (int i = 0; i < stage; i++) {
			line = reader.readLine();
		}
		reader.close();
		String[] pairs = line.trim().split(" ");
		int[][] result = new int[pairs.length][2];
		for (int i = 0; i < pairs.length; i++) {
			String[] xy = pairs[i].split(",");
			result[i][0] = Integer.parseInt(xy[0]);
			result[i][1] = Integer.parseInt(xy[1]);
		}
		return result;
	}

	static String text(Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}
}
