/*
 * Tells the data binding runtime how to turn an inflated view of either subscription-expired
 * layout into its binding class. A layout resource id is first mapped to a small local constant.
 * The root view's tag is then checked against the expected string before the matching BindingImpl
 * is built, and getLayoutId does the reverse lookup from a tag. Anything not in these tables
 * yields null or 0, and collectDependencies adds the base-adapters mapper alongside this one.
 */
package com.sellevex.premium.visual;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.databinding.LibPremiumSubscriptionExpiredBindingImpl;
import com.sellevex.premium.visual.databinding.LibPremiumPriridexSubscriptionExpiredBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIBPREMIUMSUBSCRIPTIONEXPIRED = 1;

  private static final int LAYOUT_LIBPREMIUMTALKAOSUBSCRIPTIONEXPIRED = 2;

  /**
   * Capacity 2 matches the two layouts; SparseIntArray.get returns 0 for an unknown key, which is
   * why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_subscription_expired, LAYOUT_LIBPREMIUMSUBSCRIPTIONEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_subscription_expired, LAYOUT_LIBPREMIUMTALKAOSUBSCRIPTIONEXPIRED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.lib_premium_subscription_expired gives 1 and reaches the first case, while
    // any other layout gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must equal the exact string for its layout: a missing tag throws
      // RuntimeException, and a different one throws IllegalArgumentException in its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMSUBSCRIPTIONEXPIRED: {
          if ("layout/lib_premium_subscription_expired_0".equals(tag)) {
            return new LibPremiumSubscriptionExpiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_subscription_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOSUBSCRIPTIONEXPIRED: {
          if ("layout/lib_premium_priridex_subscription_expired_0".equals(tag)) {
            return new LibPremiumPriridexSubscriptionExpiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_subscription_expired is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; for a known layout the first view must
    // still carry a tag, but no binding is built from an array.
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
    // Example: "layout/lib_premium_subscription_expired_0" yields that layout's resource id, while
    // an unknown tag yields 0, the same as a null one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so this returns "_all" for 0 and null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/lib_premium_subscription_expired_0", com.sellevex.premium.visual.R.layout.lib_premium_subscription_expired);
      sKeys.put("layout/lib_premium_priridex_subscription_expired_0", com.sellevex.premium.visual.R.layout.lib_premium_priridex_subscription_expired);
    }
  }
}
