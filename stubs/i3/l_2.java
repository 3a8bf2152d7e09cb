package i3;

import android.content.Context;

import n3.b_2;
import n3.c_2;

/**
 * Stand-in for the Google Mobile Ads entry point (see AdView in stubs/): there is nothing to set
 * up, so initialising reports at once.
 */
public class l_2
{
    private static float appVolume = 1f;

    /** Initialises the ads; the listener hears the status. */
    public static void a(Context context, c_2 listener)
    {
        listener.a(new b_2());
    }

    /** Sets the volume of ads, from 0 to 1. */
    public static void b(float volume)
    {
        appVolume = volume;
    }
}
