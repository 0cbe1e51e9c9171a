/*
 * Binds the composer's language select layout, exposing its AppCompatButton as a field with
 * nothing else bound. The public constructor maps two slots using sViewsWithIds. The private one
 * casts slot 1 and hands it to the view constructor, and only then tags the root with this binding
 * and calls invalidateAll. dirtyFlags goes from -1 to 1 on invalidation and to 0 in
 * executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of question_compose_language_select_button: the language select button of the question composer
 */
public class QuestionComposeLanguageSelectButtonBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The id named button lands in slot 1; the constructor casts that slot to AppCompatButton.
        sViewsWithIds.put(R.id.button, 1);
    }

    @NonNull
    public final AppCompatButton button;

    public long dirtyFlags = -1L;

    public QuestionComposeLanguageSelectButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private QuestionComposeLanguageSelectButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppCompatButton) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public QuestionComposeLanguageSelectButtonBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button) {
        // A zero count of observed local fields, so onFieldChange is never given anything to
        // handle and returns false.
        super(bindingComponent, root, 0);
        this.button = button;
    }

    @NonNull
    public static QuestionComposeLanguageSelectButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding for this layout id from its registered mapper, not by
        // calling bind here.
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_language_select_button, root, attachToRoot);
    }

    @NonNull
    public static QuestionComposeLanguageSelectButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_language_select_button, null, false);
    }

    @NonNull
    public static QuestionComposeLanguageSelectButtonBinding bind(@NonNull View view) {
        return new QuestionComposeLanguageSelectButtonBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so the executeBindings it schedules finds it
        // nonzero.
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
        // No variable is handled here, so every id gets false.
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
