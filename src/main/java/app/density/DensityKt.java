/*
 * Maps density levels 1 to 3 to a resource suffix and to the same level number; any other value
 * throws NoWhenBranchMatchedException.
 */
package app.density;

import kotlin.NoWhenBranchMatchedException;

public final class DensityKt {
    public static final String suffixFor(int i) {
        switch (i) {
            case 1:
                return "_px";
            case 2:
                return "_px2";
            case 3:
                return "_px3";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Identity for 1, 2 and 3; it serves only to reject other values.
     */
    public static final int toLevel(int i) {
        switch (i) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
