/*
 * Holds two integer layout ids, assigned once in a static block.
 */
package app.resources;

public final class LayoutIds {

    public static final int firstId;

    public static final int secondId;

    static {
        firstId = 2131558610;
        secondId = 2131558611;
    }
}
