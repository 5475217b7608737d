/*
 * Builds data binding objects for four layouts. getDataBinder first turns a layout resource id
 * into a private constant through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag
 * to equal the expected "layout/<name>_0" string before it constructs the matching binding class.
 * getLayoutId runs the reverse path, from tag string to resource id; convertBrIdToString turns the
 * BR numbers back into property names; collectDependencies returns six further mappers from other
 * packages.
 */
package com.dorbeno.learn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbeno.learn.databinding.LearnCategoriesBindingImpl;
import com.dorbeno.learn.databinding.LearnCategoryElementBindingImpl;
import com.dorbeno.learn.databinding.LearnPhraseElementBindingImpl;
import com.dorbeno.learn.databinding.LearnSentencesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * The private constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_LEARNCATEGORIES = 1;

  private static final int LAYOUT_LEARNCATEGORYELEMENT = 2;

  private static final int LAYOUT_LEARNPHRASEELEMENT = 3;

  private static final int LAYOUT_LEARNSENTENCES = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeno.learn.R.layout.learn_categories, LAYOUT_LEARNCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeno.learn.R.layout.learn_category_element, LAYOUT_LEARNCATEGORYELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeno.learn.R.layout.learn_phrase_element, LAYOUT_LEARNPHRASEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeno.learn.R.layout.learn_sentences, LAYOUT_LEARNSENTENCES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id outside the four registered ones reads as 0, fails the check below and returns
    // null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag throws instead of returning null, even though its layout id was
      // recognized.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LEARNCATEGORIES: {
          // Example: a view for learn_categories must carry exactly the tag
          // "layout/learn_categories_0"; any other tag throws IllegalArgumentException that quotes
          // the received value.
          if ("layout/learn_categories_0".equals(tag)) {
            return new LearnCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNCATEGORYELEMENT: {
          if ("layout/learn_category_element_0".equals(tag)) {
            return new LearnCategoryElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_category_element is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNPHRASEELEMENT: {
          if ("layout/learn_phrase_element_0".equals(tag)) {
            return new LearnPhraseElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_phrase_element is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNSENTENCES: {
          if ("layout/learn_sentences_0".equals(tag)) {
            return new LearnSentencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_sentences is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a recognized layout id with a tagged first view still falls
      // through to the null return.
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
    // A null tag and an unknown tag both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 16 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below, which come back in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.priridex.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.priridex.premium.DataBinderMapperImpl());
    result.add(new com.zenvafen.helper.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys and names mirror the BR constants one for one; capacity 17 covers ids 0 to 16.
     */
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

  /**
   * Because this is a nested class, its map is only filled when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These keys are the same tag strings that getDataBinder compares against, so renaming one
      // means changing both places.
      sKeys.put("layout/learn_categories_0", com.dorbeno.learn.R.layout.learn_categories);
      sKeys.put("layout/learn_category_element_0", com.dorbeno.learn.R.layout.learn_category_element);
      sKeys.put("layout/learn_phrase_element_0", com.dorbeno.learn.R.layout.learn_phrase_element);
      sKeys.put("layout/learn_sentences_0", com.dorbeno.learn.R.layout.learn_sentences);
    }
  }
}
