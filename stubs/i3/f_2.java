package i3;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads banner size (see AdView in stubs/).
 */
public class f_2
{
    private final int width;

    private f_2(int width)
    {
        this.width = width;
    }

    /** An adaptive banner size for a width in dp. */
    public static f_2 a(Context context, int width)
    {
        return new f_2(width);
    }
}
