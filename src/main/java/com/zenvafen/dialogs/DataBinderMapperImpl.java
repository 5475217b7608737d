/*
 * getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the binding; getLayoutId runs
 * the other way, from tag string to resource id. convertBrIdToString names observable property
 * ids, and collectDependencies lists the mappers of the base adapters and baseui modules. A null
 * or 0 answer means the layout or tag is not this module's.
 */
package com.zenvafen.dialogs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.dialogs.databinding.PriridexDialogsCustomOffwiz21BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's one data-binding layout to its binding class and defers everything else
 * to the dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above 0, because SparseIntArray.get returns 0 for a missing key and that 0 is how
   * other layouts are told apart.
   */
  private static final int LAYOUT_PRIRIDEXDIALOGSCUSTOMOFFWIZ21 = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.dialogs.R.layout.priridex_dialogs_custom_offwiz_21, LAYOUT_PRIRIDEXDIALOGSCUSTOMOFFWIZ21);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout without a tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PRIRIDEXDIALOGSCUSTOMOFFWIZ21: {
          // Only this exact tag is accepted; any other tag for this layout throws
          // IllegalArgumentException naming what was received.
          if ("layout/priridex_dialogs_custom_offwiz_21_0".equals(tag)) {
            return new PriridexDialogsCustomOffwiz21BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for priridex_dialogs_custom_offwiz_21 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases exist, so even a known layout reaches null once its first view has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 16.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.baseui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "detail1");
      sKeys.put(3, "detail2");
      sKeys.put(4, "detail3");
      sKeys.put(5, "detail4");
      sKeys.put(6, "detail5");
      sKeys.put(7, "favourite");
      sKeys.put(8, "fromLanguage");
      sKeys.put(9, "option");
      sKeys.put(10, "optionMonth");
      sKeys.put(11, "optionWeek");
      sKeys.put(12, "optionYear");
      sKeys.put(13, "phrase");
      sKeys.put(14, "showTarget");
      sKeys.put(15, "toLanguage");
      sKeys.put(16, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/priridex_dialogs_custom_offwiz_21_0", com.zenvafen.dialogs.R.layout.priridex_dialogs_custom_offwiz_21);
    }
  }
}
