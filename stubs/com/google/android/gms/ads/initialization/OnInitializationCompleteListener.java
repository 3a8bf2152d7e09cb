package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads initialisation listener (see AdView in stubs/).
 */
public interface OnInitializationCompleteListener
{
    void onInitializationComplete(InitializationStatus initializationStatus);
}
