/*
 * Processes emojis in an EditText as the user types, handling only the range that onTextChanged
 * reports. Processing is gated by the enabled flag and, unless emoji is the default style, by
 * whether EmojiCompat is configured. While loading is pending, a callback holding the EditText
 * weakly reprocesses the whole text through reprocessText once loading finishes. That path reuses
 * the selection helper from EmojiInputFilter.
 */
package emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiTextWatcher implements TextWatcher {

    private final EditText editText;
    private final boolean useEmojiAsDefaultStyle;
    private EmojiCompat.InitCallback callback;
    private boolean enabled;
    /**
     * Both values are passed on every process call; with no setter present, the defaults always
     * apply.
     */
    private int maxEmojiCount = Integer.MAX_VALUE;
    private int replaceStrategy = EmojiCompat.REPLACE_STRATEGY_DEFAULT;

    EmojiTextWatcher(EditText editText, boolean useEmojiAsDefaultStyle) {
        this.editText = editText;
        this.useEmojiAsDefaultStyle = useEmojiAsDefaultStyle;
        enabled = true;
    }

    private EmojiCompat.InitCallback getCallback() {
        if (callback == null) {
            callback = new EditTextInitCallback(editText);
        }
        return callback;
    }

    /**
     * Processes the whole editable in place, saving the selection before and restoring it after.
     * It does nothing unless loading succeeded and the EditText exists and is attached to a
     * window.
     */
    static void reprocessText(@Nullable EditText editText, int loadState) {
        if ((loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) && editText != null
                && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            EmojiInputFilter.setSelectionSafely(editable, selectionStart,
                    selectionEnd);
        }
    }

    private boolean shouldSkipProcessing() {
        // Example: enabled, emoji not the default style, and EmojiCompat not configured, so
        // processing is skipped.
        return !enabled || (!useEmojiAsDefaultStyle && !EmojiCompat.isConfigured());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void setEnabled(boolean enabled) {
        // On a real change, any pending callback is unregistered so it cannot reprocess later.
        // Re-enabling processes the current text at once if loading has finished. The callback
        // object itself is kept and reused.
        if (this.enabled != enabled) {
            if (callback != null) {
                EmojiCompat.get().unregisterInitCallback(callback);
            }
            this.enabled = enabled;
            if (enabled) {
                reprocessText(editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // before > count means text shrank, so there is nothing new to process. Text that is not
        // Spannable cannot hold emoji spans.
        if (editText.isInEditMode() || shouldSkipProcessing() || before > count
                || !(charSequence instanceof Spannable)) {
            return;
        }

        final int loadState = EmojiCompat.get().getLoadState();

        // state 1 processes the text, states 0 and 3 wait for initialization
        switch (loadState) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                final Spannable spannable = (Spannable) charSequence;
                // Example: start=4 and count=2 process the range [4,6).
                EmojiCompat.get().process(spannable,
                        start, start + count, maxEmojiCount, replaceStrategy);
                break;

            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                EmojiCompat.get().registerInitCallback(getCallback());
                break;

            default:
                break;
        }
    }

    private static class EditTextInitCallback extends EmojiCompat.InitCallback {
        private final Reference<EditText> editTextRef;

        EditTextInitCallback(EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            // The callback runs only after a successful load, so SUCCEEDED is passed. A cleared
            // reference arrives as null, and reprocessText ignores it.
            EmojiTextWatcher.reprocessText(editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }
}
