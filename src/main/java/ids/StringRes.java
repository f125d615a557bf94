/*
 * Holds a single string resource identifier as a compile-time constant.
 */
package ids;

public final class StringRes {
    public static final int stringId = 2132018593;
}
