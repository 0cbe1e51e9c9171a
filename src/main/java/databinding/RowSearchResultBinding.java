/*
 * Binds one search result row: it holds the title, description and image views and renders the
 * title from two inputs, the question and the keyword. setQuestion and setKeyword store their
 * value, set bit 0 of the dirty flags and ask for a rebind. The next executeBindings builds the
 * question's text with KeywordHighlighter and highlights the keyword in it before showing it in
 * the title. The description and image are never written here. setVariable refuses every id, so
 * the inputs must come through the two setters. Construction maps a five-slot array, keeps four
 * slots, puts this binding on the root's tag and marks it dirty.
 */
package databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.audio.KeywordHighlighter;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.QuestionEntity;

/**
 * Binding of row_search_result: a question in the search results: its text as the feed words it, the searched words
 * highlighted (bound from the question and the keyword), its description and image.
 */
public class RowSearchResultBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only three ids are mapped, so slot 4 of the array is never filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_title_text, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.image, 3);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView image;
    /** Slot 4 of the app's mapper: no view of the layout is there, as nothing fills it. */
    @Nullable
    public final TextView subText;

    /** The searched keyword and the question of the row, set by the row when it binds. */
    @Nullable
    protected String mKeyword;
    @Nullable
    protected QuestionEntity mQuestion;

    /**
     * -1 keeps a pass pending until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    public RowSearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are slot 0, the three ids, and slot 4, which no id maps to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RowSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the layout's view type throws here, while the empty slot 4
        // passes through its cast as null.
        this(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        // The first pass runs with no question yet, so it clears the title.
        invalidateAll();
    }

    /** The views in the app's mapper order: body, sub text, image, title. */
    public RowSearchResultBinding(DataBindingComponent bindingComponent, View root, TextView descriptionText, TextView subText, ImageView image, TextView titleText) {
        super(bindingComponent, root, 0);
        this.descriptionText = descriptionText;
        this.subText = subText;
        this.image = image;
        this.titleText = titleText;
    }

    @NonNull
    public static RowSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding for this layout, and the generic return casts it.
        return DataBindingUtil.inflate(inflater, R.layout.row_search_result, root, attachToRoot);
    }

    @NonNull
    public static RowSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the row detached.
        return DataBindingUtil.inflate(inflater, R.layout.row_search_result, null, false);
    }

    @NonNull
    public static RowSearchResultBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return new RowSearchResultBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The setters set this same bit 0.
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

    public void setKeyword(@Nullable String keyword) {
        // The value is stored before the flag is set, so the pass the flag triggers sees the new
        // keyword.
        this.mKeyword = keyword;
        synchronized (this) {
            // OR keeps any bits already pending. The keyword and question share bit 0, so a change
            // to either redoes the whole title.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public String getKeyword() {
        return mKeyword;
    }

    public void setQuestion(@Nullable QuestionEntity question) {
        // Shares bit 0 with the keyword, so setting both before the rebind runs normally yields
        // one pass that sees both values.
        this.mQuestion = question;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public QuestionEntity getQuestion() {
        return mQuestion;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refused for every id, so the question and keyword must be set through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the fields are read, so a setter that runs after this point
        // sets the bit again and gets a further pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Read once into a local, so the null check and the text build use the same reference.
        QuestionEntity question = mQuestion;
        if (question == null) {
            // With no question, the title is emptied and the keyword is not used.
            titleText.setText(null);
            return;
        }
        // Wrapping the text in a SpannableStringBuilder makes it mutable so highlight spans can be
        // added. The root's context is passed to both KeywordHighlighter calls.
        SpannableStringBuilder title = new SpannableStringBuilder(KeywordHighlighter.INSTANCE.buildQuestionText(getRoot().getContext(), question));
        // The return value is ignored, and title itself is what gets shown next. mKeyword is
        // passed as is, even when null.
        KeywordHighlighter.INSTANCE.highlightWords(title, mKeyword, getRoot().getContext());
        titleText.setText(title);
    }
}
