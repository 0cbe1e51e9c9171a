package app.answer2;

import java.util.Comparator;

import app.questiondetail2.AiAnswerRow;
import app.mapping.AnswerItem;
import app.mapping.AskQuestionGuideItem;
import app.mapping.PrevAnswerLoadItem;
import app.mapping.QuestionDetailItem;
import app.questiondetail2.ReviewRequestItem;

import kotlin.comparisons.ComparisonsKt;

// Orders items by a rank derived from their type; unknown types rank last.
public final class ItemTypeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int rank;
        int otherRank;
        // Ranks: question 0, AI answer 1, review request 2, verified answer 3,
        // loader 7, unverified answer 8, guide 9; any other object, null included, ranks 100.
        Object contentItem = first;
        if (contentItem instanceof QuestionDetailItem) {
            rank = 0;
        } else if (contentItem instanceof AiAnswerRow) {
            rank = 1;
        } else if (contentItem instanceof AnswerItem) {
            // Verified answers rank ahead of progress and loader items; unverified answers rank
            // after them.
            if (((AnswerItem) contentItem).getAnswerViewObservable().isVerified) {
                rank = 3;
            } else {
                rank = 8;
            }
        } else {
            if (contentItem instanceof ReviewRequestItem) {
                rank = 2;
            } else if (contentItem instanceof PrevAnswerLoadItem) {
                rank = 7;
            } else if (contentItem instanceof AskQuestionGuideItem) {
                rank = 9;
            } else {
                // Items with equal ranks compare as 0, so same-type items keep their relative
                // order only under a stable sort such as Collections.sort.
                rank = 100;
            }
        }
        Integer boxedRank = Integer.valueOf(rank);
        Object otherItem = second;
        // Must mirror the ranking of the first item exactly; a branch changed on one side only
        // makes the comparison inconsistent.
        if (otherItem instanceof QuestionDetailItem) {
            otherRank = 0;
        } else if (otherItem instanceof AiAnswerRow) {
            otherRank = 1;
        } else if (otherItem instanceof AnswerItem) {
            if (((AnswerItem) otherItem).getAnswerViewObservable().isVerified) {
                otherRank = 3;
            } else {
                otherRank = 8;
            }
        } else {
            if (otherItem instanceof ReviewRequestItem) {
                otherRank = 2;
            } else if (otherItem instanceof PrevAnswerLoadItem) {
                otherRank = 7;
            } else if (otherItem instanceof AskQuestionGuideItem) {
                otherRank = 9;
            } else {
                otherRank = 100;
            }
        }
        // Example: a ReviewRequestItem (2) against an unverified AnswerItem (8) gives a negative
        // result, so the review request sorts first.
        return ComparisonsKt.compareValues(boxedRank, Integer.valueOf(otherRank));
    }
}
