/*
 * Binds filter_toolbar_view, keeping its four filter icons in fields and a plain isCountry flag.
 * The one public constructor maps the ids with the default binding component into a 5-slot array.
 * The private constructor then casts slots 1 to 4 to ImageView, tags the root and invalidates.
 * isCountry sits outside the rebind cycle: setIsCountry requests no rebind and executeBindings
 * never reads it, so it changes no view by itself and only holds a value for getIsCountry.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of filter_toolbar_view: the feed filter's summary in the feed header (FeedFilterView), one
 * icon per filter, and whether the feed is a country feed.
 */
public class FilterToolbarViewBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the casts in the private constructor. The size 5 passed at the
        // constructor covers slots 0 to 4.
        sViewsWithIds.put(R.id.questions_not_answered_icon, 1);
        sViewsWithIds.put(R.id.interesting_icon, 2);
        sViewsWithIds.put(R.id.audios_icon, 3);
        sViewsWithIds.put(R.id.audio_answers_icon, 4);
    }

    @NonNull
    public final ImageView questionsNotAnsweredIcon;
    @NonNull
    public final ImageView interestingIcon;
    @NonNull
    public final ImageView audiosIcon;
    @NonNull
    public final ImageView audioAnswersIcon;

    /**
     * False until setIsCountry is called.
     */
    private boolean isCountry;

    public long dirtyFlags = -1L;

    public FilterToolbarViewBinding(@NonNull View root) {
        this(DataBindingUtil.getDefaultComponent(), root, mapBindings(DataBindingUtil.getDefaultComponent(), root, 5, null, sViewsWithIds));
    }

    private FilterToolbarViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.questionsNotAnsweredIcon = (ImageView) bindings[1];
        this.interestingIcon = (ImageView) bindings[2];
        this.audiosIcon = (ImageView) bindings[3];
        this.audioAnswersIcon = (ImageView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FilterToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to a view
        // group itself.
        return DataBindingUtil.inflate(inflater, R.layout.filter_toolbar_view, null, false);
    }

    public boolean getIsCountry() {
        return isCountry;
    }

    public void setIsCountry(boolean isCountry) {
        this.isCountry = isCountry;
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
            // Clearing the flag is the whole bind step; isCountry is not applied to any view.
            dirtyFlags = 0;
        }
    }
}
