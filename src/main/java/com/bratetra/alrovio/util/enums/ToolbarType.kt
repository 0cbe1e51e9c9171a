package com.bratetra.alrovio.util.enums

import androidx.annotation.StringRes
import com.bratetra.alrovio.R

/** The home screen's toolbar title for each of its fragments, found by the fragment's tag. */
enum class ToolbarType(val tag: String, @StringRes val titleId: Int) {
    QUESTION_FEED("questionFeed", R.string.toolbar_title_feed),
    ACTIVITIES("activities", R.string.toolbar_title_activities),
    QUESTION_SELECTION("questionSelection", R.string.toolbar_title_question_selection),
    PROFILE("profileFragment", R.string.toolbar_title_profile),
    SETTING("settingFragment", R.string.toolbar_title_setting);

    companion object {
        /** The type of the fragment tagged tag; the feed for a tag of no type. */
        @JvmStatic
        fun from(tag: String): ToolbarType = values().firstOrNull { it.tag == tag } ?: QUESTION_FEED
    }
}
