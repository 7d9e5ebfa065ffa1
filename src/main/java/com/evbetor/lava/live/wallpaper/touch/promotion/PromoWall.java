/*
 * Shows a screen that downloads a list of promoted apps in the background and lists them, opening
 * an app's store link when its row is tapped, with a banner ad and an interstitial ad on leaving.
 * onCreate sets up the views, requests the banner and starts DownloadCrossPromotionApps. That
 * task's doInBackground fills a PromoWallParser, and its onPostExecute either hands the parser's
 * parallel lists to PromoWallRecyclerAdapter or shows the empty-list text. The adapter calls back
 * into listViewClickListener with a row position, which indexes the parser's market links. Leaving
 * goes through onBackPressed, which either finishes at once or waits for interstitialClosed.
 */
package com.evbetor.lava.live.wallpaper.touch.promotion;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.evbetor.lava.live.wallpaper.touch.R;
import com.evbetor.lava.live.wallpaper.touch.helpers.ThaliaAdManager;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Implements the adapter's row-click callback and the ad manager's interstitial-closed and
 * banner-loaded callbacks, so passing this to those collaborators routes their events back here.
 */
public class PromoWall extends Activity implements View.OnClickListener, PromoWallRecyclerAdapter.ListViewClickListener, ThaliaAdManager.OnInterstitialClosed, ThaliaAdManager.BannerListenerInterface {

    ImageView backButton;
    RecyclerView promoRecycler;
    PromoWallRecyclerAdapter promoRecyclerAdapter;
    TextView emptyListTextView;
    /**
     * Set by the download task on its background thread and read afterwards by onPostExecute, row
     * clicks and getNubmerOfElements; null until the task runs.
     */
    PromoWallParser promoParser;
    AdView Banner;
    RelativeLayout BannerHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_wall);
        // initialize runs before the banner request and the download so the views they touch exist
        // when their callbacks arrive.
        initialize();
        Banner = ThaliaAdManager.getInstance().createBanner(this, this);
        new DownloadCrossPromotionApps().execute();
    }

    void initialize() {
        BannerHolder = findViewById(R.id.BannerHolder);

        backButton = findViewById(R.id.promo_back_button);
        backButton.setOnClickListener(this);

        emptyListTextView = findViewById(R.id.emptyListText);
        promoRecycler = findViewById(R.id.promo_recycler);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);

        promoRecycler.setHasFixedSize(true);
        promoRecycler.setLayoutManager(layoutManager);

        promoRecycler.setItemAnimator(new DefaultItemAnimator());

        // Both the list and the empty text start hidden; the download task decides which one to
        // show.
        promoRecycler.setVisibility(View.GONE);
        emptyListTextView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.promo_back_button) {
            onBackPressed();
        }
    }

    @Override
    public void listViewClickListener(View v, int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing any explicit component and selector leaves the system to pick a handler from
        // the URI alone.
        intent.setComponent(null);
        intent.setSelector(null);
        // The position indexes appMarketLinks, which the parser fills in step with the titles and
        // icons the adapter displays, so row i opens the link for row i.
        intent.setData(Uri.parse(promoParser.appMarketLinks.get(position)));
        Log.v("LINK_TEST", promoParser.appMarketLinks.get(position));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Error while starting Google Play Store, please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    int getNubmerOfElements(String category) {
        return promoParser.appMarketLinks.size();
    }

    @Override
    public void interstitialClosed(int openedFor) {
        // Only an interstitial opened with the Back code closes the screen; this pairs with
        // onBackPressed, which passes the same code.
        if (openedFor == getResources().getInteger(R.integer.Back)) {
            finish();
        }
    }

    @Override
    public void bannerLoaded(boolean status) {
        // Old children are removed first so repeated load callbacks leave a single banner in the
        // holder.
        if (status && Banner != null && BannerHolder != null) {
            BannerHolder.removeAllViews();
            BannerHolder.addView(Banner);
            BannerHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass call here and resumed after it in onResume,
        // bracketing the time the activity is in the foreground.
        if (Banner != null) {
            Banner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Banner != null) {
            Banner.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity is torn down.
        if (Banner != null) {
            Banner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the ad manager shows no interstitial the screen closes now; otherwise closing waits
        // for interstitialClosed.
        if (!ThaliaAdManager.getInstance().showInterstitial(getResources().getInteger(R.integer.Back), this))
            finish();
    }

    /**
     * Runs the fetch and parse off the main thread; onPreExecute and onPostExecute run on the main
     * thread and own the progress dialog.
     */
    class DownloadCrossPromotionApps extends AsyncTask<Integer, Integer, Integer> {

        ProgressDialog dialog;
        String errorMessage = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            emptyListTextView.setVisibility(View.GONE);
            promoRecycler.setVisibility(View.VISIBLE);
            dialog = new ProgressDialog(PromoWall.this, ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Loading application list...");
            // The spinner cannot be dismissed by the user, so the screen stays blocked until
            // onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Integer integer) {

            // 1 means parseXML returned normally, which it does only after keeping at least one
            // entry; any other value shows the empty-list text.
            if (integer == 1) {

                if (promoParser != null && promoParser.appCategories != null && promoParser.appTitles != null) {
                    try {
                        promoRecyclerAdapter = new PromoWallRecyclerAdapter(getApplicationContext(), PromoWall.this, promoParser.appTitles, promoParser.appIconLinks, promoParser.appMarketLinks);

                        promoRecycler.setAdapter(promoRecyclerAdapter);

                        emptyListTextView.setVisibility(View.GONE);
                        promoRecycler.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            errorMessage = e.getMessage();
                        } else if (e instanceof NullPointerException) {
                            errorMessage = "NullPointerException";
                        } else if (e instanceof IOException) {
                            errorMessage = "IOException";
                        } else if (e instanceof MalformedURLException) {
                            errorMessage = "MalformedURLException";
                        } else {
                            errorMessage = "Exception";
                        }
                    }
                }

            } else {
                Log.v("VISIBILITY_TEST", "don't show!");
                emptyListTextView.setVisibility(View.VISIBLE);
                promoRecycler.setVisibility(View.GONE);
            }

            // If dismissing the dialog throws, the activity is finished instead; on success the
            // reference is cleared so it is not dismissed again.
            try {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog = null;
                }
            } catch (Throwable e) {
                finish();
            }

        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            // Starts at -1 so any exception from parseXML, including its throw for an empty list,
            // reports failure to onPostExecute.
            int status = -1;
            // A fresh parser for each run, so the lists never carry entries from an earlier
            // download.
            promoParser = new PromoWallParser(PromoWall.this);
            try {
                promoParser.parseXML();
                status = 1;
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    errorMessage = e.getMessage();
                } else if (e instanceof NullPointerException) {
                    errorMessage = "NullPointerException";
                } else if (e instanceof IOException) {
                    errorMessage = "IOException";
                } else if (e instanceof MalformedURLException) {
                    errorMessage = "MalformedURLException";
                } else {
                    errorMessage = "Exception";
                }
                status = -1;
            }
            return status;
        }
    }
}
