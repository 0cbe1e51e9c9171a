package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import app.binding.AnswerEditBinding;
import app.binding.AnswerSendBinding;
import app.binding.TicketOptionBinding;
import binding.DialogQuestionPostPriorityTicketCampaignBinding;

/**
 * The part of the app's data binding mapper for the layouts that part core5F writes for the screens
 * of the core set, each bound by the binding class its screen casts it to. Still to register when
 * the core moves in (their bindings wait in src/pending/java): fragment_answer_edit ->
 * app.binding.AnswerEditBinding2, view_media_thumbnail_container -> app.binding.MediaAttachmentBinding.
 */
public class Core5FBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_answer_edit) {
            Object[] b = slots(component, view, 5, AnswerEditBinding.VIEW_IDS);
            return new AnswerEditBinding(component, view, (Button) b[2], (Toolbar) b[1]);
        }
        if (layoutId == R.layout.answer_edit_attachment) {
            Object[] b = slots(component, view, 5, AnswerSendBinding.VIEW_IDS);
            return new AnswerSendBinding(component, view, (ImageView) b[1], (Button) b[4], (ImageView) b[2], (ImageView) b[3]);
        }
        if (layoutId == R.layout.fragment_question_option) {
            return new TicketOptionBinding(component, view);
        }
        if (layoutId == R.layout.dialog_question_post_priority_ticket_campaign) {
            return new DialogQuestionPostPriorityTicketCampaignBinding(component, view);
        }
        return null;
    }

    private static Object[] slots(DataBindingComponent component, View root, int count, SparseIntArray ids) {
        return ViewDataBinding.mapBindings(component, root, count, null, ids);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
