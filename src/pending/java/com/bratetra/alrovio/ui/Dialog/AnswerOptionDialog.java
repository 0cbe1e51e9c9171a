/*
 * Presents a menu for one answer whose rows depend on an option id, and turns a row tap into
 * editing, reporting, deleting or closing. newInstance packs the question, answer, option id and
 * list position into the arguments. onCreate unpacks the answer into mAnswer; onCreateDialog
 * unpacks both objects again, stores the option id in a field and builds the list from
 * getOptionMenu. The click listener switches on that same field, so row index i refers to the
 * array getOptionMenu returned.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.support.v7.app.d_2;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.Answer;
import com.bratetra.alrovio.data.entity.response.Question;
import com.bratetra.alrovio.presentation.view.activity.answerEdit.AnswerEdit;
import com.bratetra.alrovio.util.PreferencesManager;

import org.parceler.e;

public class AnswerOptionDialog extends DialogFragment {
    /**
     * Holds the same answer that onCreateDialog unpacks locally; the report branches read its id
     * from here.
     */
    private Answer mAnswer;
    /**
     * Scratch Bundle rebuilt on every edit or delete tap, so each started activity or confirm
     * dialog gets fresh arguments.
     */
    private Bundle mArgs;
    /**
     * Copied from the arguments in onCreateDialog; getOptionMenu and the click listener both
     * switch on it.
     */
    private int optionId;

    /**
     * optionId must be 0 to 3; any other value makes getOptionMenu throw when the dialog is built.
     * Question and answer are wrapped with org.parceler so they fit in the argument Bundle.
     * editedAnswerPosition is the answer's position in the list, kept for the edit option.
     */
    public static AnswerOptionDialog newInstance(Question question, Answer answer, int optionId, int editedAnswerPosition) {
        Bundle args = new Bundle();
        args.putParcelable("question", e.a(question));
        args.putParcelable("answer", e.a(answer));
        args.putInt("option", optionId);
        args.putInt("editedAnswerPosition", editedAnswerPosition);
        AnswerOptionDialog dialog = new AnswerOptionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnswer = (Answer) e.a(getArguments().getParcelable("answer"));
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Question question = (Question) e.a(getArguments().getParcelable("question"));
        final Answer answer = (Answer) e.a(getArguments().getParcelable("answer"));
        d_2.a_2 builder;

        // Must be stored before getOptionMenu runs just below, because that method reads this
        // field rather than the arguments; left at its default of 0, it would show the edit menu.
        optionId = getArguments().getInt("option");

        builder = new d_2.a_2(getActivity());
        builder.a(
                new AnswerDetailOptionDialogAdapter(getContext(), getOptionMenu()),
                (dialogInterface, i) -> {
                    // Each case mirrors the rows in getOptionMenu. For example, with option id 1,
                    // tapping row 0 (report) sends mAnswer.id with the type "Answer" to
                    // ReportConfirmDialog, and row 1 (destroy) opens the delete confirmation.
                    switch (optionId) {
                        case 0:
                            switch (i) {
                                case 0:
                                    // AnswerEdit receives both objects bundled together under
                                    // "editInfo" rather than as separate extras.
                                    Intent answerIntent = new Intent(getActivity(), AnswerEdit.class);
                                    mArgs = new Bundle();
                                    mArgs.putParcelable("question", e.a(question));
                                    mArgs.putParcelable("answer", e.a(answer));
                                    answerIntent.putExtra("editInfo", mArgs);
                                    // Stores the position newInstance put under "editedAnswerPosition".
                                    PreferencesManager.setUpdatedAnswerPosition(getArguments().getInt("editedAnswerPosition"));
                                    startActivity(answerIntent);
                                    break;

                                case 1:
                                    // Deletion goes through DeleteAnswerConfirmDialog, shown with
                                    // the tag "option", which receives both the question and the
                                    // answer in its arguments.
                                    DeleteAnswerConfirmDialog deleteConfirmDialog = new DeleteAnswerConfirmDialog();
                                    mArgs = new Bundle();
                                    mArgs.putParcelable("question", e.a(question));
                                    mArgs.putParcelable("answer", e.a(answer));
                                    deleteConfirmDialog.setArguments(mArgs);
                                    deleteConfirmDialog.show(getFragmentManager(), "option");
                                    break;
                            }
                            break;

                        case 1:
                            switch (i) {
                                case 0:
                                    ReportConfirmDialog.newInstance(mAnswer.id, "Answer").show(getFragmentManager(), "");
                                    break;

                                case 1:
                                    DeleteAnswerConfirmDialog deleteConfirmDialog = new DeleteAnswerConfirmDialog();
                                    mArgs = new Bundle();
                                    mArgs.putParcelable("question", e.a(question));
                                    mArgs.putParcelable("answer", e.a(answer));
                                    deleteConfirmDialog.setArguments(mArgs);
                                    deleteConfirmDialog.show(getFragmentManager(), "option");
                                    break;
                            }
                            break;

                        case 2:
                            // Option id 2 has a single report row, so the tap index is not
                            // checked.
                            ReportConfirmDialog.newInstance(mAnswer.id, "Answer").show(getFragmentManager(), "");
                            break;

                        case 3:
                            switch (i) {
                                case 0:
                                    // The cancel row only closes this menu.
                                    dismiss();
                                    break;

                                case 1:
                                    DeleteAnswerConfirmDialog deleteConfirmDialog = new DeleteAnswerConfirmDialog();
                                    mArgs = new Bundle();
                                    mArgs.putParcelable("question", e.a(question));
                                    mArgs.putParcelable("answer", e.a(answer));
                                    deleteConfirmDialog.setArguments(mArgs);
                                    deleteConfirmDialog.show(getFragmentManager(), "option");
                                    break;
                            }
                    }
                });

        return builder.b();
    }

    /**
     * Returns string resource ids for the rows, in the order the click listener's inner switches
     * expect: 0 gives edit and destroy, 1 gives report and destroy, 2 gives report only, and 3
     * gives cancel and destroy.
     */
    private Integer[] getOptionMenu() {
        Integer[] mList;

        switch (optionId) {
            case 0:
                mList = new Integer[]{R.string.common_edit, R.string.common_destroy};
                break;

            case 1:
                mList = new Integer[]{R.string.common_report, R.string.common_destroy};
                break;

            case 2:
                mList = new Integer[]{R.string.common_report};
                break;

            case 3:
                mList = new Integer[]{R.string.common_cancel, R.string.common_destroy};
                break;

            default:
                throw new IllegalStateException("unknown parameter");

        }
        return mList;
    }
}
