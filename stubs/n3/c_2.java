package n3;

/**
 * Stand-in for the Google Mobile Ads initialisation listener (see AdView in stubs/).
 */
public interface c_2
{
    void a(b_2 initializationStatus);
}
