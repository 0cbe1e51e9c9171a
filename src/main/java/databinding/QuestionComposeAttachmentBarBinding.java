/*
 * Holds the composer attachment bar's five button ImageViews and a nested binding for the included
 * recorder panel; the bar itself has no variables. Construction maps the bar's tree into seven
 * slots by sViewsWithIds and casts slots 1 to 5 to the buttons. It wraps the view in slot 6 with
 * QuestionComposeRecorderPanelBinding.bind, which maps that subtree again and tags it with its own
 * binding. The bar's dirty flag is separate from the panel's: invalidateAll and executeBindings
 * here touch only this object's flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of question_compose_attachment_bar: the composer's attachment bar: camera, album, voice, supplement and help buttons over the recorder panel
 */
public class QuestionComposeAttachmentBarBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraBtn, 1);
        sViewsWithIds.put(R.id.albumBtn, 2);
        sViewsWithIds.put(R.id.voiceBtn, 3);
        sViewsWithIds.put(R.id.supplementBtn, 4);
        sViewsWithIds.put(R.id.helpBtn, 5);
        // The recorder panel's root is listed here by id, so mapBindings puts that view in slot 6
        // for the nested bind call.
        sViewsWithIds.put(R.id.recorder_panel, 6);
    }

    @NonNull
    public final ImageView cameraBtn;
    @NonNull
    public final ImageView albumBtn;
    @NonNull
    public final ImageView voiceBtn;
    @NonNull
    public final ImageView supplementBtn;
    @NonNull
    public final ImageView helpBtn;
    /**
     * A child binding, not a view: the panel's views are reached as recorderPanel's fields, and it
     * keeps its own dirtyFlags.
     */
    @NonNull
    public final QuestionComposeRecorderPanelBinding recorderPanel;

    public long dirtyFlags = -1L;

    public QuestionComposeAttachmentBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private QuestionComposeAttachmentBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cameraBtn = (ImageView) bindings[1];
        this.albumBtn = (ImageView) bindings[2];
        this.voiceBtn = (ImageView) bindings[3];
        this.supplementBtn = (ImageView) bindings[4];
        this.helpBtn = (ImageView) bindings[5];
        // bind uses the default component rather than the bindingComponent passed to this
        // constructor, and it builds the child before the bar's root is tagged and invalidated.
        this.recorderPanel = QuestionComposeRecorderPanelBinding.bind((View) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QuestionComposeAttachmentBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_attachment_bar, root, attachToRoot);
    }

    @NonNull
    public static QuestionComposeAttachmentBarBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_attachment_bar, null, false);
    }

    @NonNull
    public static QuestionComposeAttachmentBarBinding bind(@NonNull View view) {
        return new QuestionComposeAttachmentBarBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // Only this binding's flag is cleared; nothing here runs the recorder panel's bindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
