/*
 * Turns this module's layout resource ids and root view tags into binding objects, and back again.
 * getDataBinder first maps the resource id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the inflated root's tag before it picks the concrete binding class, so a view
 * from another layout or configuration throws instead of being bound to the wrong class.
 * getLayoutId maps a tag back to a resource id, convertBrIdToString names variable ids, and
 * collectDependencies lists the mappers of other modules that are used alongside this one.
 */
package com.sellevex.premium.priridex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.databinding.LibPremiumPriridexActivityConversationPanelBindingImpl;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexBottomSheetConversationPanelBindingImpl;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexContentConversationPanelBindingImpl;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexItemMedalBindingImpl;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexItemPurchaseBindingImpl;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBindingImpl;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBindingSmallImpl;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutLimitedHeaderBindingImpl;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutLimittedHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean that the layout is not from this module.
   */
  private static final int LAYOUT_LIBPREMIUMTALKAOACTIVITYCONVERSATIONPANEL = 1;

  private static final int LAYOUT_LIBPREMIUMTALKAOACTIVITYLIMITEDOFFERPREMIUM = 2;

  private static final int LAYOUT_LIBPREMIUMTALKAOBOTTOMSHEETCONVERSATIONPANEL = 3;

  private static final int LAYOUT_LIBPREMIUMTALKAOCONTENTCONVERSATIONPANEL = 4;

  private static final int LAYOUT_LIBPREMIUMTALKAOITEMMEDAL = 5;

  private static final int LAYOUT_LIBPREMIUMTALKAOITEMPURCHASE = 6;

  private static final int LAYOUT_LIBPREMIUMTALKAOLAYOUTDETAILS = 7;

  private static final int LAYOUT_LIBPREMIUMTALKAOLAYOUTLIMITEDHEADER = 8;

  private static final int LAYOUT_LIBPREMIUMTALKAOLAYOUTLIMITTEDHEADER = 9;

  /**
   * Maps a resource id to a local id and is sized for its nine entries; it is filled once when the
   * class loads and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_activity_conversation_panel, LAYOUT_LIBPREMIUMTALKAOACTIVITYCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_activity_limited_offer_premium, LAYOUT_LIBPREMIUMTALKAOACTIVITYLIMITEDOFFERPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_bottom_sheet_conversation_panel, LAYOUT_LIBPREMIUMTALKAOBOTTOMSHEETCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_content_conversation_panel, LAYOUT_LIBPREMIUMTALKAOCONTENTCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_item_medal, LAYOUT_LIBPREMIUMTALKAOITEMMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_item_purchase, LAYOUT_LIBPREMIUMTALKAOITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_layout_details, LAYOUT_LIBPREMIUMTALKAOLAYOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_layout_limited_header, LAYOUT_LIBPREMIUMTALKAOLAYOUTLIMITEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_layout_limitted_header, LAYOUT_LIBPREMIUMTALKAOLAYOUTLIMITTEDHEADER);
  }

  /**
   * Single-root variant: the resource id picks the case and the root's tag picks the class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not in the table, get yields 0, so the branch is skipped and the result is
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout file and configuration folder the view came from; without
      // it no variant can be chosen, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string of its layout and otherwise throws
      // IllegalArgumentException with the received tag, so a resource id and a view that disagree
      // never produce a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMTALKAOACTIVITYCONVERSATIONPANEL: {
          if ("layout/lib_premium_priridex_activity_conversation_panel_0".equals(tag)) {
            return new LibPremiumPriridexActivityConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_activity_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOACTIVITYLIMITEDOFFERPREMIUM: {
          if ("layout/lib_premium_priridex_activity_limited_offer_premium_0".equals(tag)) {
            return new LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_activity_limited_offer_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOBOTTOMSHEETCONVERSATIONPANEL: {
          if ("layout/lib_premium_priridex_bottom_sheet_conversation_panel_0".equals(tag)) {
            return new LibPremiumPriridexBottomSheetConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_bottom_sheet_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOCONTENTCONVERSATIONPANEL: {
          if ("layout/lib_premium_priridex_content_conversation_panel_0".equals(tag)) {
            return new LibPremiumPriridexContentConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_content_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOITEMMEDAL: {
          if ("layout/lib_premium_priridex_item_medal_0".equals(tag)) {
            return new LibPremiumPriridexItemMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_item_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOITEMPURCHASE: {
          if ("layout/lib_premium_priridex_item_purchase_0".equals(tag)) {
            return new LibPremiumPriridexItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_item_purchase is invalid. Received: " + tag);
        }
        // This layout has two configurations under one resource id: a tag from the layout folder
        // gives LibPremiumPriridexLayoutDetailsBindingImpl, and one from layout-small gives
        // LibPremiumPriridexLayoutDetailsBindingSmallImpl.
        case  LAYOUT_LIBPREMIUMTALKAOLAYOUTDETAILS: {
          if ("layout/lib_premium_priridex_layout_details_0".equals(tag)) {
            return new LibPremiumPriridexLayoutDetailsBindingImpl(component, view);
          }
          if ("layout-small/lib_premium_priridex_layout_details_0".equals(tag)) {
            return new LibPremiumPriridexLayoutDetailsBindingSmallImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_layout_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOLAYOUTLIMITEDHEADER: {
          if ("layout/lib_premium_priridex_layout_limited_header_0".equals(tag)) {
            return new LibPremiumPriridexLayoutLimitedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_layout_limited_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOLAYOUTLIMITTEDHEADER: {
          if ("layout/lib_premium_priridex_layout_limitted_header_0".equals(tag)) {
            return new LibPremiumPriridexLayoutLimittedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_layout_limitted_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no case here builds a binding from several root
      // views, so a known layout with a tagged first view still yields null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in InnerLayoutIdLookup, gives 0; for example, the layout-small
    // details tag gives the same resource id as the plain layout one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example any id above 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added; each call builds a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.priridex.premium.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids 0 through 10 to names; as a nested class it is initialised the first time
   * convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "detail1");
      sKeys.put(2, "detail2");
      sKeys.put(3, "detail3");
      sKeys.put(4, "detail4");
      sKeys.put(5, "detail5");
      sKeys.put(6, "option");
      sKeys.put(7, "optionMonth");
      sKeys.put(8, "optionWeek");
      sKeys.put(9, "optionYear");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Maps tags to resource ids for getLayoutId, with ten entries for nine layouts because the
   * details layout has both a layout and a layout-small tag; like InnerBrLookup, it loads on first
   * use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/lib_premium_priridex_activity_conversation_panel_0", R.layout.lib_premium_priridex_activity_conversation_panel);
      sKeys.put("layout/lib_premium_priridex_activity_limited_offer_premium_0", R.layout.lib_premium_priridex_activity_limited_offer_premium);
      sKeys.put("layout/lib_premium_priridex_bottom_sheet_conversation_panel_0", R.layout.lib_premium_priridex_bottom_sheet_conversation_panel);
      sKeys.put("layout/lib_premium_priridex_content_conversation_panel_0", R.layout.lib_premium_priridex_content_conversation_panel);
      sKeys.put("layout/lib_premium_priridex_item_medal_0", R.layout.lib_premium_priridex_item_medal);
      sKeys.put("layout/lib_premium_priridex_item_purchase_0", R.layout.lib_premium_priridex_item_purchase);
      sKeys.put("layout/lib_premium_priridex_layout_details_0", R.layout.lib_premium_priridex_layout_details);
      sKeys.put("layout-small/lib_premium_priridex_layout_details_0", R.layout.lib_premium_priridex_layout_details);
      sKeys.put("layout/lib_premium_priridex_layout_limited_header_0", R.layout.lib_premium_priridex_layout_limited_header);
      sKeys.put("layout/lib_premium_priridex_layout_limitted_header_0", R.layout.lib_premium_priridex_layout_limitted_header);
    }
  }
}
