/*
 * Concrete binding over AnswerItemBaseBinding that binds no variables. invalidateAll sets the
 * dirty flag to 1 and schedules a rebind, and executeBindings only clears it. Its id table covers
 * a title and three user groups.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class UserCardsBinding extends AnswerItemBaseBinding
{
    /**
     * Slot 1 is the title. Users a, b and c then each take four consecutive slots, for image,
     * voice title, voice description and profile text: a uses 2 to 5, b 6 to 9 and c 10 to 13.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId)
    {
        return false;
    }
    /**
     * Forwards count, root and component to the superclass in the same order.
     */
    public UserCardsBinding(int localFieldCount, View root, Object component) {
      super(localFieldCount, root, component);
    }
    static {
      sViewsWithIds.put(R.id.title_text_view, 1);
      sViewsWithIds.put(R.id.user_a_image, 2);
      sViewsWithIds.put(R.id.user_a_voice_title_text_view, 3);
      sViewsWithIds.put(R.id.user_a_voice_description_text_view, 4);
      sViewsWithIds.put(R.id.user_a_profile_text_view, 5);
      sViewsWithIds.put(R.id.user_b_image, 6);
      sViewsWithIds.put(R.id.user_b_voice_title_text_view, 7);
      sViewsWithIds.put(R.id.user_b_voice_description_text_view, 8);
      sViewsWithIds.put(R.id.user_b_profile_text_view, 9);
      sViewsWithIds.put(R.id.user_c_image, 10);
      sViewsWithIds.put(R.id.user_c_voice_title_text_view, 11);
      sViewsWithIds.put(R.id.user_c_voice_description_text_view, 12);
      sViewsWithIds.put(R.id.user_c_profile_text_view, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
