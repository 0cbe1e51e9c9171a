package responserate

import com.bratetra.alrovio.R

/**
 * How often a user answers the questions put to them, from RATE_1 (most) to RATE_4 (least), each
 * with its icon; RATE_NONE has no icon (-1), and the profile then shows its "none" text instead.
 */
enum class ResponseRate(val iconResId: Int) {
    RATE_1(R.drawable.ic_response_rate_1),
    RATE_2(R.drawable.ic_response_rate_2),
    RATE_3(R.drawable.ic_response_rate_3),
    RATE_4(R.drawable.ic_response_rate_4),
    RATE_NONE(-1),
}
