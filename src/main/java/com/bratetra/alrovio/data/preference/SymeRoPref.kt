/*
 * Keeps persisted one-time UI flags and a hint counter through Kotpref, so the values survive
 * restarts.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object SymeRoPref : KotprefModel() {
    var videoAvailableHintShowCount: Int by intPref(0)
    /**
     * Derived and not stored: with the limit of 3, a count of 2 gives true and a count of 3 or
     * more gives false.
     */
    val shouldShowVideoAvailableHint: Boolean
        get() = videoAvailableHintShowCount < VIDEO_AVAILABLE_HINT_TOAST_SHOW_COUNT

    var shouldShowTicketSuggestTooltip: Boolean by booleanPref(false)

    /** True until the video-introduction dialog of the composer has been shown once. */
    var shouldShowVideoIntroductionDialog: Boolean by booleanPref(true)
        /**
         * Outside callers can only clear this flag, through markVideoIntroductionDialogAsShowed.
         */
        private set

    fun markVideoIntroductionDialogAsShowed() {
        shouldShowVideoIntroductionDialog = false
    }

    var freeTemplatePeriodDescriptionIsAlreadyDisplayed: Boolean by booleanPref(false)

    private const val VIDEO_AVAILABLE_HINT_TOAST_SHOW_COUNT = 3
}
