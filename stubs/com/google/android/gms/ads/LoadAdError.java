package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads load error (see AdView in stubs/).
 */
public class LoadAdError
{
    private final int code;

    public LoadAdError(int code)
    {
        this.code = code;
    }

    /** The error code. */
    public int getCode()
    {
        return code;
    }
}
