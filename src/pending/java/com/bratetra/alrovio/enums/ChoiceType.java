/*
 * Maps each answer choice for a question to a keyword slot, a layout view id and a string code,
 * and holds each choice's own behaviour for sending a selection and redrawing the counts. Each of
 * the four real constants reads the keyword at its own id from the question, sends its id through
 * QuestionModel.INSTANCE.choice, and turns each response into a pair with its code via createPair.
 * update then marks the check icon for that slot and refills every count text view. The three from
 * overloads turn an id, a code or a view id back into a constant, falling back to ERROR.
 */
package com.bratetra.alrovio.enums;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.core.util.Pair;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.param.ChoiceParams;
import com.bratetra.alrovio.data.entity.response.ChoiceResponse;
import com.bratetra.alrovio.data.entity.response.Keyword;
import com.bratetra.alrovio.data.entity.response.Question;
import com.bratetra.alrovio.domain.model.QuestionModel;
import com.shamanland.fonticon.FontIconView;

import java.util.List;

import rx.Observable;

/**
 * The id of each real choice doubles as an index into the keyword list, the text view list and the
 * check icon list, so ids 0 to 3 must match the layout order of all three.
 */
public enum ChoiceType {
    NATURAL(0, R.id.natural, "natural") {
        @Override
        public Observable<Pair<ChoiceResponse, String>> select(Context context, Question question) {
            // Sends the keyword at index id of the question, then tags the response with this
            // constant's code so the caller knows which choice it came from.
            return QuestionModel.INSTANCE
                    .choice(context, new ChoiceParams(((Keyword) question.getKeywords().get((int) NATURAL.id)).id.longValue()), question.getId())
                    .c(response -> createPair((ChoiceResponse) response, NATURAL.code));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void update(List<TextView> textViews, List<FontIconView> checkedChecks, long count, Question question) {
            // Shows the check mark whose slot equals this id.
            ChoicedCheckIconType.from((int) NATURAL.id).showCheckMark(checkedChecks);
            // The chosen slot shows the passed count, not the keyword's stored count.
            textViews.get((int) NATURAL.id).setText(String.valueOf(count));
            // Other scores
            for (int i = 0; i < textViews.size(); i++) {
                // The loop runs over every text view, so the question needs at least as many
                // keywords as there are text views; with four views and NATURAL chosen, slots 1, 2
                // and 3 show stored keyword counts.
                if (i != NATURAL.id) {
                    textViews.get(i).setText(((Keyword) question.getKeywords().get(i)).count.toString());
                }
            }
        }

        // The label comes from a string resource specific to this choice.
        @Override
        public String getChoicedSelection(Context context) {
            return context.getString(R.string.questions_show_choice_keyword_natural);
        }
    },
    /**
     * Uses slot 1 and follows the same flow as NATURAL, with its own id and code.
     */
    A_LITTLE_UNNATURAL(1, R.id.a_little_unnatural, "a_little_unnatural") {
        @Override
        public Observable<Pair<ChoiceResponse, String>> select(Context context, Question question) {
            // The keyword at index 1 supplies the id sent to the server; the lambda pairs each
            // response with the code a_little_unnatural.
            return QuestionModel.INSTANCE
                    .choice(context, new ChoiceParams(((Keyword) question.getKeywords().get((int) A_LITTLE_UNNATURAL.id)).id.longValue()), question.getId())
                    .c(response -> createPair((ChoiceResponse) response, A_LITTLE_UNNATURAL.code));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void update(List<TextView> textViews, List<FontIconView> checkedChecks, long count, Question question) {
            // Marks the check icon for slot 1.
            ChoicedCheckIconType.from((int) A_LITTLE_UNNATURAL.id).showCheckMark(checkedChecks);
            textViews.get((int) A_LITTLE_UNNATURAL.id).setText(String.valueOf(count));

            // With four views, slots 0, 2 and 3 show the counts stored on the question's keywords.
            for (int i = 0; i < textViews.size(); i++) {
                if (i != A_LITTLE_UNNATURAL.id) {
                    textViews.get(i).setText(((Keyword) question.getKeywords().get(i)).count.toString());
                }
            }
        }

        @Override
        public String getChoicedSelection(Context context) {
            return context.getString(R.string.questions_show_choice_keyword_a_little_unnatural);
        }
    },
    /**
     * Uses slot 2 and follows the same flow as NATURAL.
     */
    UNNATURAL(2, R.id.unnatural, "unnatural") {
        @Override
        public Observable<Pair<ChoiceResponse, String>> select(Context context, Question question) {
            return QuestionModel.INSTANCE
                    .choice(context, new ChoiceParams(((Keyword) question.getKeywords().get((int) UNNATURAL.id)).id.longValue()), question.getId())
                    .c(response -> createPair((ChoiceResponse) response, UNNATURAL.code));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void update(List<TextView> textViews, List<FontIconView> checkedChecks, long count, Question question) {
            // Marks the check icon for slot 2, then shows the passed count in text view 2.
            ChoicedCheckIconType.from((int) UNNATURAL.id).showCheckMark(checkedChecks);
            textViews.get((int) UNNATURAL.id).setText(String.valueOf(count));

            // Slots 0, 1 and 3 get the stored keyword counts.
            for (int i = 0; i < textViews.size(); i++) {
                if (i != UNNATURAL.id) {
                    textViews.get(i).setText(((Keyword) question.getKeywords().get(i)).count.toString());
                }
            }
        }

        @Override
        public String getChoicedSelection(Context context) {
            return context.getString(R.string.questions_show_choice_keyword_unnatural);
        }
    },
    /**
     * Uses slot 3, the last real slot, so the question must have at least four keywords for select
     * to work.
     */
    NOT_UNDERSTAND(3, R.id.not_understand, "not_understand") {
        @Override
        public Observable<Pair<ChoiceResponse, String>> select(Context context, Question question) {
            return QuestionModel.INSTANCE
                    .choice(context, new ChoiceParams(((Keyword) question.getKeywords().get((int) NOT_UNDERSTAND.id)).id.longValue()), question.getId())
                    .c(response -> createPair((ChoiceResponse) response, NOT_UNDERSTAND.code));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void update(List<TextView> textViews, List<FontIconView> checkedChecks, long count, Question question) {
            // Marks the check icon for slot 3, then shows the passed count in text view 3.
            ChoicedCheckIconType.from((int) NOT_UNDERSTAND.id).showCheckMark(checkedChecks);
            textViews.get((int) NOT_UNDERSTAND.id).setText(String.valueOf(count));

            for (int i = 0; i < textViews.size(); i++) {
                if (i != NOT_UNDERSTAND.id) {
                    textViews.get(i).setText(((Keyword) question.getKeywords().get(i)).count.toString());
                }
            }
        }

        @Override
        public String getChoicedSelection(Context context) {
            return context.getString(R.string.questions_show_choice_keyword_not_understand);
        }
    },
    // Fallback returned for unknown values instead of null
    ERROR(-1, -1, "error") {
        @Override
        public Observable<Pair<ChoiceResponse, String>> select(Context context, Question question) {
            // No request is made and null comes back instead of an Observable, so callers that
            // subscribe to the result need to rule out ERROR first.
            return null;
        }

        // Leaves every check icon and text view unchanged.
        @Override
        public void update(List<TextView> textViews, List<FontIconView> checkedChecks, long count, Question question) {
        }

        @Override
        public String getChoicedSelection(Context context) {
            // Gives an empty label, so nothing readable is shown for an unknown choice.
            return "";
        }
    };

    /**
     * Slot index from 0 to 3, or -1 for ERROR; it is a long, so each use as a list index casts it
     * to int.
     */
    public final long id;
    /**
     * Layout view id of the choice's control, matched by from(int).
     */
    public final int viewId;
    /**
     * String key paired with each response and matched by from(String).
     */
    public final String code;

    ChoiceType(long id, int viewId, String code) {
        this.id = id;
        this.viewId = viewId;
        this.code = code;
    }

    /**
     * Unknown ids yield ERROR rather than null.
     */
    public static ChoiceType from(long id) {
        // Scans constants in declaration order and returns the first match; from(-1) reaches ERROR
        // through a direct match, since ERROR's id is -1.
        for (ChoiceType choiceType : ChoiceType.values()) {
            if (choiceType.id == id) {
                return choiceType;
            }
        }
        return ChoiceType.ERROR;
    }

    /**
     * A null code also yields ERROR, so this lookup never returns null.
     */
    public static ChoiceType from(String code) {
        if (code != null) {
            for (ChoiceType choiceType : ChoiceType.values()) {
                // The match is exact and case-sensitive, so "Natural" yields ERROR.
                if (choiceType.code.equals(code)) {
                    return choiceType;
                }
            }
            return ChoiceType.ERROR;
        } else {
            return ChoiceType.ERROR;
        }
    }

    /**
     * viewId of ERROR is -1, so a viewId of -1 also maps to ERROR. Java picks this int overload
     * for int arguments and the long one only for long, so the argument type decides which lookup
     * runs.
     */
    public static ChoiceType from(int viewId) {
        // Same scan as the id lookup, but compared against the layout view ids.
        for (ChoiceType choiceType : ChoiceType.values()) {
            if (choiceType.viewId == viewId) {
                return choiceType;
            }
        }
        return ChoiceType.ERROR;
    }

    /**
     * Pairs the server response with the choice code for subscribers downstream.
     */
    public Pair<ChoiceResponse, String> createPair(ChoiceResponse choiceResponse, String code) {
        // Uses neither this constant's id nor its code; the pair holds only the two arguments
        // given.
        return Pair.create(choiceResponse, code);
    }

    /**
     * Sends the keyword for this choice and emits the response paired with the choice's code.
     */
    public abstract Observable<Pair<ChoiceResponse, String>> select(Context context, Question question);

    /**
     * Shows count at this choice's slot and the question's stored keyword counts in the other
     * slots.
     */
    public abstract void update(List<TextView> textViews, List<FontIconView> checkedChecks, long count, Question question);

    /**
     * Returns the localized label for this choice.
     */
    public abstract String getChoicedSelection(Context context);
}
