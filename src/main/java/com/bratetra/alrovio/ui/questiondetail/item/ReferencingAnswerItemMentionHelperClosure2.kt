/*
 * Supplies a new MentionHelper each time it is invoked, acting as a no-argument factory.
 */
package com.bratetra.alrovio.ui.questiondetail.item

import com.bratetra.alrovio.ui.questiondetail.MentionHelper

object ReferencingAnswerItemMentionHelperClosure2 : () -> MentionHelper {
    override fun invoke(): MentionHelper = MentionHelper()
}
