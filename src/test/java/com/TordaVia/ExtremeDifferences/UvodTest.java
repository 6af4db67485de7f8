/*
 * Robolectric tests of the Uvod screen: the app's launch intent must point to it, and it opens
 * with its checkbox unticked. Pressing play finishes it and is passed to AppFlow.follow with
 * HomeActivity, and ticking the box makes a later Uvod finish on its own.
 */
package com.TordaVia.ExtremeDifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;

import com.melvotia.extremedifferences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UvodTest {

	/** Starts the manifest's launcher activity, saves its screen as target/start.png, then plays. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launcherShowsIntroAndPlayOpensHome() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Uvod.class.getName(), launch.getComponent().getClassName());

		// setup() runs the activity through create, start and resume, so its views exist and the
		// decor view is laid out before it is drawn.
		Activity uvod = Robolectric.buildActivity(Uvod.class, launch).setup().get();
		assertEquals(context.getString(R.string.textuvod), AppFlow.text(uvod, R.id.TEXT_STATUS_ID));
		assertFalse(((CheckBox) uvod.findViewById(R.id.checkBox1)).isChecked());
		assertFalse(uvod.isFinishing());

		View screen = uvod.getWindow().getDecorView();
		// The decor view has a non-zero size only after setup, and createBitmap rejects a zero
		// width or height.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, so the target folder must
		// exist or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		AppFlow.click(uvod, R.id.btnPlay);
		AppFlow.follow(uvod, HomeActivity.class);
		assertTrue(uvod.isFinishing());
	}

	@Test
	public void tickedBoxSkipsIntroOnLaterLaunches() {
		Activity first = Robolectric.buildActivity(Uvod.class).setup().get();
		AppFlow.click(first, R.id.checkBox1);

		// The second instance is built fresh, so the ticked state must outlive the first activity,
		// or later would not be finishing already.
		Activity later = Robolectric.buildActivity(Uvod.class).setup().get();
		assertTrue(later.isFinishing());
		AppFlow.follow(later, HomeActivity.class);
	}
}
