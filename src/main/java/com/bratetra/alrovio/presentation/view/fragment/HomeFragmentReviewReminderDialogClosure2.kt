/*
 * Returns a new ReviewReminderDialog on each call, built from a fresh ReviewReminderDialogCreator
 * builder with no options set.
 */
package com.bratetra.alrovio.presentation.view.fragment

import app.dialog.ReviewReminderDialog
import com.bratetra.alrovio.ui.common.dialog.ReviewReminderDialogCreator

internal object HomeFragmentReviewReminderDialogClosure2 : () -> ReviewReminderDialog {

    override fun invoke(): ReviewReminderDialog {
        return ReviewReminderDialogCreator.newBuilder()
                .build()
    }
}
