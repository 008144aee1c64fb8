package androidx.databinding;

/** The app-wide mapper that DataBindingUtil creates: the app's mapper and, through it, every module's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brinorix.supercompass.DataBinderMapperImpl());
    }
}
