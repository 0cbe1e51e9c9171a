/*
 * Binds filter_detail_view by looking up ten views by id and keeping them in final fields: four
 * LinearLayout rows each paired with an ImageView, plus an OK and a cancel Button. Construction
 * runs in three steps. The public two-argument constructor maps the ids into an 11-slot array, the
 * private one casts each slot and passes the views to the field constructor, and then the root is
 * tagged and invalidateAll is called. The field constructor is public as well; called directly, it
 * only assigns the views, without tagging the root or invalidating. No variable is bound, so
 * rebinding only flips dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of filter_detail_view: the feed filter's four toggles, each a button with its on/off icon, and OK/cancel.
 */
public class FilterDetailViewBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 run in layout order, each button followed by its icon, and the private
        // constructor reads them back by these numbers. Adding a view therefore means a new slot
        // here, a larger array size and a new cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.questions_not_answered_button, 1);
        sViewsWithIds.put(R.id.questions_not_answered_icon, 2);
        sViewsWithIds.put(R.id.interesting_button, 3);
        sViewsWithIds.put(R.id.interesting_icon, 4);
        sViewsWithIds.put(R.id.audios_button, 5);
        sViewsWithIds.put(R.id.audios_icon, 6);
        sViewsWithIds.put(R.id.audio_answers_button, 7);
        sViewsWithIds.put(R.id.audio_answers_icon, 8);
        sViewsWithIds.put(R.id.ok_button, 9);
        sViewsWithIds.put(R.id.cancel_button, 10);
    }

    @NonNull
    public final LinearLayout questionsNotAnsweredButton;
    @NonNull
    public final ImageView questionsNotAnsweredIcon;
    @NonNull
    public final LinearLayout interestingButton;
    @NonNull
    public final ImageView interestingIcon;
    @NonNull
    public final LinearLayout audiosButton;
    @NonNull
    public final ImageView audiosIcon;
    @NonNull
    public final LinearLayout audioAnswersButton;
    @NonNull
    public final ImageView audioAnswersIcon;
    @NonNull
    public final Button okButton;
    @NonNull
    public final Button cancelButton;

    /**
     * -1 marks the binding pending before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public FilterDetailViewBinding(View root) {

        this(null, root);

    }


    public FilterDetailViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FilterDetailViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Odd slots up to 7 are cast to LinearLayout and even slots up to 8 to ImageView, then
        // slots 9 and 10 to Button. A view of another type throws ClassCastException.
        this(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[7], (ImageView) bindings[8], (Button) bindings[9], (Button) bindings[10]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the fields only; the private constructor does the root tagging and invalidation
     * after this returns.
     */
    public FilterDetailViewBinding(DataBindingComponent bindingComponent, View root, LinearLayout questionsNotAnsweredButton, ImageView questionsNotAnsweredIcon, LinearLayout interestingButton, ImageView interestingIcon, LinearLayout audiosButton, ImageView audiosIcon, LinearLayout audioAnswersButton, ImageView audioAnswersIcon, Button okButton, Button cancelButton) {
        super(bindingComponent, root, 0);
        this.questionsNotAnsweredButton = questionsNotAnsweredButton;
        this.questionsNotAnsweredIcon = questionsNotAnsweredIcon;
        this.interestingButton = interestingButton;
        this.interestingIcon = interestingIcon;
        this.audiosButton = audiosButton;
        this.audiosIcon = audiosIcon;
        this.audioAnswersButton = audioAnswersButton;
        this.audioAnswersIcon = audioAnswersIcon;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static FilterDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.filter_detail_view, root, attachToRoot);
    }

    @NonNull
    public static FilterDetailViewBinding bind(@NonNull View view) {
        return new FilterDetailViewBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Reports pending until executeBindings has set the flag back to 0.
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
