package androidx.databinding;

/**
 * The mapper DataBindingUtil asks for every data-bound layout: the app's mapper (which brings in
 * the base adapters' and the framework module's) and the jalrotor module's mapper. Both are loaded
 * by name, as feature modules' mappers are.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.mobile.view.DataBinderMapperImpl");
    addMapper("com.mobile.jalrotor.DataBinderMapperImpl");
  }
}
