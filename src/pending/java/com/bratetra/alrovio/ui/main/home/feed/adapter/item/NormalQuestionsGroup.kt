/*
 * Turns a fixed list of questions into QuestionItems and passes them to update. Two parallel
 * lists, items and questionIds, share indexes, so a question id finds its item. Removing by id
 * deletes from both lists at that index and passes the shorter list to update again.
 */
package com.bratetra.alrovio.ui.main.home.feed.adapter.item

import com.c.a.h
import com.bratetra.alrovio.data.entity.response.Question

class NormalQuestionsGroup(
    questions: List<Question>,
    isAwaitingQuestion: Boolean,
    private var listener: QuestionItem.Listener? = null
) : h() {

    private val items: MutableList<QuestionItem>

    // Ids kept in the same order as items, used to find the item to remove
    private val questionIds: MutableList<Long>

    init {
        // A question with prior 3 gets a secret-priority item, and one with prior 0 does not.
        items = questions
            .map { QuestionItem(it, isSecretPriorityQuestion = it.prior > 0, isAwaitingQuestion, listener) }
            .toMutableList()
        questionIds = questions.map { it.id }.toMutableList()
        update(items)
    }

    /**
     * Returns false for an unknown id. With duplicate ids, only the first match is removed.
     */
    fun notifyQuestionRemoved(questionId: Long): Boolean {
        val index = questionIds.indexOf(questionId)

        val modified = if (index >= 0) {
            // Both lists drop the same index, so they stay aligned.
            questionIds.removeAt(index)
            items.removeAt(index)
            update(items)
            true
        } else {
            false
        }

        return modified
    }

    fun setListener(listener: QuestionItem.Listener) {
        this.listener = listener
        // Items already built got the old listener at construction, so each one is updated here.
        items.forEach { it.setListener(listener) }
    }

}
