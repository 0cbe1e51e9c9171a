package app.mapping

import android.content.res.Resources
import com.bratetra.alrovio.R

/**
 * The guides the question detail shows under answers with a correction (one picked at random): each
 * suggests asking a question of one template, with its icon and text in the guide row's layout.
 */
enum class AskQuestionGuide(val layoutId: Int, val iconRes: Int, private val textRes: Int) {
    NATURAL(R.layout.row_question_detail_ask_question_guide, R.drawable.icon_question_natural, R.string.question_detail_ask_question_guide_natural),
    EXAMPLE(R.layout.row_question_detail_ask_question_guide, R.drawable.icon_question_example, R.string.question_detail_ask_question_guide_example),
    MEANING(R.layout.row_question_detail_ask_question_guide, R.drawable.icon_question_mean, R.string.question_detail_ask_question_guide_meaning),
    DIFFERENCE(R.layout.row_question_detail_ask_question_guide, R.drawable.icon_question_difference, R.string.question_detail_ask_question_guide_difference);

    fun getText(resources: Resources): CharSequence = resources.getText(textRes)
}
