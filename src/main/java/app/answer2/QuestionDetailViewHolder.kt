/*
 * Wraps a question-detail item binding and hands its root view to BaseViewHolder.
 */
package app.answer2

import recycler.BaseViewHolder
import app.binding.QuestionDetailItemBinding

class QuestionDetailViewHolder(val binding: QuestionDetailItemBinding) : BaseViewHolder(binding.root)
