package n3;

/**
 * Stand-in for the Google Mobile Ads initialisation status (see AdView in stubs/).
 */
public class b_2
{
}
