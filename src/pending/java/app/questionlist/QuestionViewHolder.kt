/*
 * Holds a question row's binding and passes the binding's root view to BaseViewHolder.
 */
package app.questionlist

import app.binding.ContentBindingBase
import recycler.BaseViewHolder

class QuestionViewHolder(val binding: ContentBindingBase) : BaseViewHolder(binding.root)
