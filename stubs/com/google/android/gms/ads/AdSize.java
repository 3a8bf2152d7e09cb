package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads banner size (see AdView in stubs/).
 */
public class AdSize
{
    private final int width;

    private AdSize(int width)
    {
        this.width = width;
    }

    /** An adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width)
    {
        return new AdSize(width);
    }
}
