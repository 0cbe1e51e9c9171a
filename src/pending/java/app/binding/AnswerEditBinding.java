package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding with no bindable variables. Its dirty state is only ever 0 or 1.
 */
public final class AnswerEditBinding extends ToolbarButtonBinding {

    /**
     * Maps each layout id to its slot in the bindings array. Slots start at 1 in this map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.DetailIds.toolbar_answer_edit, 1);
        VIEW_IDS.put(R.DetailIds.postBtn, 2);
        VIEW_IDS.put(R.DetailIds.title, 3);
        VIEW_IDS.put(R.DetailIds.answerEditFragment, 4);
    }

    public long dirtyFlags;

    public AnswerEditBinding(@NonNull c_2 bindingComponent,
                             @NonNull View root,
                             @NonNull Button postBtn,
                             @NonNull Toolbar toolbar) {
        super(bindingComponent, root, postBtn, toolbar);
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
