package androidx.databinding;

/**
 * The app's root data binding mapper, which DataBindingUtil creates when it is first used: the
 * app's own mapper (com.bratetra.alrovio.DataBinderMapperImpl), which
 * MergedDataBinderMapper asks first (it also lists the layouts numbered from 343 on:
 * screens of other versions brought into the build, such as missions, Trek and the V3 tutorial),
 * then the data binding adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bratetra.alrovio.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
