package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Footer binding with two texts. It holds no variables.
 */
public final class TermsFooterBinding extends TwoTextBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public TermsFooterBinding(final c_2 bindingComponent, final View root, final TextView firstText, final TextView secondText) {
        super(bindingComponent, root, firstText, secondText);
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // Three ids are mapped, with the slash text between terms and privacy at 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.terms_text_view, 1);
        viewIds.put(R.DetailIds.slash_text_view, 2);
        viewIds.put(R.DetailIds.privacy_policy_text_view, 3);
    }

}
