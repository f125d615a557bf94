/*
 * Runs emoji processing on text as it enters a TextView through its input filter chain. Once
 * EmojiCompat has loaded, the filter processes just the inserted slice. While loading is pending
 * or not yet started, it registers a lazily created callback that later reprocesses the view's
 * whole text, but only if the view still carries this filter. The callback holds the view and the
 * filter through weak references, so a pending registration does not keep them reachable.
 */
package emoji;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * An {@link InputFilter} which is used to provide emoji processing to an EditText.
 */
final class EmojiInputFilter implements InputFilter {
    private final TextView textView;
    /**
     * getCallback creates this once and reuses it, so repeated filter calls during loading
     * register the same callback object.
     */
    private EmojiCompat.InitCallback callback;

    EmojiInputFilter(@NonNull TextView textView) {
        this.textView = textView;
    }

    private EmojiCompat.InitCallback getCallback() {
        if (callback == null) {
            callback = new TextViewInitCallback(textView, this);
        }
        return callback;
    }

    /**
     * A negative index means no usable selection. With both indices valid the range is set; with
     * one valid a cursor is placed there; with neither, nothing changes. Example: start=3, end=-1
     * puts the cursor at 3.
     */
    static void setSelectionSafely(@Nullable Spannable editable, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(editable, start, end);
        } else if (start >= 0) {
            Selection.setSelection(editable, start);
        } else if (end >= 0) {
            Selection.setSelection(editable, end);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        // In layout preview the text passes through unprocessed.
        if (textView.isInEditMode()) {
            return source;
        }

        final int loadState = EmojiCompat.get().getLoadState();

        // state 1 processes the text, states 0 and 3 wait for initialization
        switch (loadState) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                boolean process;
                // Skips the case where the view's own current text is being fed into an empty
                // destination at position 0, so that text is not processed again on the way in.
                if (dend == 0 && dstart == 0 && (dest.length() == 0) && (source == textView.getText())) {
                    process = false;
                } else {
                    process = true;
                }
                if (process && source != null) {
                    // Only the inserted range is processed, because the returned text replaces
                    // source[start,end). Example: start=2, end=5 in "abcdef" processes "cde".
                    if ((start != 0) || (end != source.length())) {
                        source = source.subSequence(start, end);
                    }
                    source = EmojiCompat.get().process(source, 0, source.length());
                }
                return source;

            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                EmojiCompat.get().registerInitCallback(
                        getCallback());
                // The text is returned unchanged for now; the registered callback reprocesses it
                // after loading finishes.
                break;

            // Any other state leaves the text unprocessed, and no callback is registered.
            default:
        }

        return source;
    }

    /**
     * An init callback which reprocesses the text of the TextView once emoji support has been
     * loaded, as long as the view still uses this filter.
     */
    private static class TextViewInitCallback extends EmojiCompat.InitCallback {
        private final Reference<TextView> viewRef;
        private final Reference<EmojiInputFilter> filterRef;

        TextViewInitCallback(@NonNull TextView view, @NonNull EmojiInputFilter inputFilter) {
            viewRef = new WeakReference<>(view);
            filterRef = new WeakReference<>(inputFilter);
        }

        /**
         * Filters are compared by identity, so only this exact filter instance counts.
         */
        private boolean containsFilter(TextView textView, InputFilter inputFilter) {
            if (inputFilter == null || textView == null) {
                return false;
            }

            InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                return false;
            }
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] == inputFilter) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            TextView textView = viewRef.get();
            EmojiInputFilter inputFilter = filterRef.get();
            // Stops when either weak reference has been cleared or the filter is no longer
            // installed on the view.
            if (!containsFilter(textView, inputFilter)) {
                return;
            }
            if (textView.isAttachedToWindow()) {
                CharSequence original = textView.getText();
                CharSequence processed = EmojiCompat.get().process(original);
                // Getting the same object back means nothing changed, so setText is skipped.
                if (original == processed) {
                    return;
                }
                // The selection is read from the processed text before setText, then restored
                // after it.
                int selectionStart = Selection.getSelectionStart(processed);
                int selectionEnd = Selection.getSelectionEnd(processed);
                textView.setText(processed);
                if (processed instanceof Spannable) {
                    Spannable spannable = (Spannable) processed;
                    setSelectionSafely(spannable, selectionStart, selectionEnd);
                }
            }
        }
    }
}
