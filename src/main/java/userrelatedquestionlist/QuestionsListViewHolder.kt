package userrelatedquestionlist

import databinding.QuestionsRowBinding

/** A questions_row's binding, kept in the row view's tag so a recycled row reuses it. */
class QuestionsListViewHolder(val binding: QuestionsRowBinding)
