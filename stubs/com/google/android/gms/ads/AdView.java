package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads banner view: an ad service, not rebuilt here. No ad server is
 * reachable, so every load fails with "no fill".
 */
public class AdView extends FrameLayout
{
    /** The load error code for "no ad to show". */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context)
    {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    /**
     * Loads an ad. The failure is posted to the main looper and goes to the listener set by then,
     * so a listener set just after this call hears it.
     */
    public void loadAd(AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL));
                }
            }
        });
    }
}
