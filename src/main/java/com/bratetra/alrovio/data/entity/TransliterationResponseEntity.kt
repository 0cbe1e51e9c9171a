package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A transliteration of a question or answer text: the language it was detected as, and the
 * romaji/hiragana (Japanese) or the reading (romaji, pinyin) of the text.
 */
open class TransliterationResponseEntity(
    @SerializedName("language_id") var languageId: Long = 0L,
    var romaji: String? = null,
    var hiragana: String? = null,
    var reading: String? = null
)
