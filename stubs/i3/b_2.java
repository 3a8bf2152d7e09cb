package i3;

/**
 * Stand-in for the Google Mobile Ads listener base class (see AdView in stubs/): every callback is
 * empty. o(error) is called when a load fails.
 */
public abstract class b_2
{
    public void n()
    {
    }

    public void o(j_2 error)
    {
    }

    public void s()
    {
    }

    public void t()
    {
    }
}
