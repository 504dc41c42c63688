package androidx.databinding;

/**
 * The mapper DataBindingUtil creates for the whole app. It only delegates to the app's own
 * mapper, which in turn brings in the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new at.lanrotix.app.DataBinderMapperImpl());
  }
}
