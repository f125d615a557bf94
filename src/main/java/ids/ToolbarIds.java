/*
 * Holds two resource identifiers as compile-time int constants.
 */
package ids;

public final class ToolbarIds {
    public static final int firstId = 2131362056;
    public static final int secondId = 2131363646;
}
