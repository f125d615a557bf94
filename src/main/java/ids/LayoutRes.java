/*
 * Holds a single layout resource identifier as a compile-time constant.
 */
package ids;

public final class LayoutRes {
    public static final int layoutId = 2131558620;
}
