/*
 * Merges the data-binding mappers of three modules into one, adding each when this mapper is
 * constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sellevex.premium.priridex.DataBinderMapperImpl());
    addMapper(new com.sellevex.premium22.panels.DataBinderMapperImpl());
    addMapper(new com.dorbeno.learn.DataBinderMapperImpl());
  }
}
