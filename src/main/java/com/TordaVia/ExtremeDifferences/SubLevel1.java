/*
 * Shows the ten stages of level 1 as a grid of labelled thumbnails, together with the player's
 * total score and a banner ad. onCreate fills two parallel lists and hands them to
 * GridAdapterSubLevelMain. It then sets a click listener that turns a cell position into a stage
 * number and stores it through Prefs. Control then moves to PlayActivity and this screen finishes.
 * onRestart only refreshes the score text.
 */
package com.TordaVia.ExtremeDifferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.TordaVia.ExtremeDifferences.utility.Prefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melvotia.extremedifferences.R;

import java.util.ArrayList;

/**
 * Stage selection screen for level 1.
 */
public class SubLevel1 extends Activity {

    /**
     * Stage labels shown in the grid, one per cell, in the same order as listImages.
     */
    private ArrayList<String> listNames;
    /**
     * Drawable ids for the grid cells; index i must pair with listNames index i.
     */
    private ArrayList<Integer> listImages;

    private ArrayList<String> reseno;

    private GridView gridView;
    private GridAdapterSubLevelMain mAdapter;
    /**
     * Found in onCreate and written again in onRestart, which is safe because Android always runs
     * onCreate on an instance before any onRestart.
     */
    private TextView bodovi;

    private int mTotalScore = 0;

    /**
     * Runs when the stopped activity comes back to the front, so the total is read again from
     * Prefs rather than reused from creation time.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        mTotalScore = Prefs.getTotalsPref(getApplicationContext());
        bodovi.setText(getResources().getString(R.string.score) + " : "
                + Integer.toString(mTotalScore));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, including the one in LoadAds, or those
        // lookups find no views.
        setContentView(R.layout.test);

        ((TextView) findViewById(R.id.nazivPodnivoa)).setText("Level 1");

        prepareList();

        LoadAds();

        bodovi = (TextView) findViewById(R.id.bodovi);
        mTotalScore = Prefs.getTotalsPref(getApplicationContext());
        bodovi.setText(getResources().getString(R.string.score) + " : "
                + Integer.toString(mTotalScore));

        // ***************************************************************
        // GridView
        // ***************************************************************
        mAdapter = new GridAdapterSubLevelMain(this, listNames, listImages);

        // Grab a reference to the gridview in the layout
        gridView = (GridView) findViewById(R.id.gridView1);
        // Set the adapter on our gridview
        gridView.setAdapter(mAdapter);

        // Stage selection
        gridView.setOnItemClickListener(new GridView.OnItemClickListener() {

            // position is the zero-based cell index, 0 to 9, and the stored stage is position + 1.
            // The third cell (position 2) stores 3, matching label "1.3" and drawable image3a.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Reset pref keys
                Prefs.clearPref(getApplicationContext());
                Prefs.setStagePref(getApplicationContext(), (position + 1));

                // Launch PLay Activity
                final Intent play = new Intent(SubLevel1.this, PlayActivity.class);
                // The Intent has no extras, so the chosen stage is recorded only in the Prefs
                // value written above.
                startActivity(play);
                // Finishing drops this grid from the back stack, so leaving PlayActivity does not
                // come back here on its own.
                finish();
            }
        });

        // ***************************************************************
        // GridView End.
        // ***************************************************************
    }

    private void LoadAds() {
        // Load ads into Banner Views
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Label "1.n" and drawable imagena share index n-1, and that index plus one is the stage the
     * click handler stores; both lists must stay the same length and order.
     */
    public void prepareList() {
        listNames = new ArrayList<String>();
        listNames.add("1.1");
        listNames.add("1.2");
        listNames.add("1.3");
        listNames.add("1.4");
        listNames.add("1.5");
        listNames.add("1.6");
        listNames.add("1.7");
        listNames.add("1.8");
        listNames.add("1.9");
        listNames.add("1.10");

        listImages = new ArrayList<Integer>();
        listImages.add(R.drawable.image1a);
        listImages.add(R.drawable.image2a);
        listImages.add(R.drawable.image3a);
        listImages.add(R.drawable.image4a);
        listImages.add(R.drawable.image5a);
        listImages.add(R.drawable.image6a);
        listImages.add(R.drawable.image7a);
        listImages.add(R.drawable.image8a);
        listImages.add(R.drawable.image9a);
        listImages.add(R.drawable.image10a);
    }

}
