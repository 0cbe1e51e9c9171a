/*
 * Finds the six views of a native language card by id and exposes them as fields. mapBindings
 * fills a seven-slot array whose slot 0 is the root, which no field keeps, and the private
 * constructor casts slots 1 to 6. The layout has no variables, so setVariable refuses every id and
 * a rebind only clears the dirty flags. The inflate methods create the row through
 * DataBindingUtil, and bind wraps a view that is already inflated, using the default component.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_sign_up_native_language_item: sign-up's native language card: the language and level buttons, their texts, the native mark and the delete button
 */
public class SignUpNativeLanguageItemBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array; the 7 given to mapBindings is one more
        // than the highest slot, 6, because slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_language, 1);
        sViewsWithIds.put(R.id.text_language, 2);
        sViewsWithIds.put(R.id.button_language_level, 3);
        sViewsWithIds.put(R.id.text_level, 4);
        sViewsWithIds.put(R.id.ic_native, 5);
        sViewsWithIds.put(R.id.button_delete, 6);
    }

    @NonNull
    public final LinearLayout buttonLanguage;
    @NonNull
    public final TextView textLanguage;
    @NonNull
    public final LinearLayout buttonLanguageLevel;
    @NonNull
    public final TextView textLevel;
    @NonNull
    public final TextView icNative;
    @NonNull
    public final FrameLayout buttonDelete;

    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction;
     * invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public SignUpNativeLanguageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SignUpNativeLanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type the layout declares for that id; any other type fails
        // here with a ClassCastException.
        this.buttonLanguage = (LinearLayout) bindings[1];
        this.textLanguage = (TextView) bindings[2];
        this.buttonLanguageLevel = (LinearLayout) bindings[3];
        this.textLevel = (TextView) bindings[4];
        this.icNative = (TextView) bindings[5];
        this.buttonDelete = (FrameLayout) bindings[6];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SignUpNativeLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_sign_up_native_language_item, root, attachToRoot);
    }

    @NonNull
    public static SignUpNativeLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row gets no layout params from one and is not attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.row_sign_up_native_language_item, null, false);
    }

    @NonNull
    public static SignUpNativeLanguageItemBinding bind(@NonNull View view) {
        // The view must be the root of this layout, because mapBindings reads its tags and the ids
        // beneath it.
        return new SignUpNativeLanguageItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The library runs executeBindings only while this returns true.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
