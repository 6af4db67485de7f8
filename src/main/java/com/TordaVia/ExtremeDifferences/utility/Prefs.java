package com.TordaVia.ExtremeDifferences.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvotia.extremedifferences.R;

/**
 * Saved game progress: the chosen stage, the total score, and the running stage's remaining time
 * and found differences. Uvod's intro flag is kept in its own file and is not touched here.
 */
public class Prefs {

	/**
	 * All keys share one private file, and clearPrefSve empties all of it.
	 */
	private static final String PREFS_NAME = "GamePrefs";
	private static final String STAGE = "stage";
	private static final String TOTALS = "totals";
	private static final String RESUME = "resume";
	private static final String HITS = "hits";

	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	//! Global stage number, 1 to 100
	public static int getStagePref(Context ctx) {
		return prefs(ctx).getInt(STAGE, 1);
	}

	public static void setStagePref(Context ctx, int stage) {
		// commit writes before returning, as every setter here does.
		prefs(ctx).edit().putInt(STAGE, stage).commit();
	}

	public static int getTotalsPref(Context ctx) {
		return prefs(ctx).getInt(TOTALS, 0);
	}

	public static void setTotalsPref(Context ctx, int total) {
		prefs(ctx).edit().putInt(TOTALS, total).commit();
	}

	/**
	 * Remaining time of the running stage in ms; with nothing stored it is the full levelDuration,
	 * which Pauza reads as "nothing to resume".
	 */
	public static int getResumePref(Context ctx) {
		// The value is stored in ms while levelDuration is in seconds, so 60 gives 60000.
		return prefs(ctx).getInt(RESUME, ctx.getResources().getInteger(R.integer.levelDuration) * 1000);
	}

	public static void setResumePref(Context ctx, int millis) {
		prefs(ctx).edit().putInt(RESUME, millis).commit();
	}

	//! Found differences of the running stage, one bit each
	public static int getHitsPref(Context ctx) {
		return prefs(ctx).getInt(HITS, 0);
	}

	public static void setHitsPref(Context ctx, int hits) {
		prefs(ctx).edit().putInt(HITS, hits).commit();
	}

	//! Reset pref keys of the stage, before a stage starts
	public static void clearPref(Context ctx) {
		// Stage and total score stay; only the running stage's time and hits go.
		prefs(ctx).edit().remove(RESUME).remove(HITS).commit();
	}

	//! Clears the whole saved progress: stage, total score and the stage's values
	public static void clearPrefSve(Context ctx) {
		prefs(ctx).edit().clear().commit();
	}
}
