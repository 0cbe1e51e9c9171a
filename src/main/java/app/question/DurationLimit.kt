package app.question

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * How quickly a question was answered, as QuestionDetailModel.getTimeStatus rates it. Each constant
 * shows its own stopwatch drawable through animate().
 */
enum class DurationLimit(val drawable: Int?) {
    FIVE(R.drawable.stopwatch_5_min),
    TEN(R.drawable.stopwatch_10_min),
    FIFTEEN(R.drawable.stopwatch_15_min),
    THIRTY(R.drawable.stopwatch_30_min),
    FORTY_FIVE(R.drawable.stopwatch_45_min),
    SIXTY(R.drawable.stopwatch_60_min),
    // Another user's question older than an hour that has earned points.
    SIXTY_OVER(R.drawable.stopwatch_60_min),
    // Not a quick answer: animate() leaves the view untouched.
    ERROR(null);

    fun animate(view: QuestionDetailFragment) {
        drawable?.let { view.showLoadingAnimation(it) }
    }

    companion object {
        // The first bound not exceeded wins: 12 gives FIFTEEN, anything above 60 gives ERROR.
        fun fromMinutes(minutes: Long): DurationLimit = when {
            minutes <= 5L -> FIVE
            minutes <= 10L -> TEN
            minutes <= 15L -> FIFTEEN
            minutes <= 30L -> THIRTY
            minutes <= 45L -> FORTY_FIVE
            minutes <= 60L -> SIXTY
            else -> ERROR
        }
    }
}
