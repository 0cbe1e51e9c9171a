/*
 * Builds a list dialog of actions for one question, driven entirely by the arguments Bundle.
 * newInstance packs the owner flag, closed flag, subscription value, question id and question;
 * onCreateDialog reads them twice, once through getOptionMenu for the labels and once inside the
 * tap handler, which repeats the same owner, closed and subscribed tests to pick a switch. A tap
 * opens a confirmation dialog (reopen, close, delete or report), hands subscribing or
 * unsubscribing to QuestionDetailIntentService, or starts the edit screen through intentToEdit.
 * Labels and actions stay in step only while both sides test the same three values in the same
 * order.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.DialogFragment;
import android.support.v7.app.d_2;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.Question;
import com.bratetra.alrovio.presentation.view.activity.questionEdit.QuestionEdit;
import com.bratetra.alrovio.service.QuestionDetailIntentService;

import java.io.Serializable;

import org.parceler.e;

/**
 * Option list for a question. The items and their order depend on ownership, closed state and
 * subscription, and the click handler must use the same index order as getOptionMenu.
 */
public class QuestionDetailOptionDialog extends DialogFragment {

    /**
     * Every value goes into the arguments rather than fields, so a fragment recreated by the
     * system rebuilds the same menu and handler from the Bundle alone.
     */
    public static QuestionDetailOptionDialog newInstance(boolean questionOwner, boolean closed, long subscribed, long questionId, Question question) {
        Bundle args = new Bundle();
        args.putBoolean("questionOwner", questionOwner);
        // Stored under "close", the key read back below; the names of the parameter and the key
        // differ.
        args.putBoolean("close", closed);
        // Zero means not subscribed; any other value counts as subscribed.
        args.putLong("subscribed", subscribed);
        args.putLong("questionId", questionId);
        // The question is wrapped into a Parcelable so it can be stored in the Bundle.
        args.putParcelable("question", e.a(question));

        QuestionDetailOptionDialog fragment = new QuestionDetailOptionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once and captured by the click lambda; the report branches read the same key again,
        // which yields the same value.
        final long questionId = getArguments().getLong("questionId");
        d_2.a_2 builder = new d_2.a_2(getActivity());

        // Each which value is the index into the array returned by getOptionMenu. Reordering
        // either side makes a tap run another item's action.
        builder.a(new QuestionDetailOptionDialogAdapter(getContext(), getOptionMenu()), (dialog, which) -> {
            // The nesting here mirrors getOptionMenu: owner first, then closed, then subscribed.
            // Non-owners skip the closed test, so a closed question shows a non-owner the same two
            // entries as an open one.
            if (getArguments().getBoolean("questionOwner")) {
                if (getArguments().getBoolean("close")) {
                    if (getArguments().getLong("subscribed") == 0) {
                        // For example, an owner of a closed question with subscribed 0 sees
                        // reopen, subscribe, edit, delete; tapping index 1 starts the subscribe
                        // action.
                        switch (which) {
                            case 0:
                                // The confirmation dialog is shown from this fragment's manager
                                // under the tag "reOpen"; the question id is its only input.
                                ReOpenQuestionConfirmDialog.newInstance(questionId).show(getFragmentManager(), "reOpen");
                                break;
                            case 1:
                                QuestionDetailIntentService.startSubscribeAction(getActivity(), questionId);
                                break;
                            case 2:
                                // No "questionType" argument is put in newInstance, so this reads
                                // as null unless the arguments are changed elsewhere.
                                intentToEdit(getArguments().getParcelable("question"), getArguments().getSerializable("questionType"));
                                break;
                            case 3:
                                DeleteQuestionConfirmDialog.newInstance(questionId).show(getFragmentManager(), "delete");
                                break;
                        }
                    } else {
                        // Same layout as the branch above, except that index 1 unsubscribes,
                        // matching the unsubscribe label for a nonzero subscribed value.
                        switch (which) {
                            case 0:
                                ReOpenQuestionConfirmDialog.newInstance(questionId).show(getFragmentManager(), "reOpen");
                                break;
                            case 1:
                                QuestionDetailIntentService.startUnSubscribeAction(getActivity(), questionId);
                                break;
                            case 2:
                                intentToEdit(getArguments().getParcelable("question"), getArguments().getSerializable("questionType"));
                                break;
                            case 3:
                                DeleteQuestionConfirmDialog.newInstance(questionId).show(getFragmentManager(), "delete");
                                break;
                        }
                    }
                } else {
                    // An open question puts close at index 0 instead of reopen; indices 1 to 3
                    // behave as in the closed branches.
                    if (getArguments().getLong("subscribed") == 0) {
                        switch (which) {
                            case 0:
                                // The close confirmation is keyed by the question id alone and
                                // shown under the tag "close".
                                CloseQuestionConfirmDialog.newInstance(questionId).show(getFragmentManager(), "close");
                                break;
                            case 1:
                                QuestionDetailIntentService.startSubscribeAction(getActivity(), questionId);
                                break;
                            case 2:
                                intentToEdit(getArguments().getParcelable("question"), getArguments().getSerializable("questionType"));
                                break;
                            case 3:
                                // Delete always sits at index 3 for owners, so the four owner
                                // switches handle index 3 in the same way.
                                DeleteQuestionConfirmDialog.newInstance(questionId).show(getFragmentManager(), "delete");
                                break;
                        }
                    } else {
                        switch (which) {
                            case 0:
                                CloseQuestionConfirmDialog.newInstance(questionId).show(getFragmentManager(), "close");
                                break;
                            case 1:
                                QuestionDetailIntentService.startUnSubscribeAction(getActivity(), questionId);
                                break;
                            case 2:
                                intentToEdit(getArguments().getParcelable("question"), getArguments().getSerializable("questionType"));
                                break;
                            case 3:
                                DeleteQuestionConfirmDialog.newInstance(questionId).show(getFragmentManager(), "delete");
                                break;
                        }
                    }
                }
            } else {
                // Non-owner menus have two entries, and there is no default case, so any other
                // index does nothing.
                if (getArguments().getLong("subscribed") == 0) {
                    switch (which) {
                        case 0:
                            QuestionDetailIntentService.startSubscribeAction(getActivity(), questionId);
                            break;
                        case 1:
                            // Only the report entry dismisses this dialog explicitly before the
                            // confirmation is shown.
                            ReportConfirmDialog.newInstance(getArguments().getLong("questionId"), "Question").show(getFragmentManager(), "reportConfirm");
                            dismiss();
                            break;
                    }
                } else {
                    // Subscribed non-owners see unsubscribe at index 0 and report at index 1.
                    switch (which) {
                        case 0:
                            QuestionDetailIntentService.startUnSubscribeAction(getActivity(), questionId);
                            break;
                        case 1:
                            ReportConfirmDialog.newInstance(getArguments().getLong("questionId"), "Question").show(getFragmentManager(), "reportConfirm");
                            dismiss();
                            break;
                    }
                }
            }
        });

        return builder.b();
    }

    /**
     * Owner menus always have four entries: reopen or close, subscribe or unsubscribe, edit, then
     * delete. Other users get two entries: subscribe or unsubscribe, then report.
     */
    private Integer[] getOptionMenu() {
        // Nested ternaries evaluated in the handler's order. Example: owner true, close false,
        // subscribed 5 picks close, unsubscribe, edit, delete; owner false with subscribed 0 picks
        // subscribe, report.
        return getArguments().getBoolean("questionOwner")
                ? getArguments().getBoolean("close")
                ? getArguments().getLong("subscribed") == 0
                ? new Integer[]{R.string.questions_show_reopen, R.string.question_detail_subscribe, R.string.common_edit, R.string.common_destroy}
                : new Integer[]{R.string.questions_show_reopen, R.string.question_detail_unsubscribe, R.string.common_edit, R.string.common_destroy}
                : getArguments().getLong("subscribed") == 0
                ? new Integer[]{R.string.questions_show_close, R.string.question_detail_subscribe, R.string.common_edit, R.string.common_destroy}
                : new Integer[]{R.string.questions_show_close, R.string.question_detail_unsubscribe, R.string.common_edit, R.string.common_destroy}
                : getArguments().getLong("subscribed") == 0
                ? new Integer[]{R.string.question_detail_subscribe, R.string.common_report}
                : new Integer[]{R.string.question_detail_unsubscribe, R.string.common_report};
    }

    /**
     * Both values are passed through unchanged; type can be null, as the edit branches read it
     * from a key that newInstance never sets.
     */
    private void intentToEdit(Parcelable question, Serializable type) {
        // The edit screen receives the same Parcelable that newInstance stored, under the same
        // "question" key.
        Intent intent = new Intent(getActivity(), QuestionEdit.class);
        intent.putExtra("question", question);
        intent.putExtra("questionType", type);
        // The result is delivered to the activity, not to this fragment, under request code 123.
        getActivity().startActivityForResult(intent, 123);
    }
}
