package res;

import com.redrobin.appstore.R;

/** Dimension resource ids used by this module, by the names its code uses. */
public final class DimenRes {
    public static final int emptyStateRadius = R.dimen.emptyStateRadius;

    private DimenRes() {}
}
