package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil loads by name; hands every lookup on to the app module's
 * br.com.brirovio.DataBinderMapperImpl and, through it, to that mapper's dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so DataBindingUtil can only create it reflectively by name.
   */
  DataBinderMapperImpl() {
    // This is the only mapper added, so a lookup this mapper cannot answer finds nothing.
    addMapper(new br.com.brirovio.DataBinderMapperImpl());
  }
}
