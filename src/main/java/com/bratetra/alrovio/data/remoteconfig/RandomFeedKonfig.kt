/*
 * Singleton of home random-feed settings as delegated Int properties; the fixed position defaults
 * to 3 and the count to 5.
 */
package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import util.intKey

/**
 * ホーム画面ランダムフィード周りのフィーチャーフラグ制御
 */
object RandomFeedKonfig : PreferenceStore {

    // どのフィード位置にランダムフィードを固定で表示するか
    val randomFeedPosition: Int by intKey("random_feed_position", 3)

    // 表示するランダムフィードの数
    val randomFeedCount: Int by intKey("random_feed_count", 5)

    /**
     * This is an Int defaulting to 1, not a Boolean.
     */
    val withAwaiting: Int by intKey("random_feed_with_awaiting", 1)
}
