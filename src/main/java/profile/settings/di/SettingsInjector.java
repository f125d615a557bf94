package profile.settings.di;

import com.seltatix.apps.stock.views.profile.settings.AppSettingsFragment;

/**
 * Implemented by the fragment's generated component. HiltSettingsFragment casts generatedComponent() to it.
 */
public interface SettingsInjector {
    public void injectSettings(AppSettingsFragment settingsFragment);
}
