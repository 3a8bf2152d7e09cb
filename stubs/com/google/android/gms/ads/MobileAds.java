package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads entry point (see AdView in stubs/): there is nothing to set
 * up, so initialising reports at once.
 */
public class MobileAds
{
    private static float appVolume = 1f;

    /** Initialises the ads; the listener hears the status. */
    public static void initialize(Context context, OnInitializationCompleteListener listener)
    {
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** Sets the volume of ads, from 0 to 1. */
    public static void setAppVolume(float volume)
    {
        appVolume = volume;
    }
}
