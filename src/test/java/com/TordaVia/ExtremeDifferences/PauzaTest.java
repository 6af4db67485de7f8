/*
 * Drives the pause menu from a real game and checks each control: Start closes the running game
 * and begins a fresh one; Resume appears only once time was used and brings that time back; Pick
 * stage and Help open their screens; Share builds a chooser; and Exit asks before closing the
 * task. Time passes only by idling Robolectric's main looper, which runs PlayActivity's one-second
 * ticks.
 */
package com.TordaVia.ExtremeDifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.melvotia.extremedifferences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PauzaTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void startBeginsNewGameAndClosesRunningOne() throws Exception {
		ActivityController<PlayActivity> play = AppFlow.newGame();
		// One hit on stage 1 and a stage changed to 7, so the later asserts show that Start zeroed
		// the total, put the stage back to 1 and began with no hits.
		int[] first = AppFlow.differences(play.get(), 1)[0];
		AppFlow.tap(play.get(), R.id.gameimage1, first[0], first[1]);
		Prefs.setStagePref(context, 7);

		Activity pauza = AppFlow.pause(play);
		AppFlow.click(pauza, R.id.btnStartpauza);
		// Both the old play screen and the menu must be finishing after Start.
		assertTrue(play.get().isFinishing());
		assertTrue(pauza.isFinishing());
		assertEquals(0, Prefs.getTotalsPref(context));
		assertEquals(1, Prefs.getStagePref(context));
		Activity fresh = AppFlow.follow(pauza, PlayActivity.class).get();
		assertEquals("0/5", AppFlow.text(fresh, R.id.hitCount));
	}

	/** Resume is hidden until time was used; then it brings the game back with the time it had left. */
	@Test
	public void resumeShowsOnceTimeIsUsedAndKeepsTime() {
		ActivityController<PlayActivity> play = AppFlow.newGame();
		Activity early = AppFlow.pause(play);
		// No tick has run yet, so the stored time still equals the full duration and Resume stays
		// hidden.
		assertEquals(View.INVISIBLE, early.findViewById(R.id.btnResumepauza).getVisibility());
		play.resume();

		// Twenty ticks take 60000 down to 40000, which onPause stores when the menu opens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		Activity pauza = AppFlow.pause(play);
		assertEquals(View.VISIBLE, pauza.findViewById(R.id.btnResumepauza).getVisibility());
		assertEquals(40000, Prefs.getResumePref(context));

		// The paused game has no tick posted, so these 100 seconds leave the stored 40000
		// unchanged.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
		AppFlow.click(pauza, R.id.btnResumepauza);
		assertTrue(pauza.isFinishing());
		play.resume();
		// From 40000 the clock needs 40 ticks: after 39, 1000 ms remain and the game runs on, and
		// the 40th tick reaches 0 and ends the stage.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(39));
		assertFalse(play.get().isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(play.get().isFinishing());
	}

	@Test
	public void pickStageAndHelpButtons() {
		Activity pauza = AppFlow.pause(AppFlow.newGame());
		Prefs.setResumePref(context, 5000);
		AppFlow.click(pauza, R.id.btnPickStagepauza);
		// Pick stage drops the stored time, so the getter falls back to the full 60000.
		assertEquals(60000, Prefs.getResumePref(context));
		AppFlow.follow(pauza, ActivityMainLevel.class);

		AppFlow.click(pauza, R.id.btnHelp);
		AppFlow.follow(pauza, Help.class);
		// Help opens on top of the menu without closing it.
		assertFalse(pauza.isFinishing());
	}

	@Test
	public void menuSharesAndExits() {
		Activity pauza = AppFlow.pause(AppFlow.newGame());
		shadowOf(pauza).clickMenuItem(R.id.share);
		Intent chooser = shadowOf(pauza).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text ends with the same store link that FacebookActivity loads.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.spotdifferences"));

		shadowOf(pauza).clickMenuItem(R.id.exit);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog alone does not close the menu; only Yes does.
		assertFalse(pauza.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's button handler is delivered through the main looper, so it must be idled
		// before finishing can be seen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(pauza.isFinishing());
	}

	/** Yes on Exit closes the app's whole task, not only the pause menu over the game. */
	@Test
	public void exitYesClosesTheWholeApp() {
		// The subclass is built directly, with no game behind it, because only the finishAffinity
		// call is checked.
		ExitWatch pauza = Robolectric.buildActivity(ExitWatch.class).setup().get();
		shadowOf(pauza).clickMenuItem(R.id.exit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(pauza.closedTask);
	}

	/** Notes the task's close, which Robolectric shows only as this one screen finishing. */
	public static class ExitWatch extends Pauza {
		/**
		 * Set when finishAffinity runs; the super call still does the normal finishing.
		 */
		boolean closedTask;

		@Override
		public void finishAffinity() {
			closedTask = true;
			super.finishAffinity();
		}
	}
}
