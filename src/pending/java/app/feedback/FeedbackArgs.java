package app.feedback;

import com.bratetra.alrovio.data.entity.AnsweredUserEntity;

import kotlin.jvm.functions.Function0;

/**
 * Reads one of the fragment's arguments: 0 is the answer id, 1 the answered user,
 * anything else whether feedback was already provided.
 */
public final class FeedbackArgs implements Function0 {

    public final int kind;

    public final AnswerFeedbackDialogFragment fragment;

    public FeedbackArgs(AnswerFeedbackDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Each call rereads the arguments, so requireArguments throws if the fragment has none.
        switch (kind) {
            case 0:
                return fragment.requireArguments().getLong("answer_id");
            case 1: {
                AnsweredUserEntity answeredUser = fragment.requireArguments().getParcelable(
                        "answered_user");
                // A missing parcel yields an empty entity, so callers never receive null.
                return answeredUser != null ? answeredUser : new AnsweredUserEntity();
            }
            default:
                // Absent flag reads as false, meaning feedback not yet provided.
                return fragment.requireArguments().getBoolean("is_feedback_provided", false);
        }
    }
}
