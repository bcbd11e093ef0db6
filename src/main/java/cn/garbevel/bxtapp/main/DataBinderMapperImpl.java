/*
 * Data-binding mapper for the main module that creates no bindings itself and lists the mappers of
 * its dependencies for the runtime to consult. Its tables are empty apart from BR id 0. As a
 * result, any tag lookup yields 0 and both getDataBinder overloads return null.
 */
package cn.garbevel.bxtapp.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // This module maps no layouts of its own; bindings come from the dependencies.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below; order here is the order they
    // are listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.garbevel.bxtapp.bindPhone.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdLookup.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, so the tag check applies only to
    // ids registered in LAYOUT_IDS; every path ends by returning null.
    if (LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int defaultId = 0;
    // A null tag gives 0, the same value an unknown tag gets from the lookup below, because
    // HashMap.get returns null for a missing key.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.ids.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form checks only the first view's tag and skips the check entirely for a null or
    // empty array.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> ids = new HashMap<>(0);
  }

  private static class BrIdLookup {
    static final SparseArray<String> names = new SparseArray<>(1);

    static {
      // Only id 0 is present, so convertBrIdToString(0) yields "_all" and any other id yields
      // null.
      names.put(0, "_all");
    }
  }
}
