package c5;

/**
 * Stand-in for the Play services task that the Firebase Cloud Messaging stand-in returns: it is
 * complete once made, successful or failed.
 */
public class i_2<T>
{
    private final boolean successful;

    public i_2(boolean successful)
    {
        this.successful = successful;
    }

    /** Adds a completion listener; the task is complete already, so it hears at once. */
    public i_2<T> b(d_2<T> listener)
    {
        listener.a(this);
        return this;
    }

    /** Successful. */
    public boolean n()
    {
        return successful;
    }

    /** Cancelled. */
    public boolean l()
    {
        return false;
    }

    /** Complete. */
    public boolean m()
    {
        return true;
    }
}
