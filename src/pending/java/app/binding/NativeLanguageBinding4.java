package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Language row binding with no variables. Note that the superclass takes root first and the
 * binding component last, unlike the sibling bindings.
 */
public final class NativeLanguageBinding4 extends TextLinearTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.nativeLanguage, 1);
        sViewsWithIds.put(R.id.nativeOrSemiNative, 2);
    }

    public NativeLanguageBinding4(View _root, LinearLayout contentLayoutNullable, TextView languageTextNullable, TextView proficientTextNullable, u5.c_2 _bindingComponent) {
        super(_root, contentLayoutNullable, languageTextNullable, proficientTextNullable, _bindingComponent);
    }

    @Override
    public final void i() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
