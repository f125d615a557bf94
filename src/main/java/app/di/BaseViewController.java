/*
 * Abstract fragment-scoped component type that gathers twenty-nine fragment, dialog and settings
 * injector or entry-point interfaces from app and feature packages. It joins them with Hilt's
 * FragmentComponent, the fragment default view-model factory entry point and GeneratedComponent.
 * It declares nothing itself, so every abstract method it carries comes from those interfaces.
 */
package app.di;

import app.screens.ComponentInjector;
import app.screens.FragmentInjector;
import app.screens2.ContentFragmentInjector;
import app.screens3.DetailFragmentInjector;
import app.screens3.ListFragmentInjector;
import app.screens4.PageFragmentInjector;
import app.screens5.SheetFragmentInjector;
import app.screens6.FeatureFragmentInjector;
import profile.settings.di.SettingsInjector;

import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreFragmentInjector;
import com.seltatix.apps.stock.views.dashboard.DashboardOrderFragmentInjector;
import com.seltatix.apps.stock.views.earn.UploadReceiptFragmentInjector;
import com.seltatix.apps.stock.views.history.AccountHistoryFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.ReorderFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.RedeemBankedRewardsFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ScanRedemptionResultFragmentInjector;
import com.seltatix.apps.stock.views.inbox.InboxFragmentInjector;
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentInjector;
import com.seltatix.apps.stock.views.order.checkout.success.OrderConfirmationInjector;
import com.seltatix.apps.stock.views.order.product.ProductDetailsInjector;
import com.seltatix.apps.stock.views.order.product.ProductFragmentInjector;
import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedModifierFragmentEntryPoint;
import com.seltatix.apps.stock.views.profile.user.AppProfileFragmentEntryPoint;
import com.seltatix.apps.stock.views.profile.user.BaseProfileFragmentEntryPoint;
import com.seltatix.apps.stock.views.profile.user.PhoneValidationDialogEntryPoint;
import com.seltatix.apps.stock.views.profile.user.ProfileFragmentEntryPoint;
import com.seltatix.apps.stock.views.store.detail.StoreDetailFragmentInjector;
import com.seltatix.drabelio.feature.location.search.LocationSearchFragmentInjector;

/**
 * This is the deepest link of the component chain shown. BaseAppComponent exposes the
 * activity-retained builder, BaseHiltFragment the activity builder, and BaseAuthScreen the
 * fragment builder that leads here. A fragment injector left out of this list is not reachable
 * through the fragment component. Some screens appear at two scopes, such as favorite store
 * selection, which has both an activity injector in BaseAuthScreen and a fragment injector here.
 */
public abstract class BaseViewController implements
        FragmentInjector,
        ComponentInjector,
        SelectFavoriteStoreFragmentInjector,
        DashboardOrderFragmentInjector,
        UploadReceiptFragmentInjector,
        AccountHistoryFragmentInjector,
        DashboardHomeFragmentInjector,
        ReorderFragmentInjector,
        RedeemBankedRewardsFragmentInjector,
        ScanRedemptionResultFragmentInjector,
        ContentFragmentInjector,
        InboxFragmentInjector,
        ListFragmentInjector,
        DetailFragmentInjector,
        PageFragmentInjector,
        CheckoutFragmentInjector,
        OrderConfirmationInjector,
        ProductDetailsInjector,
        ProductFragmentInjector,
        NestedModifierFragmentEntryPoint,
        SheetFragmentInjector,
        SettingsInjector,
        AppProfileFragmentEntryPoint,
        ProfileFragmentEntryPoint,
        BaseProfileFragmentEntryPoint,
        PhoneValidationDialogEntryPoint,
        StoreDetailFragmentInjector,
        FeatureFragmentInjector,
        LocationSearchFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}
