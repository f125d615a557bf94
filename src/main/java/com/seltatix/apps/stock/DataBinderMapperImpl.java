/*
 * Maps Android layout resource ids to the data-binding classes for this module's layouts.
 * layoutIds turns each R.layout id into a local number from 1 to 25. getDataBinder switches on
 * that number, checks that the view's tag names the expected layout, and builds the binding.
 * collectDependencies lists the mappers of other modules and libraries that can be consulted as
 * well. A layout not in the table gives null rather than an error, so another mapper can handle
 * it.
 */
package com.seltatix.apps.stock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;

import app.databinding.ActivityForcedUpdateBindingImpl;
import app.databinding.AddNextBurgerButtonItemBindingImpl;
import app.databinding.BurgerOptionSectionBinding;
import app.databinding.ClearSelectionsBinding;
import app.databinding.CheckoutUserBindingImpl;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.EmptyStateBindingImpl2;
import app.databinding.EmptyStateBinding3;
import app.databinding.EmptyStateViewBinding;
import app.databinding.FragmentMenuBindingImpl;
import app.databinding.FragmentProductCategoryBinding;
import app.databinding.ModifierCategoryHeaderViewBindingImpl;
import app.databinding.NoOrderBindingImpl;
import app.databinding.OrderCostBinding;
import app.databinding.OrderCardImplBinding;
import app.databinding.OrderDashboardItemBinding;
import app.databinding.OrderDetailFragmentBinding;
import app.databinding.OrderSummaryBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.QuantitySelectorRowBinding;
import app.databinding.RecommendationsBindingImpl;
import app.databinding.RewardCardDataBinding;
import app.databinding.RewardDetailBindingImpl;
import app.databinding.RowOrderProductBinding;
import app.databinding.SignUpFormBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local case numbers. A missing key reads as 0, which
   * getDataBinder treats as not belonging to this mapper. The capacity of 25 matches the entry
   * count.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(25);

  static {
    // Numbers follow the alphabetical order of layout names. Every number here needs a matching
    // case in getDataBinder, so adding a layout means adding both the entry and the case.
    layoutIds.put(R.layout.activity_forced_update, 1);
    layoutIds.put(R.layout.add_next_burger_button_item, 2);
    layoutIds.put(R.layout.basket_recommendation_view, 3);
    layoutIds.put(R.layout.burger_quantity_selector_item, 4);
    layoutIds.put(R.layout.checkout_user_layout, 5);
    layoutIds.put(R.layout.clear_selections_button_item, 6);
    layoutIds.put(R.layout.fragment_checkout_signup, 7);
    layoutIds.put(R.layout.fragment_menu, 8);
    layoutIds.put(R.layout.fragment_order_detail, 9);
    layoutIds.put(R.layout.fragment_product_category, 10);
    layoutIds.put(R.layout.item_no_history, 11);
    layoutIds.put(R.layout.item_no_offers, 12);
    layoutIds.put(R.layout.item_offer, 13);
    layoutIds.put(R.layout.item_order_total_fee_view, 14);
    layoutIds.put(R.layout.list_item_favorited_order, 15);
    layoutIds.put(R.layout.modifier_category_header_view, 16);
    layoutIds.put(R.layout.modifier_title_item, 17);
    layoutIds.put(R.layout.order_total_view, 18);
    layoutIds.put(R.layout.reward_carousel_cardview, 19);
    layoutIds.put(R.layout.row_checkout_guest, 20);
    layoutIds.put(R.layout.row_no_favorite_orders, 21);
    layoutIds.put(R.layout.row_no_order, 22);
    layoutIds.put(R.layout.row_order_product, 23);
    layoutIds.put(R.layout.row_reorder_order_view, 24);
    layoutIds.put(R.layout.row_start_new_order, 25);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds seven mappers, starting with the data binding base adapters and followed by other
    // modules' mappers. Each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.seltatix.drabelio.android.common.DataBinderMapperImpl());
    result.add(new com.seltatix.drabelio.android.location.DataBinderMapperImpl());
    result.add(new com.seltatix.drabelio.android.met.DataBinderMapperImpl());
    result.add(new com.seltatix.drabelio.android.viewpager.indicator.DataBinderMapperImpl());
    result.add(new com.seltatix.drabelio.feature.profiles.DataBinderMapperImpl());
    result.add(new com.seltatix.toolkit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero, or any non-positive value, skips straight to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a null tag throws RuntimeException for every
      // known layout, whichever case it would hit.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string, with the "_0" suffix; a tag for another layout
          // fails even if the view is otherwise valid.
          if ("layout/activity_forced_update_0".equals(tag)) {
            return new ActivityForcedUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forced_update is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/add_next_burger_button_item_0".equals(tag)) {
            return new AddNextBurgerButtonItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_next_burger_button_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/basket_recommendation_view_0".equals(tag)) {
            // The binding class name need not match the layout name: basket_recommendation_view
            // gets RecommendationsBindingImpl.
            return new RecommendationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basket_recommendation_view is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/burger_quantity_selector_item_0".equals(tag)) {
            // Constructed with the tag-checked root view, as in every single-view case except 18.
            return new QuantitySelectorRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for burger_quantity_selector_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/checkout_user_layout_0".equals(tag)) {
            return new CheckoutUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for checkout_user_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/clear_selections_button_item_0".equals(tag)) {
            return new ClearSelectionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for clear_selections_button_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_checkout_signup_0".equals(tag)) {
            return new SignUpFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_signup is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new OrderDetailFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_product_category_0".equals(tag)) {
            return new FragmentProductCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_category is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_no_history_0".equals(tag)) {
            // Three "no content" layouts (11, 21 and 25) each get their own binding class, so they
            // are not interchangeable.
            return new EmptyStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_no_history is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_no_offers_0".equals(tag)) {
            // item_no_offers uses EmptyStateViewBinding, a fourth class distinct from the other
            // empty-state bindings.
            return new EmptyStateViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_no_offers is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_offer_0".equals(tag)) {
            return new RewardCardDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_order_total_fee_view_0".equals(tag)) {
            return new OrderCostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_total_fee_view is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/list_item_favorited_order_0".equals(tag)) {
            // A favourited-order list row maps to OrderDashboardItemBinding.
            return new OrderDashboardItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_favorited_order is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/modifier_category_header_view_0".equals(tag)) {
            return new ModifierCategoryHeaderViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for modifier_category_header_view is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/modifier_title_item_0".equals(tag)) {
            return new BurgerOptionSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for modifier_title_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/order_total_view_0".equals(tag)) {
            // OrderSummaryBinding is built from a View array here, so the single view is wrapped
            // in a one-element array.
            return new OrderSummaryBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for order_total_view is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/reward_carousel_cardview_0".equals(tag)) {
            return new RewardDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reward_carousel_cardview is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/row_checkout_guest_0".equals(tag)) {
            return new ProfileFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_checkout_guest is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/row_no_favorite_orders_0".equals(tag)) {
            return new EmptyStateBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_no_favorite_orders is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/row_no_order_0".equals(tag)) {
            return new NoOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_no_order is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/row_order_product_0".equals(tag)) {
            return new RowOrderProductBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_order_product is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/row_reorder_order_view_0".equals(tag)) {
            // row_reorder_order_view maps to OrderCardImplBinding.
            return new OrderCardImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_reorder_order_view is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/row_start_new_order_0".equals(tag)) {
            return new EmptyStateBinding3(bindingComponent, view);
          }
          // Every case either returns or throws, so no case falls through to the next.
          throw new IllegalArgumentException("The tag for row_start_new_order is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are passed along unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  18: {
          if ("layout/order_total_view_0".equals(tag)) {
            // Receives the whole array, unlike case 18 in the single-view method, which wraps one
            // view.
            return new OrderSummaryBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for order_total_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Bindings here are made from a known layout id (inflate); no caller binds a view by its tag
   * alone, so no tag is looked up.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names no BR ids; every id gives null.
    return null;
  }
}
