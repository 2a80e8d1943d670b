package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the program's own layouts (the data binding compiler's output).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyralin.app.DataBinderMapperImpl());
  }
}
