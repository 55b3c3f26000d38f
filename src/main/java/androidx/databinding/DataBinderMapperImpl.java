package androidx.databinding;

/**
 * The mapper that the data-binding runtime loads by this name: it hands on to the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvavel.tnwz.DataBinderMapperImpl());
  }
}
