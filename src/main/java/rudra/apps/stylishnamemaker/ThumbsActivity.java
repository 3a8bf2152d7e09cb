/*
 * Shows a two-row, sideways-scrolling grid of style thumbnails, with an adaptive banner ad and a
 * share and rate menu. The thumbnail set comes from CategorySettings.selectedCategory, copied into
 * thumbStyle when the activity object is built: 0 picks normalThumbs, 1 largeThumbs and 2
 * boldThumbs. onCreate fills thumbItems from the chosen array and attaches a ThumbAdapter over it.
 * The banner is built later through a post on its container, and back leads to a fresh task rooted
 * at CategoriesActivity.
 */
package rudra.apps.stylishnamemaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ThumbAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import models.ThumbItem;

import utils.CategorySettings;

public class ThumbsActivity extends AppCompatActivity
{
    private RecyclerView thumbList;
    private GridLayoutManager layoutManager;
    private ThumbAdapter thumbAdapter;
    /**
     * Read once, at construction; a later change to selectedCategory does not affect this
     * instance.
     */
    private int thumbStyle = CategorySettings.selectedCategory;

    /**
     * 23 resources, used when thumbStyle is 0.
     */
    int[] normalThumbs = {
            R.drawable.n_thumb1, R.drawable.n_thumb2, R.drawable.n_thumb3,
            R.drawable.n_thumb4, R.drawable.n_thumb5, R.drawable.n_thumb6,
            R.drawable.n_thumb7, R.drawable.n_thumb8, R.drawable.n_thumb9,
            R.drawable.n_thumb10, R.drawable.n_thumb11, R.drawable.n_thumb12,
            R.drawable.n_thumb13, R.drawable.n_thumb14, R.drawable.n_thumb15,
            R.drawable.n_thumb16, R.drawable.n_thumb17, R.drawable.n_thumb18,
            R.drawable.n_thumb19, R.drawable.n_thumb20, R.drawable.n_thumb21,
            R.drawable.n_thumb22, R.drawable.n_thumb23
    };

    /**
     * 20 resources, used when thumbStyle is 1.
     */
    int[] largeThumbs = {
            R.drawable.l_thumb1, R.drawable.l_thumb2, R.drawable.l_thumb3,
            R.drawable.l_thumb4, R.drawable.l_thumb5, R.drawable.l_thumb6,
            R.drawable.l_thumb7, R.drawable.l_thumb8, R.drawable.l_thumb9,
            R.drawable.l_thumb10, R.drawable.l_thumb11, R.drawable.l_thumb12,
            R.drawable.l_thumb13, R.drawable.l_thumb14, R.drawable.l_thumb15,
            R.drawable.l_thumb16, R.drawable.l_thumb17, R.drawable.l_thumb18,
            R.drawable.l_thumb19, R.drawable.l_thumb20
    };

    /**
     * 19 resources, used when thumbStyle is 2.
     */
    int[] boldThumbs = {
            R.drawable.b_thumb1, R.drawable.b_thumb2, R.drawable.b_thumb3,
            R.drawable.b_thumb4, R.drawable.b_thumb5, R.drawable.b_thumb6,
            R.drawable.b_thumb7, R.drawable.b_thumb8, R.drawable.b_thumb9,
            R.drawable.b_thumb10, R.drawable.b_thumb11, R.drawable.b_thumb12,
            R.drawable.b_thumb13, R.drawable.b_thumb14, R.drawable.b_thumb15,
            R.drawable.b_thumb16, R.drawable.b_thumb17, R.drawable.b_thumb18,
            R.drawable.b_thumb19
    };


    private ThumbItem thumbItem;
    private ArrayList<ThumbItem> thumbItems = new ArrayList<>();

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Derives the ad width from the screen width in dp. Example: 1080 px at density 2.75 gives
     * 392.7, truncated to 392.
     */
    private AdSize createAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        // The returned size fits the current orientation, and the ads library picks the height for
        // this width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on every call and replaces whatever the container held, so this method
     * leaves exactly one banner in it. The ad unit and size are set before loadAd, as the ads
     * library needs, and the listener only logs failures.
     */
    private void loadBannerAd()
    {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error)
            {
                super.onAdFailedToLoad(error);
                Log.e("MY CREATION", "AD ERROR:" + error.getCode());
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super finishes this activity. NEW_TASK with CLEAR_TASK then makes CategoriesActivity the
        // only activity in its task, so back from there does not return here.
        super.onBackPressed();
        Intent intent = new Intent(ThumbsActivity.this, CategoriesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumbs);

        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers ad creation until after onCreate returns and the container is in the view
        // hierarchy.
        adContainer.post(new Runnable()
        {
            @Override
            public void run()
            {
                loadBannerAd();
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar set just above, so it is not null here; no up
        // arrow is shown.
        actionBar.setDisplayHomeAsUpEnabled(false);

        thumbList = findViewById(R.id.rvThumbList);
        // Span count 2 with horizontal orientation gives two rows that scroll sideways.
        layoutManager = new GridLayoutManager(ThumbsActivity.this, 2);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        thumbList.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not change its own size, so it need not
        // remeasure itself on them.
        thumbList.setHasFixedSize(true);

        // Each branch hands thumbItems to the adapter before the loop fills it, and the adapter is
        // attached only after filling. Only the values 0, 1 and 2 match a branch; any other value
        // leaves thumbAdapter null and the list empty.
        if (thumbStyle == 0) {
            thumbAdapter = new ThumbAdapter(thumbItems, ThumbsActivity.this);

            for (int thumb : normalThumbs) {
                thumbItem = new ThumbItem();
                thumbItem.setImage(thumb);
                thumbItems.add(thumbItem);
            }
        }
        if (thumbStyle == 1) {
            thumbAdapter = new ThumbAdapter(thumbItems, ThumbsActivity.this);

            for (int thumb : largeThumbs) {
                thumbItem = new ThumbItem();
                thumbItem.setImage(thumb);
                thumbItems.add(thumbItem);
            }
        }

        if (thumbStyle == 2) {
            thumbAdapter = new ThumbAdapter(thumbItems, ThumbsActivity.this);

            for (int thumb : boldThumbs) {
                thumbItem = new ThumbItem();
                thumbItem.setImage(thumb);
                thumbItems.add(thumbItem);
            }
        }

        thumbList.setAdapter(thumbAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Sends plain text with a store link built from the package name, through the system
        // chooser.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "Hi Friends!! Check out this awesome " + getString(R.string.app_name) + " application," +
                    "for making your photo Very Special using this awesome App.: https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            return true;
        }

        if (id == R.id.action_rate) {

            // Tries the store app first; without one, the http store page of this package opens
            // instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent rating = new Intent(Intent.ACTION_VIEW, uri);
            rating.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(rating);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        }
        // Items not handled above get the default handling.
        return super.onOptionsItemSelected(item);
    }
}
