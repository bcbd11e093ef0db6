/*
 * Data binding mapper for this module that lists no layouts or binding ids of its own beyond
 * "_all". Binder lookups here return null, tag lookups return 0, and the two mappers returned by
 * collectDependencies are the ones that can produce bindings.
 */
package cn.garbevel.bxtapp.bindPhone;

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
   /**
    * Empty, so the tag checks below never throw for any layout id.
    */
   private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // Adds the mappers of the base adapters library and the adapter library, which the data
      // binding runtime also consults.
      ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencies.add(new com.chad.library.DataBinderMapperImpl());
      return dependencies;
   }

   @Override
   public String convertBrIdToString(int localId) {
      // Only id 0 maps to a name ("_all"), and any other id gives null.
      return BrIdNameHolder.brIdNames.get(localId);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
      if (tagRequiredIds.get(layoutId) > 0 && root.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      // Returns null for every layout, since this module maps none to a binding class.
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag and a tag missing from the empty map both give 0, meaning no layout.
      if (tag == null) {
         return 0;
      } else {
         Integer tmpVal = LayoutIdMapHolder.layoutIds.get(tag);
         return tmpVal == null ? 0 : tmpVal.intValue();
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
      // Only the first root's tag is examined, and null or empty arrays skip the check.
      if (roots != null && roots.length != 0 && tagRequiredIds.get(layoutId) > 0 && roots[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   private static class LayoutIdMapHolder {
      static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
   }

   private static class BrIdNameHolder {
      static final SparseArray<String> brIdNames = new SparseArray<>(1);

      static {
         brIdNames.put(0, "_all");
      }
   }
}
