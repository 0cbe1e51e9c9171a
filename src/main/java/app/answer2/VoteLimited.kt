package app.answer2

/**
 * 投票制限状態データクラス
 */
data class VoteLimited(
        val hoursUntilNextCountRefresh: Int,
        val liked: Boolean? = null,
        val disagreed: Boolean? = null)
