/*
 * Holds one integer resource id, assigned once in a static block.
 */
package app.ids2;

public final class DrawableIds {

    public static final int drawableId;

    static {
        drawableId = 2131558555;
    }
}
