package com.seltatix.drabelio.feature.profiles;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * layoutIds is empty, so every lookup yields 0 and both getDataBinder overloads always return
 * null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds;
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the three libraries this module depends on for binding.
    ArrayList<DataBinderMapper> arrayList = new ArrayList(3);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.seltatix.drabelio.android.common.DataBinderMapperImpl());
    arrayList.add(new com.seltatix.toolkit.DataBinderMapperImpl());
    return arrayList;
  }
  
  // This module has no bound layouts; a known layout id on an untagged view is rejected.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so only mapped ids pass the check below.
    layoutId = layoutIds.get(layoutId);
    if (layoutId > 0) {
      if (view.getTag() != null)
        return null; 
      throw new RuntimeException("view must have a tag");
    } 
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null) {
      // An empty array returns null before views[0] is read.
      if (views.length == 0)
        return null; 
      layoutId = layoutIds.get(layoutId);
      if (layoutId > 0) {
        if (views[0].getTag() != null)
          return null; 
        throw new RuntimeException("view must have a tag");
      } 
      return null;
    } 
    return null;
  }
  
  static {
    layoutIds = new SparseIntArray(0);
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
    return null;
  }
}
