package c5;

/**
 * Stand-in for the Play services task completion listener (see i_2 in stubs/).
 */
public interface d_2<T>
{
    void a(i_2<T> task);
}
