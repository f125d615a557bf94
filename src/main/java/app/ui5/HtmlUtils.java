/*
 * Renders an HTML string into a TextView using legacy Html parsing mode.
 */
package app.ui5;

import android.text.Html;
import android.widget.TextView;

public class HtmlUtils {
    public static void setHtmlText(TextView view, String html) {
        view.setText(Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY));
    }

}
