package androidx.databinding;

/**
 * The app's entry into the mapper chain, which DataBindingUtil asks for every binding. It holds
 * the module's own mapper; that mapper adds its dependencies through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pridavik.mywayapp.DataBinderMapperImpl());
  }
}
