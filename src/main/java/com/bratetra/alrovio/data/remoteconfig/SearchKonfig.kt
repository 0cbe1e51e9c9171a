package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import util.booleanKey

/**
 * 検索機能周りのフィーチャーフラグ制御
 */
object SearchKonfig : PreferenceStore {

    // 検索フォームを表示するかどうか
    val showSearchForm: Boolean by booleanKey("search_show_form", false)
}
