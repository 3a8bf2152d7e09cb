/*
 * Checks the thumbnail screen by reaching it as a user would. pick taps a style button in
 * CategoriesActivity, which sets the shared CategorySettings value, and then builds ThumbsActivity
 * from the intent that tap started. The tests cover the list size and layout for each style, the
 * banner container, the share and rate menu actions with their web fallback, and the back key.
 */
package rudra.apps.stylishnamemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThumbsActivityTest
{
    /**
     * The store path has no scheme, so each test can prefix https or http.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=rudra.apps.stylishnamemaker";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Picks a style in CategoriesActivity and opens the ThumbsActivity it starts. */
    private ThumbsActivity pick(int choice)
    {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        categories.findViewById(choice).performClick();
        Intent thumbs = shadowOf(app).getNextStartedActivity();
        // Confirms the tap started ThumbsActivity before building it; building from that intent
        // carries over whatever the tap put into it.
        assertEquals(ThumbsActivity.class.getName(), thumbs.getComponent().getClassName());
        return Robolectric.buildActivity(ThumbsActivity.class, thumbs).setup().get();
    }

    @Test
    public void eachStyleShowsItsThumbsInTwoRowsWithABanner()
    {
        int[] choices = {R.id.btnNormal, R.id.btnLarge, R.id.btnBold};
        // Expected thumbnail counts per style, in the same order as choices: normal 23, large 20,
        // bold 19.
        int[] counts = {23, 20, 19};
        for (int i = 0; i < choices.length; i++) {
            ThumbsActivity activity = pick(choices[i]);
            RecyclerView list = activity.findViewById(R.id.rvThumbList);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            // Two spans on a horizontal grid means two rows that scroll sideways.
            GridLayoutManager layout = (GridLayoutManager) list.getLayoutManager();
            assertEquals(2, layout.getSpanCount());
            assertEquals(RecyclerView.HORIZONTAL, layout.getOrientation());
            FrameLayout ads = activity.findViewById(R.id.ad_view_container);
            // The container must hold exactly one child, and that child must be an AdView.
            assertEquals(1, ads.getChildCount());
            assertTrue(ads.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void shareSendsAppNameAndStoreLink()
    {
        ThumbsActivity activity = pick(R.id.btnNormal);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Share", toolbar.getMenu().findItem(R.id.action_share).getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.app_name)));
        // The share text uses https, while the rate fallback below uses http.
        assertTrue(text.contains("https://" + STORE));
    }

    @Test
    public void rateOpensMarketOrWebFallback()
    {
        ThumbsActivity activity = pick(R.id.btnLarge);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        // The market URI is built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // Reuses the helper from StartingActivityTest so that only the http store page resolves.
        StartingActivityTest.onlyHandle(app, "http://" + STORE);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("http://" + STORE, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backFinishesAndRestartsCategoriesInANewTask()
    {
        ThumbsActivity activity = pick(R.id.btnBold);
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), intent.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag fails: CategoriesActivity must open in
        // a new task with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }
}
