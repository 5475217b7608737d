/*
 * Data-binding mapper that owns no binding classes. Both getDataBinder overloads give null,
 * getLayoutId searches an empty tag table, and convertBrIdToString reads variable names from a
 * table set up once. collectDependencies adds the binding library's base-adapters mapper.
 */
package com.sellevex.premium;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This module has no data-binding layouts: every layout is handed on to the mappers listed in
 * collectDependencies; only the BR names are looked up here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null gives 0 at once; every other tag also ends in 0, because the table below has no
    // entries.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names exist only for ids 0 to 16, and others give null; for example 14 gives "showTarget".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh single-entry list with a new mapper is made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Filled once by the static block when the class is first used; capacity 17 holds ids 0 to 16
     * without growing.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
