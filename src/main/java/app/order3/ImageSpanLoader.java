/*
 * Shows text in a TextView, swapping one marker substring for an image loaded asynchronously
 * through Picasso. The text appears without the image while loading or after a failure. Each call
 * creates its own Target and holds it in a static set until Picasso reports a result.
 */
package app.order3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ImageSpanLoader {
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    // Picasso keeps targets only weakly, so pending targets are held here until they complete.
    private static final Set<Target> pendingTargets = new HashSet<>();

    // Loads the image and shows it in place of the first occurrence of replaceText within text
    public static void setImageSpanText(final Context context, final TextView textView, final String text, final String replaceText, String image) {
        // Each call gets a new anonymous Target whose equality is identity, so concurrent calls
        // each keep their own entry in pendingTargets.
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                pendingTargets.remove(this);
                Drawable mDrawable = new BitmapDrawable(context.getResources(), bitmap);
                String myString = text;
                SpannableString mySpannableString = new SpannableString(myString);
                // Only the first occurrence is replaced; if replaceText is absent, the plain text
                // is set with no image.
                if (myString.contains(replaceText)) {
                    int startIndex = myString.indexOf(replaceText);
                    // ImageSpan draws within the drawable's bounds, so without this the image
                    // would draw at zero size.
                    mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(mDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                    mySpannableString.setSpan(span, startIndex, startIndex + replaceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                textView.setText(mySpannableString);
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
                pendingTargets.remove(this);
                textView.setText(text);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
                // Shows the plain text straight away, so the view is not empty while the image
                // loads.
                textView.setText(text);
            }
        };

        pendingTargets.add(target);
        Picasso.with(context).load(image).into(target);
    }
}
