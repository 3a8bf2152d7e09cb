/*
 * Drives the home screen through Robolectric: it launches the screen as the launcher would, taps
 * its grid and buttons, presses back and feeds results, then checks the intents, permission
 * requests, dialogs, toasts and logs left behind. The fallback cases use onlyHandle, so that only
 * one web URI resolves, which proves the screen retries with the web address. Posted work, such as
 * the ad failure and dialog button clicks, needs the main looper idled before it is checked.
 */
package rudra.apps.stylishnamemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the home screen the way the launcher does. */
    private StartingActivity launch()
    {
        // Resolving the launch intent also checks that the manifest makes StartingActivity the
        // launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartingActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(StartingActivity.class, launch).setup().get();
    }

    /** Makes startActivity fail for every URI but this one, as on a device with only a browser. */
    static void onlyHandle(Application app, String uri)
    {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), browser);
        // With checkActivities on, starting an intent that has no resolve info throws
        // ActivityNotFoundException, which the fallback paths must catch.
        shadowOf(app).checkActivities(true);
    }

    private Intent nextStarted()
    {
        // Pops the oldest started intent and returns null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeShowsAppsSubscribesAndFallsBackToBannerWhenNoAd()
    {
        StartingActivity activity = launch();
        // Runs posted tasks, including the ad view's posted load failure, so that the banner
        // fallback state exists before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = activity.findViewById(R.id.gv_app_list);
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("PIP Camera Photo Maker", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
        assertEquals("Name on Pic", ((TextView) grid.getAdapter().getView(5, null, grid)).getText().toString());

        // With no ad loaded, the image banner shows and the ad view is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_app_banner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        // The first log under the FCM tag must report a valid topic subscription.
        assertEquals("Subscribed to topic successfully", ShadowLog.getLogsForTag("FCM:").get(0).msg);
    }

    @Test
    public void gridTapOpensTheAppAtThatPosition()
    {
        GridView grid = launch().findViewById(R.id.gv_app_list);
        grid.performItemClick(null, 3, 3);

        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Position 3 maps to a store details URI for that app.
        assertEquals("market://details?id=com.example.boysphotoeditor", intent.getDataString());

        // No store app: the web store page of the same app opens instead of a crash
        String web = "http://play.google.com/store/apps/details?id=com.example.boysphotoeditor";
        // From here on the market URI no longer resolves, so the second tap must start the web
        // URI.
        onlyHandle(app, web);
        grid.performItemClick(null, 3, 3);
        assertEquals(web, nextStarted().getDataString());
    }

    @Test
    public void moreAppsVibratesAndOpensDeveloperPageOrWebFallback()
    {
        StartingActivity activity = launch();
        activity.findViewById(R.id.ivMoreapps).performClick();

        assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE)).getMilliseconds());
        Intent intent = nextStarted();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", intent.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        // Masking allows extra flags but requires all three.
        assertEquals(flags, intent.getFlags() & flags);

        String web = "http://play.google.com/store/apps/developer?id=Example+Studio";
        onlyHandle(app, web);
        activity.findViewById(R.id.ivMoreapps).performClick();
        assertEquals(web, nextStarted().getDataString());
    }

    @Test
    public void selectAsksForStorageThenSendsToSettingsAndOpensCategoriesOnceGranted()
    {
        StartingActivity activity = launch();
        View select = activity.findViewById(R.id.ivSelectGallery);

        select.performClick();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric records a permission request as a started ACTION_REQUEST_PERMISSIONS intent,
        // and the null that follows shows nothing else was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        assertNull(nextStarted());

        // Refused once, no rationale: the dialog sends to the app's settings
        select.performClick();
        // The second tap, with storage still not granted, must show a dialog rather than request
        // again.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks reach their listener through posted messages, so the looper is
        // idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Code 101 marks the trip to settings; the result test below feeds 101 back.
        assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        select.performClick();
        assertEquals(CategoriesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rationaleDialogAsksForStorageAgain()
    {
        // This is set before launching so that the first tap already sees that a rationale is
        // needed.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        StartingActivity activity = launch();
        activity.findViewById(R.id.ivMycreation).performClick();

        // The rationale dialog comes before any request, so none is recorded yet.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void myCreationOpensOnceStorageIsGranted()
    {
        // Storage is granted up front, so no dialog or request comes before the start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch().findViewById(R.id.ivMycreation).performClick();

        assertEquals(MyCreationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits()
    {
        StartingActivity activity = launch();

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());

        // Moving the clock 2000 ms puts the second press outside the exit window, so it only opens
        // a new window. The third press, with no time elapsed, falls inside that window and
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultOtherThanOkToastsNotSelected()
    {
        StartingActivity activity = launch();

        activity.onActivityResult(101, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.onActivityResult(101, Activity.RESULT_CANCELED, null);
        // A result code other than RESULT_OK for request 101, here a cancel, must show this toast.
        assertEquals("Not Selected!!!", ShadowToast.getTextOfLatestToast());
    }
}
