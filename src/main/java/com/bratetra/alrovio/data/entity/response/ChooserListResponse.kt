/*
 * Holds a nested response of keywords, each with its choosers and a chooser count, as mutable
 * nullable fields. A chooser can answer whether a given language id is among its native languages.
 * It can also be cloned so that the copy gets its own list of language entries.
 */
package com.bratetra.alrovio.data.entity.response

@Deprecated("old)")
class ChooserListResponse {

    var keywords: List<Keyword>? = null

    class Keyword {
        var id: Long? = null

        var name: String? = null

        var choosers: List<Chooser>? = null
        var chooser_count: Long? = null

        class Chooser: Cloneable {

            var id: Long? = null

            var name: String? = null

            var image_url: String? = null

            var choice_id: Long? = null

            var native_languages: List<NativeLanguage>? = null

            /**
             * Returns false when the argument or the list is null; otherwise scans the entries
             * linearly with value equality on the boxed ids. For example, entries with language_id
             * 3 and 7 and an argument of 7 give true.
             */
            fun isNative(nativeLanguageId: Long?): Boolean {
                if (nativeLanguageId == null) return false

                native_languages?.let {
                    for (nativeLanguage in it) {
                        if (nativeLanguage.language_id == nativeLanguageId) {
                            return true
                        }
                    }
                }

                return false
            }

            /**
             * super.clone copies every field shallowly, after which a non-null list is swapped for
             * a new ArrayList of cloned entries. A null list stays null in the copy.
             */
            public override fun clone(): Chooser {
                try {
                    val chooser = super.clone() as Chooser
                    if (null != native_languages) {
                        // Deep copy so the clone does not share language entries
                        val list = ArrayList<NativeLanguage>()
                        for (i in native_languages!!.indices) {
                            list.add(native_languages!![i].clone())
                        }
                        chooser.native_languages = list
                    }
                    return chooser
                } catch (e: CloneNotSupportedException) {
                    // Both classes implement Cloneable, so this branch is not reached in practice.
                    throw AssertionError()
                }

            }

            class NativeLanguage: Cloneable {
                var id: Long? = null
                var language_id: Long? = null
                var learning_level_id: Int? = null

                /**
                 * A shallow copy is enough here because every field holds an immutable boxed
                 * number.
                 */
                public override fun clone(): NativeLanguage {
                    try {
                        return super.clone() as NativeLanguage
                    } catch (e: CloneNotSupportedException) {
                        throw AssertionError()
                    }

                }
            }
        }
    }
}
