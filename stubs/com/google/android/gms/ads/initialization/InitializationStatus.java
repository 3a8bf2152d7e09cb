package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads initialisation status (see AdView in stubs/).
 */
public class InitializationStatus
{
}
