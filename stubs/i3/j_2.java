package i3;

/**
 * Stand-in for the Google Mobile Ads load error (see AdView in stubs/).
 */
public class j_2
{
    private final int code;

    public j_2(int code)
    {
        this.code = code;
    }

    /** The error code. */
    public int a()
    {
        return code;
    }
}
