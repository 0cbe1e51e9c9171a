/*
 * Two unrelated coroutine bodies are chosen by caseIndex. Case 0 posts a choice answer and syncs
 * the question and dialog, rolling back the "natural" selection on failure. The other case copies
 * a ProfileEntity field by field onto the shared UserPref.user object. It then sends OneSignal
 * tags and saves the object with UserPref.putUser. The constructor slots change meaning by case:
 * in case 0, subject is the state, userId is the answer id passed to postChoiceAnswer and extra is
 * the ChoiceParams; otherwise subject is the profile and extra is unused.
 */
package questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.CountryPrefEntity
import com.bratetra.alrovio.data.preference.LanguagePrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import com.onesignal.OneSignal
import app.country.LanguageRegistry
import question.QuestionType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.awaitFirst

/**
 * [caseIndex] 0 posts a "natural" choice answer; any other value stores the given profile
 * in the user preferences and returns the stored user.
 */
class ProfileSyncCoroutine(
    val caseIndex: Int,
    val subject: Any,
    val userId: Long,
    val extra: Any
) {

    suspend fun invokeSuspend(): Any {
        when (caseIndex) {
            0 -> {
                val state = subject as QuestionDetailState
                try {
                    // awaitFirst suspends until the first question arrives; an error surfaces as an
                    // exception and reaches the rollback below.
                    val question = state.repository.postChoiceAnswer(userId, extra as ChoiceParams).awaitFirst()
                    state.updateQuestion(question, QuestionType.CHOICE)
                    (state.getView() as QuestionDetailPresenter).showFlashMessage(R.string.flash_messages_answers_create)
                    (state.getView() as QuestionDetailPresenter).dismissChoiceDialog()
                } catch (e: CancellationException) {
                } catch (e: Exception) {
                    val fragment = (state.getView() as QuestionDetailPresenter).view
                    fragment.setChoiceSelected("natural", false)
                    fragment.choiceGroup.clearSelection()
                }
                // Case 0 returns only Unit, so callers get a meaningful value only from the
                // profile branch.
                return Unit
            }
            else -> {
                // The object held by UserPref.user is mutated in place. Nothing is persisted until
                // putUser at the end.
                val pref = UserPref.user
                val profile = subject as ProfileEntity
                // A countryId of 0 or below leaves the previously stored wellknownCountry
                // unchanged.
                if (profile.countryId > 0) {
                    pref.wellknownCountry = CountryPrefEntity(countryId = profile.countryId)
                }
                pref.id = userId
                pref.name = profile.user.name
                pref.email = profile.email
                // A null timezone is stored as an empty string.
                pref.timezone = profile.timezone ?: ""
                pref.imageUrl = profile.bigImageUrl
                pref.isPremium = profile.isPremium
                pref.isPremiumPro = profile.isPremiumPro
                pref.premiumPlatform = profile.premiumPlatform
                // The !! throws if the profile has no native-language list. Related language ids
                // are joined with commas, so [3, 7] becomes "3,7" and null becomes "".
                pref.nativeLanguages = profile.user.nativelanguages()!!.map { langEntity ->
                    LanguagePrefEntity(
                        langEntity.id?.toInt(),
                        langEntity.languageId.toInt(),
                        langEntity.learningLevelId.toInt(),
                        langEntity.isNative,
                        langEntity.qualityPoint,
                        langEntity.qualityPointTopPercentage,
                        langEntity.relatedLanguageIds?.joinToString(",") { it.toString() } ?: ""
                    )
                }.toMutableList()
                // Study languages keep only id, language, level and the native flag. The quality
                // and related-language fields are left at their defaults.
                pref.studyLanguages = profile.user.studylanguages()!!.map { langEntity ->
                    LanguagePrefEntity(
                        langEntity.id?.toInt(),
                        langEntity.languageId.toInt(),
                        langEntity.learningLevelId.toInt(),
                        langEntity.isNative
                    )
                }.toMutableList()
                val countryList = profile.user.countryList
                // A null or empty country list both give a fresh empty list. A null countryId
                // inside an entry becomes 0.
                pref.userInterestedCountries = if (!countryList.isNullOrEmpty()) {
                    countryList.map { countryEntity ->
                        CountryPrefEntity(countryEntity.id?.toInt(), countryEntity.countryId?.toInt() ?: 0)
                    }.toMutableList()
                } else {
                    ArrayList()
                }
                pref.numberOfQuestions = profile.numberOfQuestions
                pref.numberOfAnswers = profile.numberOfAnswers
                pref.numberOfLikes = profile.numberOfLikes
                pref.numberOfBookmarks = profile.numberOfBookmarks
                pref.numberOfFeaturedAnswers = profile.numberOfFeaturedAnswers
                pref.numberOfQuickResponses = profile.numberOfQuickResponses
                pref.numberOfHomework = profile.numberOfHomework
                pref.quickPoint = profile.quickPoint
                pref.quickPointTopPercentage = profile.quickPointTopPercentage
                pref.nextQuickPointLevelThresholdPoint = profile.nextQuickPointLevelThresholdPoint
                pref.quickPointLevel = profile.quickPointLevel.level
                pref.quickPointThresholdPoint = profile.quickPointLevel.thresholdPoint
                pref.email = profile.email
                val permission = profile.permission
                // A null permission leaves the three permission flags as they were before this
                // sync.
                if (permission != null) {
                    pref.canAnswerIxbeVoQuestions = permission.canAnswerIxbeVoQuestions
                    pref.canHaveManyStudyLanguages = permission.canHaveManyStudyLanguages
                    pref.canAnswerIxbeVoQuestionsRequiredPoints =
                        permission.canAnswerIxbeVoQuestionsRequiredPoints
                }
                // The OneSignal tags are sent before putUser, from the in-memory object.
                OneSignal.sendTag("id", pref.id.toString())
                OneSignal.sendTag("premium", UserPref.eligiblePremiumFeatures().toString())
                // first() throws if no native language resolves in LanguageRegistry, and the
                // code!! throws if the first resolved language has no code. Unknown languages are
                // skipped, so the first known one supplies the tag.
                val nativeLanguageCode = pref.nativeLanguages
                    .mapNotNull { LanguageRegistry.getLanguageInfo(it.languageId) }
                    .first()
                    .code!!
                OneSignal.sendTag("native_lang1", nativeLanguageCode)
                pref.premiumRegistered = profile.premiumRegistered
                pref.rankMeter = profile.rankMeter
                pref.requiredPremiumTrial = profile.requiredPremiumTrial
                // The same mutated object is persisted and returned. Callers therefore receive the
                // instance now stored in UserPref.
                UserPref.putUser(pref)
                return pref
            }
        }
    }
}
