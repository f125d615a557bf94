/*
 * Is this module's data binding mapper, but its layout table holds no entries, so no layout id
 * maps to a binding. Both getDataBinder overloads return null, getLayoutId returns 0 and
 * convertBrIdToString returns null. The only thing it contributes is the base-adapters mapper,
 * which it lists as a dependency.
 */
package com.seltatix.drabelio.android.met;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized 0 and never filled, so get returns SparseIntArray's default of 0 for any key.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies(){
    // Capacity 1 fits the one dependency added next.
    ArrayList<DataBinderMapper> middleModules = new ArrayList<DataBinderMapper>(1);
    middleModules.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return middleModules;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Because the table is empty this stays 0, so the tag check never runs and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // No BR ids are mapped here, so any id gives null.
    return null;
  }
}
