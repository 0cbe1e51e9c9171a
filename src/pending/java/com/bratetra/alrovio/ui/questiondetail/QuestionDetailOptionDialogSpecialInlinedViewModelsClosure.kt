/*
 * Each invoke calls ownerProducer again and returns that owner's viewModelStore, so the owner is
 * resolved only when needed.
 */
package com.bratetra.alrovio.ui.questiondetail

import androidx.lifecycle.l0_2
import androidx.lifecycle.m0_2

class QuestionDetailOptionDialogSpecialInlinedViewModelsClosure(
    val ownerProducer: () -> m0_2
) : () -> l0_2 {
    override fun invoke(): l0_2 = ownerProducer().viewModelStore
}
