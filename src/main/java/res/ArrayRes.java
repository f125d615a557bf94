package res;

import com.redrobin.appstore.R;

/** Array resource ids used by this module, by the names its code uses. */
public final class ArrayRes {
    public static final int PM_USA_STATES = R.array.pm_usa_states;

    private ArrayRes() {}
}
