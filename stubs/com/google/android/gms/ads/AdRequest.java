package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads ad request (see AdView in stubs/), made by its Builder.
 */
public class AdRequest
{
    public static class Builder
    {
        /** Builds the request. */
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
