/*
 * Copies the learning level of the entry whose languageId matches onto the given LanguageEntity.
 * The value of i picks the item type: 0 means SignUpNativeLanguageEntity, and any other value
 * means SignUpIxbeVoEntity.
 */
package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity

class LearningLevelUpdater(
    private val languageId: Long, private val language: LanguageEntity, private val i: Int
) : (List<Any>) -> Unit {

    override fun invoke(data: List<Any>) {
        when (i) {
            0 -> {
                data.forEach loop@{ item ->
                    val nativeLanguage = item as SignUpNativeLanguageEntity
                    // Items that do not match are skipped. If several items match, the last one
                    // wins. If none match, learningLevelId keeps its old value.
                    if (nativeLanguage.languageId != languageId) return@loop
                    nativeLanguage.learningLevel.run {
                        language.learningLevelId = this
                    }
                }
            }
            else -> {
                data.forEach loop@{ item ->
                    val ixbeVo = item as SignUpIxbeVoEntity
                    // Same rule as the native branch, applied to SignUpIxbeVoEntity items.
                    if (ixbeVo.languageId != languageId) return@loop
                    ixbeVo.learningLevel.run {
                        language.learningLevelId = this
                    }
                }
            }
        }
    }
}
