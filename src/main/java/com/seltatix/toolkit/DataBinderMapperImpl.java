/*
 * Chooses the binding class for an inflated layout. A layout id is first mapped to a local case
 * number, the root view's tag is checked against the expected layout tag, and then the matching
 * binding is built. Layouts not listed here return null, which lets the mappers from
 * collectDependencies handle them instead.
 */
package com.seltatix.toolkit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;
import binding.CardTextBinding;
import binding.StoreListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The key is the layout resource id and the value is the case number used below; absent keys
   * read as 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LayoutIds.AUTH_FAVORITE_STORE_VIEW, 1);
    layoutIds.put(LayoutIds.FAVORITE_STORE_SELECTION_VIEW, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.seltatix.drabelio.android.common.DataBinderMapperImpl());
    result.add(new com.seltatix.drabelio.android.location.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // 0 means the layout is not one of the two handled here, so null is returned instead of an
    // error.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag names the layout variant the view was inflated from. A tag for any other
          // variant is rejected rather than bound with the wrong class.
          if ("layout/auth_favorite_store_view_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_favorite_store_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/favorite_store_selection_view_0".equals(tag)) {
            return new StoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_store_selection_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For multi-root layouts only the first view's tag is checked. No case here builds a binding
    // from several views, so past the tag check the result is null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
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
    // This mapper supplies no names for binding variable ids.
    return null;
  }
}
