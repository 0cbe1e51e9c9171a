/*
 * AnswerSubmitter builds a local AnswerEntity from the submitted params and the signed-in user's
 * stored preferences. It emits that answer once, wrapped in DummyAnswer, and then completes. The
 * answer's author is made from UserPref: one country, native and study language lists, and
 * interested countries. Any exception raised while building is reported to ErrorReporter and
 * passed to the emitter as an error.
 */
package app.questiondetail

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import app.logging.ErrorReporter
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * keyword is copied to the answer as is, and a null keyword leaves choicedKeyword null.
 */
class AnswerSubmitter(
    val questionId: Long,
    val tag: String,
    val parentAnswerId: Long?,
    val params: AnswerParams,
    val keyword: ChoicedKeywordEntity?
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        try {
            val answer = AnswerEntity()
            // A null content becomes an empty string, so content is never null.
            answer.content = params.answer.content ?: ""

            // updatedAt is later set to this same timestamp, so both match on a new answer.
            answer.createdAt =
                ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            // Id, counters and flags all start at zero or false; image and audio ids stay null
            // while only their URLs are copied from params.
            answer.id = 0L
            answer.liked = false
            answer.likesCount = 0L
            answer.disagreed = false
            answer.disagreesCount = 0L
            answer.imageId = null

            answer.imageUrl = params.image?.url
            answer.audioId = null
            answer.audioUrl = params.audio?.url

            // Only a quick value of exactly 1L marks the answer as quick.
            answer.quick = params.answer.quick == 1L
            answer.stampId = params.answer.stamp_id
            answer.updatedAt = answer.createdAt
            answer.choicedKeyword = keyword

            val article4 = AnsweredUserEntity()
            val user = UserPref
            val wellknownCountry = user.user.wellknownCountry
            // countryId stays null when the user has no well-known country or the manager has no
            // entry for it.
            val countryInfo = if (wellknownCountry.isEmpty()) null else CountryInfoManager.get(
                wellknownCountry.countryId
            )
            article4.countryId =
                if (countryInfo != null) countryInfo.id.toLong() else null
            article4.countryList = ArrayList()
            article4.id = user.user.id
            article4.imageUrl = user.user.imageUrl
            article4.name = user.user.name
            article4.nativeLanguages = ArrayList()
            article4.studyLanguages = ArrayList()
            // Each native language gets learning level 5, qualityPoint -1 and top percentage 100.
            for (nativeLanguage in user.user.nativeLanguageInfo) {
                val languageEntity = LanguageEntity()
                languageEntity.isNative = true
                languageEntity.languageId = nativeLanguage.getIdAsLong()
                languageEntity._destroy = 0
                languageEntity.id = null
                languageEntity.learningLevelId = (5)
                languageEntity.qualityPoint = (-1)
                languageEntity.qualityPointTopPercentage = (100f)
                article4.nativeLanguages!!
                    .add(languageEntity)
            }
            // Study languages come from ixbeVoInfo and only get the level, without quality fields.
            for (nativeLanguage in UserPref.user
                .ixbeVoInfo) {
                val languageEntity = LanguageEntity()
                languageEntity.isNative = false
                languageEntity.languageId = nativeLanguage.getIdAsLong()
                languageEntity._destroy = 0
                languageEntity.id = null
                languageEntity.learningLevelId = (5)
                article4.studyLanguages!!
                    .add(languageEntity)
            }
            val countries = UserPref.user.userInterestedCountries
            // Interested country ids with no CountryInfoManager entry are dropped by mapNotNull.
            val predicate =
                if (countries.isEmpty()) ArrayList<CountryInfo>() else countries
                    .mapNotNull { e ->
                        CountryInfoManager.get(
                            e.countryId
                        )
                    }
                    .toMutableList()
            predicate.forEach { country ->
                val countryEntity = CountryEntity()
                countryEntity.id = null
                countryEntity.destroy = 0
                countryEntity.countryId = country.id.toLong()
                article4.countryList!!.add(countryEntity)
            }
            answer.answeredUser = article4

            // The !! throws when parentAnswerId is null, and the catch below turns that into a
            // reported error instead of an emitted item.
            emitter.onNext(DummyAnswer(answer, questionId, tag, parentAnswerId!!))
            emitter.onComplete()
        } catch (e: Exception) {
            ErrorReporter.instance
                .report(e)
            emitter.onError(e)
        }
    }
}
