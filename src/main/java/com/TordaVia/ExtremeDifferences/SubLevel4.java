/*
 * Shows the ten stages of level 4 as a grid of labelled thumbnails, with the total score and a
 * banner ad. onCreate builds two parallel lists and passes them to GridAdapterSubLevelMain. It
 * then sets a click listener that converts a cell position into a stage number written through
 * Prefs. The listener then opens PlayActivity and finishes this screen. onRestart only refreshes
 * the score text.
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
 * Stage selection screen for level 4.
 */
public class SubLevel4 extends Activity {

    /**
     * Stage labels shown in the grid, in the same order as listImages.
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
     * Assigned in onCreate and written again in onRestart, which Android only calls on an instance
     * after its onCreate.
     */
    private TextView bodovi;

    private int mTotalScore = 0;

    /**
     * Called when the stopped activity comes back, so the total is read from Prefs again instead
     * of reusing the creation-time value.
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
        // Must be set before the findViewById calls below, including the one in LoadAds, or they
        // find nothing.
        setContentView(R.layout.test);

        ((TextView) findViewById(R.id.nazivPodnivoa)).setText("Level 4");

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

            // position goes from 0 to 9, and the stored stage is position + 31, giving 31 to 40.
            // The last cell (position 9) stores 40, matching label "4.10" and drawable image40a.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Reset pref keys
                Prefs.clearPref(getApplicationContext());
                Prefs.setStagePref(getApplicationContext(), (position + 31));

                // Launch PLay Activity
                final Intent play = new Intent(SubLevel4.this, PlayActivity.class);
                // The Intent has no extras, so the chosen stage is recorded only in the Prefs
                // value written above.
                startActivity(play);
                // Finishing takes this grid off the back stack, so leaving PlayActivity does not
                // lead back here on its own.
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
     * Label "4.n" pairs with drawable image(30+n)a at index n-1, and the click handler stores that
     * index plus 31; the two lists must keep the same length and order.
     */
    public void prepareList() {
        listNames = new ArrayList<String>();
        listNames.add("4.1");
        listNames.add("4.2");
        listNames.add("4.3");
        listNames.add("4.4");
        listNames.add("4.5");
        listNames.add("4.6");
        listNames.add("4.7");
        listNames.add("4.8");
        listNames.add("4.9");
        listNames.add("4.10");

        listImages = new ArrayList<Integer>();
        listImages.add(R.drawable.image31a);
        listImages.add(R.drawable.image32a);
        listImages.add(R.drawable.image33a);
        listImages.add(R.drawable.image34a);
        listImages.add(R.drawable.image35a);
        listImages.add(R.drawable.image36a);
        listImages.add(R.drawable.image37a);
        listImages.add(R.drawable.image38a);
        listImages.add(R.drawable.image39a);
        listImages.add(R.drawable.image40a);
    }

}
