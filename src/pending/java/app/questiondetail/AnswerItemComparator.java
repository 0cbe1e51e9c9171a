/*
 * Orders list items by a fixed rank for each item type, lowest first, so a sort places them in a
 * set sequence. Items with the same rank compare equal and keep their relative order under a
 * stable sort such as List.sort. Both arguments must be CampaignBanner instances, or the casts
 * fail.
 */
package app.questiondetail;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.questiondetail2.AiAnswerRow;
import app.questiondetail2.AskQuestionGuideItem;
import app.questiondetail2.PrevAnswerLoadItem;
import app.questiondetail2.QuestionDetailAnswerItem;
import app.questiondetail2.QuestionDetailItem;
import app.questiondetail2.ReviewRequestItem;
import items.CampaignBanner;
import typeoption.TypeOptionItem;

public final class AnswerItemComparator implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        CampaignBanner campaignBanner = (CampaignBanner) obj;
        // Ranks: QuestionDetailItem 0, AiAnswerRow 1, ReviewRequestItem 2, a reported
        // QuestionDetailAnswerItem 3, TypeOptionItem 6, PrevAnswerLoadItem 7, an unreported
        // QuestionDetailAnswerItem 8, AskQuestionGuideItem 9, any other banner 100. For example, a
        // reported answer (3) compared with a TypeOptionItem (6) gives a negative result, so
        // reported answers sort ahead of type options and unreported answers.
        Comparable comparableValueOf = Integer.valueOf(campaignBanner instanceof QuestionDetailItem ? 0 : campaignBanner instanceof AiAnswerRow ? 1 : campaignBanner instanceof QuestionDetailAnswerItem ? ((QuestionDetailAnswerItem) campaignBanner).answerViewObservable.isReported ? 3 : 8 : campaignBanner instanceof ReviewRequestItem ? 2 : campaignBanner instanceof TypeOptionItem ? 6 : campaignBanner instanceof PrevAnswerLoadItem ? 7 : campaignBanner instanceof AskQuestionGuideItem ? 9 : 100);
        CampaignBanner campaignBanner2 = (CampaignBanner) obj2;
        // Computes the second item's rank with the same chain and compares the two boxed ranks;
        // neither rank can be null, so the result is their plain integer order.
        return ComparisonsKt.compareValues(comparableValueOf, Integer.valueOf(campaignBanner2 instanceof QuestionDetailItem ? 0 : campaignBanner2 instanceof AiAnswerRow ? 1 : campaignBanner2 instanceof QuestionDetailAnswerItem ? ((QuestionDetailAnswerItem) campaignBanner2).answerViewObservable.isReported ? 3 : 8 : campaignBanner2 instanceof ReviewRequestItem ? 2 : campaignBanner2 instanceof TypeOptionItem ? 6 : campaignBanner2 instanceof PrevAnswerLoadItem ? 7 : campaignBanner2 instanceof AskQuestionGuideItem ? 9 : 100));
    }
}
