/*
 * Opens the pause menu over a new game and checks two of its routes out. Help, from both the
 * button and the options menu, leads to a screen whose first text starts with "How to play". The
 * Facebook menu item loads the share page with the store link percent-encoded as its u parameter.
 */
package com.TordaVia.ExtremeDifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvotia.extremedifferences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpFacebookTest {

	@Test
	public void helpFromButtonAndMenuShowsHowToPlay() {
		Activity pauza = AppFlow.pause(AppFlow.newGame());
		AppFlow.click(pauza, R.id.btnHelp);
		Activity fromButton = AppFlow.follow(pauza, Help.class).get();
		// The same menu serves both routes; follow takes the next started intent off the queue, so
		// each route's intent is read in turn.
		shadowOf(pauza).clickMenuItem(R.id.help);
		Activity fromMenu = AppFlow.follow(pauza, Help.class).get();

		for (Activity help : new Activity[] { fromButton, fromMenu }) {
			// Steps into the root layout of the content view and expects the help text to be its
			// first child.
			View content = ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
			TextView text = (TextView) ((ViewGroup) content).getChildAt(0);
			assertTrue(text.getText().toString().startsWith("How to play"));
		}
	}

	@Test
	public void facebookLoadsSharePageForStoreLink() {
		Activity pauza = AppFlow.pause(AppFlow.newGame());
		shadowOf(pauza).clickMenuItem(R.id.facebook);
		Activity facebook = AppFlow.follow(pauza, FacebookActivity.class).get();
		WebView webView = facebook.findViewById(R.id.webView1);
		// Uri.encode keeps letters, digits and dots but encodes : / ? = as %3A %2F %3F %3D.
		assertEquals("https://www.facebook.com/sharer/sharer.php?u="
				+ "https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.example.spotdifferences",
				shadowOf(webView).getLastLoadedUrl());
	}
}
