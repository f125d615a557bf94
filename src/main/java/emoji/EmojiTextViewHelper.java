package emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

/**
 * Helper to add emoji processing to a TextView through its input filters and transformation
 * method.
 */
public final class EmojiTextViewHelper {
    /**
     * Chosen once in the constructor. All public methods forward to it.
     */
    private final EmojiHelperBase impl;

    public EmojiTextViewHelper(@NonNull final TextView textView, boolean expectInitializedEmoji) {
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null");

        // The gated helper checks EmojiCompat.isConfigured() on every call, not once here.
        if (!expectInitializedEmoji) {
            impl = new GatedEmojiHelper(textView);
        } else {
            impl = new EnabledEmojiHelper(textView);
        }
    }
    /**
     * Wraps {@link InputFilter} array with {@link EmojiInputFilter} .
     * If provided {@link InputFilter} array contains {@link EmojiInputFilter} already, filter list
     * will be returned unchanged.
     *
     * @param filters set of {@link InputFilter} that will be checked and wrapped using
     *                {@link EmojiInputFilter}
     * @return InputFilter list that is wrapped with {@link EmojiInputFilter}
     */
    @NonNull
    public InputFilter[] applyFilters(@NonNull InputFilter[] filters) {
        return impl.applyFilters(filters);
    }

    /**
     * Whether emoji processing is enabled.
     */
    public boolean isEnabled() {
        return impl.isEnabled();
    }
    /**
     * Update the transformation method using {@link WrappedTransformationMethod} if enabled.
     *
     * @param forceUpdate nothing is updated unless this is {@code true}
     */
    public void refreshTransformation(final boolean forceUpdate) {
        impl.refreshTransformation(forceUpdate);
    }

    /**
     * Sets whether emoji processing is enabled. If set to {@code false}, all processing on
     * text will be skipped and isEnabled will return {@code false} until it is set back to
     * {@code true}.
     */
    public void setEnabled(final boolean enabled) {
        impl.setEnabled(enabled);
    }

    /**
     * Wraps the provided {@link TransformationMethod} with an emoji processing
     * {@link WrappedTransformationMethod}.
     * If emoji processing is disabled, returns the unwrapped TransformationMethod.
     *
     * @param transformationMethod The method to wrap
     * @return the wrapped method if enabled, otherwise the unwrapped method
     */
    @Nullable
    public TransformationMethod transformationMethod(
            @Nullable final TransformationMethod transformationMethod) {
        return impl.transformationMethod(transformationMethod);
    }

    /**
     * A private helper that always provides emoji processing.
     */
    private static class EnabledEmojiHelper extends EmojiHelperBase {
        /**
         * Owns one EmojiInputFilter for the view. addFilter matches on that exact instance.
         * Processing starts enabled.
         */
        private final TextView textView;
        private final EmojiInputFilter inputFilter;
        private boolean enabled;

        EnabledEmojiHelper(@NonNull final TextView textView) {
            this.textView = textView;
            enabled = true;
            inputFilter = new EmojiInputFilter(textView);
        }

        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        @NonNull
        InputFilter[] applyFilters(@NonNull final InputFilter[] inputFilterArr) {
            // When disabled, every EmojiInputFilter is removed, including ones from other helpers.
            // When enabled, only this helper's filter is added.
            return !enabled ? removeEmojiFilter(inputFilterArr) : addFilter(inputFilterArr);
        }

        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        public boolean isEnabled() {
            return enabled;
        }

        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        void refreshTransformation(final boolean forceUpdate) {
            // Nothing is touched unless the update is forced.
            if (forceUpdate) {
                updateTransformationMethod();
            }
        }

        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        void setEnabled(final boolean enabled) {
            // The flag is set first because both updates read it through transformationMethod and
            // applyFilters.
            this.enabled = enabled;
            updateTransformationMethod();
            updateFilters();
        }

        /**
         * Sets only the flag and leaves the view alone. The gated helper uses this while
         * EmojiCompat is not configured.
         */
        void setEnabledInternal(final boolean enabled) {
            this.enabled = enabled;
        }

        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        @Nullable
        TransformationMethod transformationMethod(
                @Nullable final TransformationMethod transformationMethod) {
            return enabled ? wrapTransformation(transformationMethod)
                    : unwrapTransformation(transformationMethod);
        }

        @NonNull
        private InputFilter[] addFilter(@NonNull final InputFilter[] inputFilterArr) {
            // If this helper's own filter is present, the input array is returned as is. Other
            // EmojiInputFilter instances do not count.
            final int length = inputFilterArr.length;
            for (final InputFilter filter : inputFilterArr) {
                if (filter == inputFilter) {
                    return inputFilterArr;
                }
            }
            // Otherwise a new array is built with the filter appended last. For example, 2 filters
            // become 3, with the emoji filter at index 2.
            final InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = inputFilter;
            return inputFilterArr2;
        }

        @NonNull
        private SparseArray<InputFilter> collectEmojiFilters(
                @NonNull final InputFilter[] inputFilterArr) {
            // Keys are positions in the input array, so removeEmojiFilter can skip those indexes.
            final SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                final InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            return sparseArray;
        }

        @Nullable
        private TransformationMethod unwrapTransformation(
                @Nullable final TransformationMethod transformationMethod) {
            return transformationMethod instanceof WrappedTransformationMethod
                    ? ((WrappedTransformationMethod) transformationMethod).getWrappedMethod()
                    : transformationMethod;
        }

        @NonNull
        private InputFilter[] removeEmojiFilter(@NonNull final InputFilter[] inputFilters) {
            final SparseArray<InputFilter> emojiFilters = collectEmojiFilters(inputFilters);
            // With no emoji filters, the same array is returned, not a copy.
            if (emojiFilters.size() == 0) {
                return inputFilters;
            }
            final int length = inputFilters.length;
            // For example, 4 filters with an emoji filter at index 1 give 3 entries, taken from
            // indexes 0, 2 and 3.
            final InputFilter[] noEmojiFilter = new InputFilter[inputFilters.length
                    - emojiFilters.size()];
            // emojiIndex is the next write position in the new array.
            int emojiIndex = 0;
            for (int i = 0; i < length; i++) {
                if (emojiFilters.indexOfKey(i) < 0) {
                    noEmojiFilter[emojiIndex] = inputFilters[i];
                    emojiIndex++;
                }
            }
            return noEmojiFilter;
        }

        @Nullable
        private TransformationMethod wrapTransformation(
                @Nullable TransformationMethod transformationMethod) {
            // A method that is already wrapped is returned as is, so it is never wrapped twice.
            if (transformationMethod instanceof WrappedTransformationMethod) {
                return transformationMethod;
            }
            // Password transformations are never wrapped.
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new WrappedTransformationMethod(transformationMethod);
        }

        private void updateFilters() {
            final InputFilter[] filters = textView.getFilters();
            // When nothing changed, the same array instance is set back on the view.
            textView.setFilters(applyFilters(filters));
        }

        void updateTransformationMethod() {
            // Reads the view's current method and writes it back, wrapped or unwrapped according
            // to the enabled flag.
            final TransformationMethod transformationMethod = transformationMethod(
                    textView.getTransformationMethod());
            textView.setTransformationMethod(transformationMethod);
        }

    }

    /**
     * Base of the helper implementations.
     */
    static class EmojiHelperBase {
        /**
         * Wraps {@link InputFilter} array with {@link EmojiInputFilter} .
         * If provided {@link InputFilter} array contains {@link EmojiInputFilter} already, filter list
         * will be returned unchanged.
         *
         * @param inputFilters set of {@link InputFilter} that will be checked and wrapped using
         *                     {@link EmojiInputFilter}
         *
         * @return InputFilter list that is wrapped with {@link EmojiInputFilter}
         */
        @NonNull
        InputFilter[] applyFilters(@NonNull final InputFilter[] inputFilters) {
            throw null;
        }

        /**
         * Whether emoji processing is enabled.
         */
        public boolean isEnabled() {
            throw null;
        }

        /**
         * Update the transformation method using {@link WrappedTransformationMethod} if enabled.
         *
         * @param forceUpdate nothing is updated unless this is {@code true}
         */
        void refreshTransformation(final boolean forceUpdate) {
            throw null;
        }

        /**
         * Sets whether emoji processing is enabled. If set to {@code false}, all processing on
         * text will be skipped and isEnabled will return {@code false} until it is set back to
         * {@code true}.
         */
        void setEnabled(final boolean enabled) {
            throw null;
        }

        /**
         * Wraps the provided {@link TransformationMethod} with an emoji processing
         * {@link WrappedTransformationMethod}.
         * If emoji processing is disabled, returns the unwrapped TransformationMethod.
         *
         * @param transformationMethod The method to wrap
         *
         * @return the wrapped method if enabled, otherwise the unwrapped method
         */
        @Nullable
        TransformationMethod transformationMethod(
                @Nullable final TransformationMethod transformationMethod) {
            throw null;
        }
    }

    /**
     * A helper which skips emoji processing while {@link EmojiCompat} is not configured.
     */
    private static class GatedEmojiHelper extends EmojiHelperBase {
        /**
         * Because configuration is checked on every call, the same helper starts processing once
         * EmojiCompat is configured.
         */
        private final EnabledEmojiHelper enabledHelper;

        GatedEmojiHelper(@NonNull final TextView textView) {
            enabledHelper = new EnabledEmojiHelper(textView);
        }

        @NonNull
        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        InputFilter[] applyFilters(@NonNull final InputFilter[] inputFilterArr) {
            // When not configured, the filters are returned untouched, including any emoji filter
            // already present.
            return isEmojiNotConfigured() ? inputFilterArr : enabledHelper.applyFilters(
                    inputFilterArr);
        }

        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        public boolean isEnabled() {
            // Reports the stored flag even while EmojiCompat is not configured.
            return enabledHelper.isEnabled();
        }

        private boolean isEmojiNotConfigured() {
            return !EmojiCompat.isConfigured();
        }

        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        void refreshTransformation(final boolean forceUpdate) {
            // Does nothing until EmojiCompat is configured, even when forced.
            if (isEmojiNotConfigured()) {
                return;
            }
            enabledHelper.refreshTransformation(forceUpdate);
        }

        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        void setEnabled(final boolean enabled) {
            // While not configured, only the flag is stored. The view's filters and transformation
            // stay as they are.
            if (isEmojiNotConfigured()) {
                enabledHelper.setEnabledInternal(enabled);
            } else {
                enabledHelper.setEnabled(enabled);
            }
        }

        @Nullable
        @Override // emoji.EmojiTextViewHelper.EmojiHelperBase
        TransformationMethod transformationMethod(
                @Nullable final TransformationMethod transformationMethod) {
            // While not configured, the method is returned unchanged, neither wrapped nor
            // unwrapped.
            return isEmojiNotConfigured() ? transformationMethod
                    : enabledHelper.transformationMethod(transformationMethod);
        }
    }
}
