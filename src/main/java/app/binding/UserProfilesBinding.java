/*
 * Binding over a layout with a title text and three user blocks, each with an image, a voice title
 * and a profile text, that binds no data. Its dirty flag is set by invalidateAll before a rebind
 * is requested and cleared by executeBindings; variables and field changes are refused.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class UserProfilesBinding extends PlainBinding {

    /**
     * Ten entries: the title at 1, then users a, b and c in blocks of three (image, voice title,
     * profile), so user_b_image maps to 5 and user_c_profile_text_view to 10.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    /**
     * Unlike the other concrete bindings here, the arguments are an int, the root and an untyped
     * component, passed straight to the parent.
     */
    public UserProfilesBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_text_view, 1);
        viewIds.put(R.id.user_a_image, 2);
        viewIds.put(R.id.user_a_voice_title_text_view, 3);
        viewIds.put(R.id.user_a_profile_text_view, 4);
        viewIds.put(R.id.user_b_image, 5);
        viewIds.put(R.id.user_b_voice_title_text_view, 6);
        viewIds.put(R.id.user_b_profile_text_view, 7);
        viewIds.put(R.id.user_c_image, 8);
        viewIds.put(R.id.user_c_voice_title_text_view, 9);
        viewIds.put(R.id.user_c_profile_text_view, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
