/*
 * Immutable pair of two boolean values, set once in the constructor.
 */
package app.model4;

public class BooleanPair {
    public final boolean first;
    public final boolean second;

    public BooleanPair(boolean rawFirst, boolean rawSecond) {
        this.first = rawFirst;
        this.second = rawSecond;
    }
}
