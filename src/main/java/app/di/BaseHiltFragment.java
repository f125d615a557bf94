package app.di;

/**
 * Declares no members and only groups the four interfaces listed.
 */
public abstract class BaseHiltFragment implements
        tk.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        al.a_2 {}
