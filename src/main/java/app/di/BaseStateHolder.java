package app.di;

/**
 * Declares no members and only combines the three interfaces listed.
 */
public abstract class BaseStateHolder implements
        tk.e_2,
        xk.d_2.b_2,
        al.a_2
{

}
