package androidx.databinding;

/**
 * The app's root data binding mapper, which DataBindingUtil creates when it is first used: the
 * data binding adapters library's mapper, the mappers of the layouts whose bindings are in the
 * build (custom views, list rows and dialogs, the com screens' views, ...), then the app's own
 * (com.bratetra.alrovio.DataBinderMapperImpl), which MergedDataBinderMapper loads by name on the
 * first layout that the others do not know.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new CustomViewBinderMapper());
        addMapper(new RowLayoutsBinderMapper());
        addMapper(new ComViewBinderMapper());
        addMapper(new RowAndDialogBinderMapper());
        addMapper(new RowBinderMapper());
        addMapper(new GiftAndCoinBinderMapper());
        addMapper(new TutorialBinderMapper());
        addMapper(new ProfileCountryRowBinderMapper());
        addMapper(new CoreBBinderMapper());
        addMapper(new CoreDBinderMapper());
        addMapper(new CoreABinderMapper());
        addMapper(new CoreCBinderMapper());
        addMapper(new CoreGBinderMapper());
        addMapper(new Core4FBinderMapper());
        addMapper(new Core4ABinderMapper());
        addMapper(new Core4DBinderMapper());
        addMapper(new Core4GBinderMapper());
        addMapper(new Core5ABinderMapper());
        addMapper(new Core5BBinderMapper());
        addMapper(new Core5CBinderMapper());
        addMapper(new Core5DBinderMapper());
        addMapper(new Core5EBinderMapper());
        addMapper(new Core5FBinderMapper());
        addMapper(new Core5GBinderMapper());
        addMapper(new Core5HBinderMapper());
        addMapper(new Rest7CBinderMapper());
        addMapper(new Rest7TBinderMapper());
        addMapper(new Rest8M4BinderMapper());
        addMapper(new Rest8M1BinderMapper());
        addMapper(new Rest8M2BinderMapper());
        addMapper(new Rest8M3BinderMapper());
        addMapper(new Rest8XBinderMapper());
        addMapper(new Rest8YBinderMapper());
        addMapper(new Rest8BBinderMapper());
        addMapper("com.bratetra.alrovio.DataBinderMapperImpl");
    }
}
