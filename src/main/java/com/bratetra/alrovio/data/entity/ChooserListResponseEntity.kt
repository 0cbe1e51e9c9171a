/*
 * Gson-mapped response tree: a list of keywords, each carrying its choosers and a chooser count,
 * and each chooser carrying its native languages. Every field is nullable and is set by Gson
 * rather than through a constructor. A chooser can report whether a given language id is among its
 * native languages. It can also be deep-copied down to the language level.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

class ChooserListResponseEntity {
    var keywords: List<Keyword>? = null

    class Keyword {
        var id: Long? = null
        var name: String? = null
        var choosers: List<Chooser>? = null
        @SerializedName("chooser_count")
        var chooserCount: Long? = null
    }

    class Chooser : Cloneable {
        var id: Long? = null
        var name: String? = null
        @SerializedName("image_url")
        var imageUrl: String? = null
        @SerializedName("native_languages")
        var nativeLanguages: List<NativeLanguage>? = null
        @SerializedName("choice_id")
        var choiceId: Long? = null

        /**
         * Returns false for a null id or a null language list. Otherwise it returns true when any
         * entry's languageId equals the id; for example, id 3 against languageIds [1, 3] gives
         * true.
         */
        fun isNative(nativeLanguageId: Long?): Boolean {
            if (nativeLanguageId == null) {
                return false
            }
            return nativeLanguages?.any {
                it.languageId == nativeLanguageId
            } ?: false
        }

        /**
         * super.clone copies fields shallowly, so the language list is rebuilt from cloned entries
         * and the copy no longer shares them. The AssertionError branch is unreachable because the
         * class implements Cloneable.
         */
        public override fun clone(): Chooser {
            try {
                val other = super.clone() as Chooser
                if (other.nativeLanguages != null) {
                    val array = ArrayList<NativeLanguage>()
                    for (i in nativeLanguages!!.indices) {
                        array.add(nativeLanguages!![i].clone())
                    }
                    other.nativeLanguages = array
                }
                return other
            } catch (e: CloneNotSupportedException) {
                // cannot happen
                throw AssertionError()
            }
        }
    }

    class NativeLanguage : Cloneable {
        var id: Long? = null
        @SerializedName("language_id")
        var languageId: Long? = null
        @SerializedName("learning_level_id")
        var learningLevelId: Int? = null

        /**
         * A shallow copy suffices because every field is an immutable boxed number.
         */
        public override fun clone(): NativeLanguage {
            try {
                return super.clone() as NativeLanguage
            } catch (e: CloneNotSupportedException) {
                // cannot happen
                throw AssertionError()
            }
        }
    }
}
