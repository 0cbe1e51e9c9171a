/*
 * Carries a possibly null question and a locale defaulting to English.
 */
package com.bratetra.alrovio.Event

import com.bratetra.alrovio.data.entity.response.Question
import java.util.Locale

class FinishTutorialEvent(val question: Question?, val locale: Locale = Locale.ENGLISH)
