package app.viewmodel;

import com.redrobin.appstore.R;

/** Layout resource ids used by this module, by the names its code uses. */
public final class Layouts {
    public static final int formLayout = R.layout.form_layout;
    public static final int fragment_test_completion = R.layout.fragment_test_completion;
    public static final int fragment_test_summary = R.layout.fragment_test_summary;
    public static final int listItem = R.layout.list_item;
    public static final int scrollFormLayout = R.layout.scroll_form_layout;

    private Layouts() {}
}
