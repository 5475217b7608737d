/*
 * Maps this module's three panel layouts between resource ids, view tags and binding classes, so
 * the data binding runtime can build a binding from an inflated view. getDataBinder first turns
 * the resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before constructing the matching BindingImpl. getLayoutId goes the other way, from
 * tag to resource id, through InnerLayoutIdLookup. collectDependencies lists the mappers of other
 * modules, which the runtime can consult for layouts this one does not know.
 */
package com.sellevex.premium22.panels;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium22.panels.databinding.Premium22PanelCoreActivityFromFragmentBindingImpl;
import com.sellevex.premium22.panels.databinding.Premium22PanelCoreDialogFromFragmentBindingImpl;
import com.sellevex.premium22.panels.databinding.Premium22PanelCoreInsistenceFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_PREMIUM22PANELCOREACTIVITYFROMFRAGMENT = 1;

  private static final int LAYOUT_PREMIUM22PANELCOREDIALOGFROMFRAGMENT = 2;

  private static final int LAYOUT_PREMIUM22PANELCOREINSISTENCEFRAGMENT = 3;

  /**
   * Maps resource id to local index; it is filled once in the static block, before any lookup can
   * run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium22_panel_core_activity_from_fragment, LAYOUT_PREMIUM22PANELCOREACTIVITYFROMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium22_panel_core_dialog_from_fragment, LAYOUT_PREMIUM22PANELCOREDIALOGFROMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium22_panel_core_insistence_fragment, LAYOUT_PREMIUM22PANELCOREINSISTENCEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the dialog layout's id yields 2, while any foreign id yields 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view must carry its layout tag, since without it the variant cannot be
      // checked, so this fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PREMIUM22PANELCOREACTIVITYFROMFRAGMENT: {
          // The tag must name this exact layout variant with suffix _0; any other tag raises
          // IllegalArgumentException showing the tag received.
          if ("layout/premium22_panel_core_activity_from_fragment_0".equals(tag)) {
            return new Premium22PanelCoreActivityFromFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for premium22_panel_core_activity_from_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUM22PANELCOREDIALOGFROMFRAGMENT: {
          if ("layout/premium22_panel_core_dialog_from_fragment_0".equals(tag)) {
            return new Premium22PanelCoreDialogFromFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for premium22_panel_core_dialog_from_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUM22PANELCOREINSISTENCEFRAGMENT: {
          if ("layout/premium22_panel_core_insistence_fragment_0".equals(tag)) {
            return new Premium22PanelCoreInsistenceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for premium22_panel_core_insistence_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, the same "not found" value the layout lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for missing keys, so any id other than 0 or 1 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below, kept in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.baseui.DataBinderMapperImpl());
    result.add(new com.sellevex.bindingadapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.views.DataBinderMapperImpl());
    result.add(new com.priridex.premium.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds only ids 0 and 1, paired with the names written here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so a tag accepted there also
     * resolves here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/premium22_panel_core_activity_from_fragment_0", com.sellevex.premium22.panels.R.layout.premium22_panel_core_activity_from_fragment);
      sKeys.put("layout/premium22_panel_core_dialog_from_fragment_0", com.sellevex.premium22.panels.R.layout.premium22_panel_core_dialog_from_fragment);
      sKeys.put("layout/premium22_panel_core_insistence_fragment_0", com.sellevex.premium22.panels.R.layout.premium22_panel_core_insistence_fragment);
    }
  }
}
