/*
 * A question group that starts empty and is filled by updateGroup. Each call replaces the whole
 * contents, and every question becomes a QuestionItem marked secret priority and not awaiting,
 * whatever its prior value. Parallel items and questionIds lists let notifyQuestionRemoved find an
 * item by id, and isEmpty reports whether any items remain.
 */
package com.bratetra.alrovio.ui.main.home.feed.adapter.item

import com.c.a.h
import com.bratetra.alrovio.data.entity.response.Question

class PriorityQuestionsGroup(
    private var listener: QuestionItem.Listener? = null
) : h() {

    private val items: MutableList<QuestionItem> = mutableListOf()
    private val questionIds: MutableList<Long> = mutableListOf()

    fun updateGroup(items: List<Question>) {
        // Both lists are cleared first, so repeated calls replace the contents instead of
        // appending to them.
        this.items.clear()
        this.questionIds.clear()
        this.items.addAll(items.map {
            // New items take the listener held at this moment. A later setListener call updates
            // them.
            QuestionItem(
                it,
                isSecretPriorityQuestion = true,
                isAwaitingQuestion = false,
                listener
            )
        })
        this.questionIds.addAll(items.map { it.id })
        update(this.items)
    }

    fun notifyQuestionRemoved(questionId: Long): Boolean {
        val index = questionIds.indexOf(questionId)

        val removed = if (index >= 0) {
            // remove deletes the first matching value, which is the same index indexOf returned,
            // so both lists stay aligned.
            questionIds.remove(questionId)
            items.removeAt(index)
            update(items)
            true
        } else {
            false
        }

        return removed
    }

    fun setListener(listener: QuestionItem.Listener) {
        this.listener = listener
        items.forEach { it.setListener(listener) }
    }

    /**
     * True before the first updateGroup call, or after every question has been removed.
     */
    fun isEmpty(): Boolean = items.isEmpty()

}
