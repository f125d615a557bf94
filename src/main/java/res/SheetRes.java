package res;

/** Row layouts of the bottom-sheet lists, by the names the code uses. */
public final class SheetRes {
    /** A plain one-line text row. */
    public static final int DEFAULT = android.R.layout.simple_list_item_1;

    private SheetRes() {}
}
