/*
 * Holds the views of an answer input layout in final fields set once by the constructor: an edit
 * text, a LinearLayout container and three included child bindings for the left panel, the right
 * panel and the footer.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding;
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AnswerBaseBinding extends ViewDataBinding {
    public static final int defaultViewId = 0;

    public final DynamicalAnswerEditText answerEditText;
    public final ImageButtonRowBinding leftPanel;
    public final VoiceRecordingLayoutBinding rightPanel;
    public final LinearLayout container;
    public final AbstractAudioThumbnailBinding footer;

    public AnswerBaseBinding(DataBindingComponent bindingComponent, View root, DynamicalAnswerEditText edit, ImageButtonRowBinding imageRow, VoiceRecordingLayoutBinding group, LinearLayout base, AbstractAudioThumbnailBinding threadDetail) {
        // The local field count of 3 passed to the base class matches the three included child
        // bindings stored below.
        super(bindingComponent, root, 3);

        this.answerEditText = edit;
        this.leftPanel = imageRow;
        this.rightPanel = group;
        this.container = base;
        this.footer = threadDetail;
    }
}
