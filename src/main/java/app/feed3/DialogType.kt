package app.feed3

/**
 * The dialogs that the home feed can open over itself; HomeFeedPresenter.showDialog opens the one
 * it is given.
 */
enum class DialogType {
    COUNTRY_REQUIREMENT,
    NEW_VERSION,
    STAY_AT_HOME_CAMPAIGN,
    ONE_MONTH_CAMPAIGN,
    ONE_WEEK_CAMPAIGN,
    SURVEY_REQUEST,
    ACCESS_AGAIN,
    AD_DIALOG,
}
