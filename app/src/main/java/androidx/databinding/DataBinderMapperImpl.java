package androidx.databinding;

/**
 * The program's merged binder mapper, which DataBindingUtil loads by this name: it hands each
 * layout to the SDK's mapper (the data binding compiler writes this class in the application).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.cyralin.sdk.DataBinderMapperImpl());
  }
}
