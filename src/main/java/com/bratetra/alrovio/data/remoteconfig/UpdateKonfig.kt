/*
 * Singleton that decides update prompts: each check converts a delegated version threshold string
 * to an Int and compares it with the fixed version "14.38.0", so the checks need no call order.
 */
package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import util.stringKey

/**
 * アプリアップデートのフィーチャーフラグ制御
 */
object UpdateKonfig : PreferenceStore {

    /**
     * True only when the recommended threshold is strictly above 14.38.0.
     */
    fun updateRecommended() = updateRecommendedVersionThreshold.convertVersionStringToInt() > "14.38.0".convertVersionStringToInt()

    /**
     * Uses the same comparison, so a required threshold equal to 14.38.0 yields false.
     */
    fun updateRequired() = updateRequiredVersionThreshold.convertVersionStringToInt() > "14.38.0".convertVersionStringToInt()

    // 強制アップデートが必要となるバージョンのしきい値
    val updateRequiredVersionThreshold: String by stringKey("update_required_version_threshold_v2", "11.15.0")

    // アップデートを推奨するバージョンのしきい値
    val updateRecommendedVersionThreshold: String by stringKey("update_recommended_version_threshold_v2", "11.15.0")
}
