/*
 * Home screen with a grid of other apps that link to their store pages, a banner ad with a
 * fallback image, and three buttons. The gallery and my-creation buttons first call
 * requestStoragePermission. It sets permissionGranted when storage write access is already held,
 * or else starts a request and records in permissionStatus that one was made. Each button opens
 * its screen only when permissionGranted is true. onCreate must assign permissionStatus before any
 * click, and two back presses within two seconds are needed to exit.
 */
package rudra.apps.stylishnamemaker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import adapters.AppListAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import models.AppItem;

public class StartingActivity extends AppCompatActivity
{

    private GridView gridView;
    private AppListAdapter adapter;
    private AppItem currentItem;
    private ArrayList<AppItem> items = new ArrayList<>();

    /**
     * Display names for the grid, in the same order as appUrl; the grid position indexes both
     * arrays, so they must keep the same length.
     */
    private String[] appName = {"PIP Camera Photo Maker", "Tattoo My Photo Maker", "IPL Photo Frame",
            "Boys Photo Editor", "Photo Editor Quick", "Name on Pic"};
    /**
     * One store link per entry of appName, each using the market scheme with the package in its id
     * query parameter, which the click fallback reads.
     */
    private String[] appUrl = {"market://details?id=" + "com.example.pipcamera", "market://details?id=" + "com.example.tattoomyphoto",
            "market://details?id=" + "com.example.iplphotoframe", "market://details?id=" + "com.example.boysphotoeditor",
            "market://details?id=" + "com.example.photoeditorwithcollage", "market://details?id=" + "com.example.nameonpic"};
    /**
     * True for two seconds after a first back press; a second press in that window exits.
     */
    boolean backpressed = false;
    /**
     * Set only in requestStoragePermission, and only when the permission is already held.
     */
    private boolean permissionGranted = false;


    private ImageView galleryButton;
    private ImageView myCreationButton;
    private ImageView moreAppsButton;

    /**
     * Remembers, per permission name, whether that permission has been requested before.
     */
    private SharedPreferences permissionStatus;

    private boolean sentToSettings;
    private AdView adView;
    /**
     * Static image shown in the ad's place when the banner fails to load.
     */
    private ImageView bannerView;

    /**
     * Picks one path. If the permission is already held, it sets permissionGranted. If the system
     * wants a rationale, a dialog's Grant button requests it with code 100. If permissionStatus
     * shows an earlier request, a dialog sends the user to the app settings. Otherwise it requests
     * directly. A request is answered later, so on these paths permissionGranted keeps its old
     * value when this returns.
     */
    private void requestStoragePermission()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs storage permission.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                        // Uses the same request code 100 as the direct request below.
                        ActivityCompat.requestPermissions(StartingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else if (permissionStatus.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
                // Asked before without a rationale: the user has to grant it in the app settings
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs storage permission.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // Code 101 lets onActivityResult tell the settings screen's return apart
                        // from other results.
                        startActivityForResult(intent, 101);
                        Toast.makeText(getBaseContext(), "Go to Permissions to Grant Storage", Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }

            // Recorded on every not-held path before the user answers, so the next call without a
            // rationale takes the settings branch.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            // commit writes synchronously, so the flag is stored before the method returns.
            editor.commit();
        } else {
            permissionGranted = true;
        }
    }

    /**
     * Any result other than RESULT_OK shows the toast. The settings screen (101) never returns
     * RESULT_OK, so after it the toast shows only while the permission is still not held.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK && (requestCode != 101 || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(StartingActivity.this, "Not Selected!!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed()
    {
        if (backpressed) {
            super.onBackPressed();
        } else {
            backpressed = true;
            Toast.makeText(StartingActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Handler posts to the main thread's looper and clears the flag after 2000 ms. For
            // example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only
            // show the toast again.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    backpressed = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);

        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });
        // Ads play sound at 30% relative volume.
        MobileAds.setAppVolume(0.3f);

        bannerView = findViewById(R.id.iv_app_banner);

        adView = findViewById(R.id.adView);

        // Loading starts at once and finishes later, so the listener below decides whether the ad
        // or bannerView is visible.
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
                // On failure, the ad view leaves the layout and the fallback image takes its
                // space; the error code goes to the log.
                adView.setVisibility(View.GONE);
                bannerView.setVisibility(View.VISIBLE);
                Log.e("AD ERROR CODE:", String.valueOf(error.getCode()));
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
                // A successful load swaps back: the image is hidden and the ad is shown.
                bannerView.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Subscribes to the topic named in resources and only logs the outcome. Because onComplete
        // receives a finished task, a failure reaches the isComplete branch and logs "completed".
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.notification_topic_name)).addOnCompleteListener(new OnCompleteListener<Void>()
        {
            @Override
            public void onComplete(Task<Void> task)
            {
                String msg;
                if (task.isSuccessful()) {
                    msg = "Subscribed to topic successfully";
                } else if (task.isCanceled()) {
                    msg = "Subscribed to topic cancelled";
                } else if (task.isComplete()) {
                    msg = "Subscribed to topic completed";
                } else {
                    return;
                }
                Log.e("FCM:", msg);
            }
        });

        // Assigned before the buttons get listeners, because requestStoragePermission reads it on
        // each click.
        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        gridView = findViewById(R.id.gv_app_list);

        moreAppsButton = findViewById(R.id.ivMoreapps);
        galleryButton = findViewById(R.id.ivSelectGallery);
        myCreationButton = findViewById(R.id.ivMycreation);

        // One AppItem per name gives six grid entries whose positions match appUrl.
        for (String app : appName) {
            currentItem = new AppItem();
            currentItem.setName(app);
            items.add(currentItem);
        }

        adapter = new AppListAdapter(StartingActivity.this, items);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long key)
            {
                Intent rate = new Intent(Intent.ACTION_VIEW);
                rate.setData(Uri.parse(appUrl[position]));
                try {
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    // No store app: the web store page of the same app opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + rate.getData().getQueryParameter("id"))));
                }
            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Vibrates for 100 ms as click feedback.
                vibrator.vibrate(100);

                // If the permission is not yet held, this click only starts the request and does
                // not navigate. A later click, once the permission is held, sets permissionGranted
                // and opens CategoriesActivity.
                requestStoragePermission();

                if (permissionGranted) {
                    Intent intent = new Intent(StartingActivity.this, CategoriesActivity.class);
                    startActivity(intent);
                }
            }
        });

        myCreationButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);

                // Same gate as the gallery button, leading to MyCreationActivity.
                requestStoragePermission();

                if (permissionGranted) {
                    Intent intent = new Intent(StartingActivity.this, MyCreationActivity.class);
                    startActivity(intent);
                }
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);

                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack once left, and
                // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate document task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The fallback drops the flags and uses the http form of the same developer
                    // page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio")));
                }
            }
        });

    }

}
