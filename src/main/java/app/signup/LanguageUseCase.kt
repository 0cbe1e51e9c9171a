/*
 * Converts stored sign-up study languages into LanguageEntity objects, one per input and in the
 * same order, copying the native flag, language id and learning level. An empty list gives an
 * empty ArrayList.
 */
package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity

interface LanguageUseCase {
	companion object {
		@JvmStatic
		fun toLanguageEntities(
			realmStudyLanguages: List<SignUpIxbeVoEntity>,
		) = ArrayList<LanguageEntity>().apply {
			realmStudyLanguages.forEach { signUpIxbeVoEntity ->
				add(
					LanguageEntity().apply {
						isNative = signUpIxbeVoEntity.isNative
						languageId = signUpIxbeVoEntity.languageId
						learningLevelId = signUpIxbeVoEntity.learningLevel
					},
				)
			}
		}
	}
}
