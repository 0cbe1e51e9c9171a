package androidx.databinding;

/**
 * The app's root data binding mapper, which DataBindingUtil creates when it is first used: the
 * app's own mapper (com.bratetra.alrovio.DataBinderMapperImpl, the first commit's), which
 * MergedDataBinderMapper asks first, the data binding adapters library's mapper, then the mappers
 * of layouts that the app's mapper does not list (screens of other versions brought into the
 * build: missions, Trek, the V3 tutorial, ...).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bratetra.alrovio.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new CustomViewBinderMapper());
        addMapper(new ComViewBinderMapper());
        addMapper(new CoreBBinderMapper());
        addMapper(new CoreDBinderMapper());
        addMapper(new CoreCBinderMapper());
        addMapper(new Core4GBinderMapper());
        addMapper(new Core5CBinderMapper());
        addMapper(new Core5GBinderMapper());
        addMapper(new Rest8M3BinderMapper());
        addMapper(new Rest8XBinderMapper());
        addMapper(new Rest8YBinderMapper());
        addMapper(new Rest8BBinderMapper());
        addMapper(new Rest9ABinderMapper());
    }
}
