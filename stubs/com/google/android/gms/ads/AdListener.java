package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener base class (see AdView in stubs/): every callback is
 * empty. onAdFailedToLoad(error) is called when a load fails.
 */
public abstract class AdListener
{
    public void onAdClosed()
    {
    }

    public void onAdFailedToLoad(LoadAdError error)
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdLoaded()
    {
    }
}
