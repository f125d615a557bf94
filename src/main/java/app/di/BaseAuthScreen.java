/*
 * Abstract activity-scoped component type that gathers the injector and entry-point interfaces of
 * thirteen activity screens. It combines them with Hilt's ActivityComponent, the activity default
 * view-model factory entry point and the fragment component builder entry point. The builder entry
 * point leads on to the fragment-scoped BaseViewController.
 */
package app.di;

import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivityInjector;
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivityInjector;
import com.seltatix.apps.stock.views.auth.phoneverification.PhoneVerificationActivityInjector;
import com.seltatix.apps.stock.views.dashboard.DashboardActivityInjector;
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivityInjector;
import com.seltatix.apps.stock.views.profile.password.ForgotPasswordActivityEntryPoint;
import com.seltatix.apps.stock.views.profile.password.UpdatePasswordActivityEntryPoint;
import com.seltatix.apps.stock.views.resolver.ForcedUpdateActivityInjector;
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivityInjector;
import com.seltatix.drabelio.feature.authentication.signup.SignUpInjector;
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteActivityInjector;
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivityInjector;
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivityInjector;

/**
 * The class declares no members, so all of its abstract methods come from the listed interfaces. A
 * new activity injector must be added to this list to be served by the activity component.
 */
public abstract class BaseAuthScreen implements
        CompleteProfileActivityInjector,
        SelectFavoriteStoreActivityInjector,
        PhoneVerificationActivityInjector,
        DashboardActivityInjector,
        OnBoardingActivityInjector,
        ForgotPasswordActivityEntryPoint,
        UpdatePasswordActivityEntryPoint,
        ForcedUpdateActivityInjector,
        ScreenResolutionActivityInjector,
        SignUpInjector,
        LocationAutocompleteActivityInjector,
        AddCreditCardActivityInjector,
        AddGiftCardActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}
