/*
 * Singleton of question-detail settings as read-only delegated properties; most use keyed helpers
 * with defaults, while the percentage threshold uses a bare PreferenceKey() with no key or default
 * given here.
 */
package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceKey
import konfig.PreferenceStore
import util.booleanKey
import util.stringKey

/**
 * QuestionDetail周りのフィーチャーフラグ制御
 */
object QuestionDetailKonfig : PreferenceStore {

    /**
     * Ad style is a free string defaulting to "rectangle", so callers must compare it against text
     * values.
     */
    val adStyle: String
        by stringKey("question_detail_ad_style", "rectangle")

    // おすすめtoastの色を黒にするかどうか
    val recommendToastColorIsBlack: Boolean
        by booleanKey("recommend_toast_color_is_black", false)

    // 上位回答とみなすパーセンテージのしきい値
    val topPercentageAnswerBoundary: Double by PreferenceKey()

    // Googleの翻訳を有効化するかどうか
    val isGoogleTranslationAvailable: Boolean by booleanKey("is_google_translation_available", true)
}
