package emoji;

import android.annotation.SuppressLint;
import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * A factory which supports returning the {@link SpannableBuilder} instead of {@link
 * android.text.SpannableStringBuilder}.
 * <p>
 * The change watcher class is not loaded during class loading; it is looked up when the
 * factory is first created.
 */
final class EmojiEditableFactory extends Editable.Factory {
    private static final Object lock = new Object();

    /**
     * The field is volatile so the unlocked null check in getInstance sees a fully built factory.
     */
    private static volatile Editable.Factory instance;

    /**
     * Set only by the constructor, which getInstance runs once. It stays null if the lookup fails.
     */
    private static Class<?> changeWatcherClass;

    public static Editable.Factory getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new EmojiEditableFactory();
                }
            }
        }
        return instance;
    }

    @SuppressLint("PrivateApi")
    private EmojiEditableFactory() {
        try {
            // The class is looked up by name with initialize false, so its static initializers do
            // not run here. Any throwable leaves the field null.
            changeWatcherClass = Class.forName(
                    "android.text.DynamicLayout$ChangeWatcher", false,
                    EmojiEditableFactory.class.getClassLoader());
        } catch (Throwable t) {
            // without the change watcher class the default editable is used
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Editable newEditable(CharSequence source) {
        // Without the watcher class, this falls back to the platform's default Editable.
        if (changeWatcherClass != null) {
            return SpannableBuilder.create(changeWatcherClass, source);
        }

        return super.newEditable(source);
    }
}
