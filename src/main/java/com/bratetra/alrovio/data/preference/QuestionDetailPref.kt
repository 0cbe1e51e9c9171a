/*
 * Persisted balloon flags: the bookmark flag starts false and the choice-question flag starts
 * true.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object QuestionDetailPref : KotprefModel() {
    var isShowedBookmarkBalloon: Boolean by booleanPref(false)
    var showChoiceQuestionBalloon: Boolean by booleanPref(true)
}
