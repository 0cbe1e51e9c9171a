package androidx.databinding;

/**
 * The app's root data binding mapper, which DataBindingUtil creates when it is first used: the
 * app's own mapper (com.bratetra.alrovio.DataBinderMapperImpl, the first commit's), which
 * MergedDataBinderMapper asks first (it also lists the layouts added after the first commit:
 * screens of other versions brought into the build, such as missions, Trek and the V3 tutorial),
 * then the data binding adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bratetra.alrovio.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new CoreBBinderMapper());
        addMapper(new CoreDBinderMapper());
        addMapper(new CoreCBinderMapper());
        addMapper(new Core4GBinderMapper());
        addMapper(new Core5CBinderMapper());
        addMapper(new Rest8M3BinderMapper());
        addMapper(new Rest8XBinderMapper());
        addMapper(new Rest8YBinderMapper());
        addMapper(new Rest8BBinderMapper());
        addMapper(new Rest9IBinderMapper());
        addMapper(new Rest9LBinderMapper());
        addMapper(new Rest9TBinderMapper());
        addMapper(new Rest9ABinderMapper());
    }
}
