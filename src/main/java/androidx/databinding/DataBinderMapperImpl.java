package androidx.databinding;

/**
 * The mapper DataBindingUtil asks for every data-bound layout: the app's mapper (which brings in
 * the base adapters' and the framework module's) and the jalrotor module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mobile.view.DataBinderMapperImpl());
    addMapper(new com.mobile.jalrotor.DataBinderMapperImpl());
  }
}
