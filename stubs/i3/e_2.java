package i3;

/**
 * Stand-in for the Google Mobile Ads ad request (see AdView in stubs/), made by its builder a_2.
 */
public class e_2
{
    public static class a_2
    {
        /** Builds the request. */
        public e_2 c()
        {
            return new e_2();
        }
    }
}
