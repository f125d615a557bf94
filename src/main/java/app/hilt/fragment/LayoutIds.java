/*
 * Exposes as constants the four layout resources for the negative feedback dialog: first, second,
 * third and subsequent use.
 */
package app.hilt.fragment;

import com.redrobin.appstore.R;

// Layout resource ids of the negative feedback dialogs.
public final class LayoutIds {
    public static final int layoutFirst = R.layout.negative_feedback_first_use_dialog;
    public static final int layoutSecond = R.layout.negative_feedback_second_use_dialog;
    public static final int layoutThird = R.layout.negative_feedback_third_use_dialog;
    public static final int layoutFourth = R.layout.negative_feedback_subsequent_use_dialog;
}
