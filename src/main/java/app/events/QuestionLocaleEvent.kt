/*
 * Event pairing a question, which may be null, with a locale.
 */
package app.events

import com.bratetra.alrovio.data.entity.QuestionEntity
import java.util.Locale

class QuestionLocaleEvent(val question : QuestionEntity?, val locale : Locale)
