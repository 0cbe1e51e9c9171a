package app.activity

/**
 * The kinds of activity that the activity tab's rows show (their text and icon), resolved from a
 * payload's activity type and point type.
 */
enum class ActivityType {
    AnswerMade,
    QuickPostMessage,
    Liked,
    IChosen,
    FeaturedAnswered,
    Mentioned,
    QuickPointLevelUp,
    QualityPointActivity,
    QuickPointActivity,
    Repayment,
    Gift;

    companion object {
        /**
         * Null for an activity type that no row shows. The point history is one type for both
         * points; its point type tells the quality points from the quick points.
         */
        fun resolve(activityType: String?, typePoint: String?): ActivityType? = when (activityType) {
            "Answer" -> AnswerMade
            "Like" -> Liked
            "Choice" -> IChosen
            "CylaVan" -> FeaturedAnswered
            "Mention" -> Mentioned
            "QuickPointLevelUp" -> QuickPointLevelUp
            "PointHistory" -> if (typePoint == "quality") QualityPointActivity else QuickPointActivity
            else -> null
        }
    }
}
