/*
 * Associates each learning level with a numeric id and the Android drawable and string resources
 * used to display it. Each constant overrides three abstract resource getters, so callers resolve
 * a level once through the companion lookup and then ask that constant for its icon, label and
 * description ids.
 */
package com.bratetra.alrovio.presentation.enumerate

import com.bratetra.alrovio.R

@Suppress("MagicNumber")
enum class LearningLevelType (private val lv: Long) {
    BEGINNER(1) {
        override fun iconResId() = R.drawable.step_01
        override fun shortTextResId() = R.string.edit_profile_label_learning_level_id_1
        override fun descriptionTextResId(): Int = R.string.languages_learning_level_description_beginner
    },
    BEGINNER_INTERMEDIATE(2) {
        override fun iconResId() = R.drawable.step_02
        override fun shortTextResId() = R.string.edit_profile_label_learning_level_id_2
        override fun descriptionTextResId(): Int = R.string.languages_learning_level_description_beginner_intermediate
    },
    INTERMEDIATE(3) {
        override fun iconResId() = R.drawable.step_03
        override fun shortTextResId() = R.string.edit_profile_label_learning_level_id_3
        override fun descriptionTextResId(): Int = R.string.languages_learning_level_description_intermediate
    },
    ADVANCED(4) {
        override fun iconResId() = R.drawable.step_04
        override fun shortTextResId() = R.string.edit_profile_label_learning_level_id_4
        override fun descriptionTextResId(): Int = R.string.languages_learning_level_description_advanced
    },
    /**
     * From ADVANCED onward the icon stays step_04, and NATIVE and SEMI_NATIVE also return their
     * short label resource as the description.
     */
    NATIVE(5) {
        override fun iconResId() = R.drawable.step_04
        override fun shortTextResId() = R.string.edit_profile_label_learning_level_id_5
        override fun descriptionTextResId(): Int = R.string.edit_profile_label_learning_level_id_5
    },
    SEMI_NATIVE(6) {
        override fun iconResId() = R.drawable.step_04
        override fun shortTextResId() = R.string.edit_profile_label_learning_level_id_6
        override fun descriptionTextResId(): Int = R.string.edit_profile_label_learning_level_id_6
    }
    ;

    abstract fun iconResId(): Int
    abstract fun shortTextResId(): Int
    abstract fun descriptionTextResId(): Int

    companion object {
        /**
         * Linear search over values(); an unknown id such as 0 or 7 returns BEGINNER rather than
         * null.
         */
        @JvmStatic fun by(lv: Long): LearningLevelType {
            return values().find { it.lv == lv } ?: BEGINNER
        }
    }
}
