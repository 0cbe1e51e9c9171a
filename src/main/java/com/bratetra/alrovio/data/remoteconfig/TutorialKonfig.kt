package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import util.stringKey

/**
 * チュートリアル関連フィーチャーフラグ制御
 */
object TutorialKonfig : PreferenceStore {

    // 初回質問投稿の制御
    val actualPostQuestion: String by stringKey("tutorial_actual_post_question", "a")
}
