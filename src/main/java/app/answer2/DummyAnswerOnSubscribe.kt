/*
 * Emits exactly one DummyAnswer and then completes, or logs any exception from the build and
 * reports it as an error. The answer gets zeroed counters and the current time. Its answering user
 * is copied from UserPref, and country ids are resolved through CountryInfoManager.
 */
package app.answer2

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.preference.UserPref
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import timber.log.Timber

// Builds a local answer from the posted params and the signed-in user's profile
internal final class DummyAnswerOnSubscribe(private final val questionId: Long,
                                      private final val type: String,
                                      private final val languageId: Long?,
                                      private final val params: AnswerParams,
                                      private final val keyword: ChoicedKeywordEntity?
                              ) : ObservableOnSubscribe<DummyAnswer> {

    public final override fun subscribe(emitter: ObservableEmitter<DummyAnswer>) {
        try {
            val answer = AnswerEntity()
            answer.content = params.answer.content ?: ""
            // updatedAt later reuses this same string, so both timestamps are identical.
            answer.createdAt = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            // Id 0, zero counts and liked and disagreed set to false start the answer with no
            // votes.
            answer.id = 0
            answer.liked = false
            answer.likesCount = 0
            answer.disagreed = false
            answer.disagreesCount = 0
            answer.imageId = null
            // Only the media URLs come from params; the image and audio ids stay null.
            answer.imageUrl = params.image?.url
            answer.audioId = null
            answer.audioUrl = params.audio?.url
            // quick is true only when the param equals 1L. Null or any other number gives false.
            answer.quick = params.answer.quick == 1L
            answer.stampId = params.answer.stamp_id
            answer.updatedAt = answer.createdAt
            answer.choicedKeyword = keyword
            answer.answeredUser = AnsweredUserEntity().also {
                val wellknownCountry = UserPref.user.wellknownCountry
                // An empty well-known country skips the lookup. Either that or a lookup returning
                // null leaves countryId null.
                val country = if (wellknownCountry.isEmpty()) {
                    null
                } else {
                    CountryInfoManager.get(wellknownCountry.countryId)
                }
                it.countryId = country?.id?.toLong()
                // Fresh ArrayLists are assigned here so that the casts below can append to them.
                it.countryList = ArrayList()
                it.id = UserPref.user.id
                it.imageUrl = UserPref.user.imageUrl
                it.name = UserPref.user.name
                it.nativeLanguages = ArrayList()
                it.studyLanguages = ArrayList()
                // Each native language becomes a LanguageEntity with isNative true, a null id and
                // fixed level 5. Quality point -1 and top percentage 100 are set only on native
                // entries.
                UserPref.user.nativeLanguageInfo.forEach { userLanguage ->
                    (it.nativeLanguages as ArrayList<LanguageEntity>).add(LanguageEntity().also {
                        it.isNative = true
                        it.languageId = userLanguage.idAsLong
                        it._destroy = 0
                        it.id = null
                        it.learningLevelId = 5L
                        it.qualityPoint = -1
                        it.qualityPointTopPercentage = 100F
                    })
                }

                // Study languages get the same fields, except that isNative is false and no
                // quality values are set.
                UserPref.user.ixbeVoInfo.forEach { userLanguage ->
                    (it.studyLanguages as ArrayList<LanguageEntity>).add(LanguageEntity().also {
                        it.isNative = false
                        it.languageId = userLanguage.idAsLong
                        it._destroy = 0
                        it.id = null
                        it.learningLevelId = 5L
                    })
                }

                val userInterestedCountries = UserPref.user.userInterestedCountries
                // mapNotNull drops countries that CountryInfoManager cannot resolve, so two
                // interests with one unresolved id give one CountryEntity.
                val interestedCountries = if (userInterestedCountries.isEmpty()) {
                    ArrayList<CountryInfo>()
                } else {
                    userInterestedCountries.mapNotNull { interestCountry ->
                        CountryInfoManager.get(interestCountry.countryId)
                    }.toMutableList()
                }
                interestedCountries.forEach { country ->
                    (it.countryList as ArrayList<CountryEntity>).add(CountryEntity().also {
                        it.id = null
                        it.destroy = 0
                        it.countryId = country.id.toLong()
                    })
                }
            }
            // languageId!! throws when languageId is null. The catch below turns that into
            // onError, so no item is emitted.
            emitter.onNext(DummyAnswer(answer, questionId, type, languageId!!))
            emitter.onComplete()
        } catch (e: Exception) {
            // Any exception is logged and forwarded, so the subscriber gets onError instead of
            // onNext.
            Timber.e(e)
            emitter.onError(e)
        }

    }
}
