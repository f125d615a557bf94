/*
 * Holds one integer view id, assigned once in a static block.
 */
package app.ids2;

public final class ViewIds {

    public static final int viewId;

    static {
        viewId = 2131363230;
    }
}
