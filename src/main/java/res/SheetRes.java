package res;

/** Row layouts of the bottom sheets, by the names the code uses. */
public final class SheetRes {
    public static final int DEFAULT = android.R.layout.simple_list_item_1;

    private SheetRes() {}
}
