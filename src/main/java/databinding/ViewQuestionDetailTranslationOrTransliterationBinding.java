/*
 * Wraps the question detail block that holds the translation or reading prompt and its list. It
 * exposes the prompt, the RecyclerView and the root layout as fields, with nothing bound into
 * them. The two-argument constructor maps the layout into an array of length 3. The private one
 * then reads index 0 as the root ConstraintLayout, index 2 as the list and index 1 as the prompt.
 * Those go to the view-taking constructor, after which the private one tags the root and
 * invalidates. dirtyFlags, under the binding's lock, is set by invalidateAll and cleared by
 * executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.R;

/**
 * Binding of view_question_detail_translation_or_transliteration: the tap text that asks for a
 * translation or reading, and the list of their rows.
 */
public class ViewQuestionDetailTranslationOrTransliterationBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The prompt maps to index 1 and the list to index 2; index 0 is not in this table.
        sViewsWithIds.put(R.id.translation_or_transliteration, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final TextView translationOrTransliteration;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from index 0 of the mapped array and cast to ConstraintLayout; it carries no NonNull
     * mark, unlike the other two views.
     */
    public final ConstraintLayout boundView;
    /**
     * Starts at -1, so the binding is pending until a pass runs.
     */
    public long dirtyFlags = -1L;

    public ViewQuestionDetailTranslationOrTransliterationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 holds indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewQuestionDetailTranslationOrTransliterationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the order root, list, prompt; the prompt must be an
        // AppCompatTextView, or the cast throws even though the field is typed TextView.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        root.setTag(null);
        // Stores this binding on the root after its plain tag is cleared.
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }

    /** The app's mapper's constructor: the root (slot 0), the list (slot 2) and the tap text (slot 1). */
    public ViewQuestionDetailTranslationOrTransliterationBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout boundView, RecyclerView recyclerView, AppCompatTextView translationOrTransliteration) {
        // This constructor only stores the views; tagging and invalidation come from the mapping
        // path.
        super(bindingComponent, root, 0);
        this.boundView = boundView;
        this.recyclerView = recyclerView;
        this.translationOrTransliteration = translationOrTransliteration;
    }

    @NonNull
    public static ViewQuestionDetailTranslationOrTransliterationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return is cast to this class, so the mapper must map this layout to it.
        return DataBindingUtil.inflate(inflater, R.layout.view_question_detail_translation_or_transliteration, root, attachToRoot);
    }

    @NonNull
    public static ViewQuestionDetailTranslationOrTransliterationBinding bind(@NonNull View view) {
        // Each call makes a new binding over view with the default component, possibly null.
        return new ViewQuestionDetailTranslationOrTransliterationBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so false for every ID.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags.
            dirtyFlags = 0;
        }
    }
}
