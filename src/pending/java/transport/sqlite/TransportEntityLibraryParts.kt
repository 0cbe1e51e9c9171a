// Library parts of transport.sqlite.TransportEntity (an R8 merge of the app's profile-saving
// ObservableOnSubscribe with Media3's MediaSession stub request and the data transport's SQLite
// next-request upsert), moved here as they stood (this file stays out of the build; the class is
// named TransportEntityLibraryParts so that it does not clash). The own part, built by
// app/profile2/ProfileRefresher, stands in TransportEntity.kt.
package transport.sqlite

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Parcelable

import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.CountryPrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.onesignal.n3_2

import io.reactivex.rxjava3.core.s_2

import futures.FutureUtil

import app.country.LanguageRegistry

import lists.DiscardClickListener

import logging.Logger

import mappers.QuestionDetailSwitchMaps

import mediaitems.MediaItemData

import prioritycodes.PriorityCodes

import session.AnswerRepository
import session.DetailClickListener
import session.SessionHandler

import subscribers.ReliabilityOrderEvent

import transportcontext.TransportDestination

/**
 * Holds a number and a payload; which callback is used decides how the payload is read.
 */
class TransportEntityLibraryParts : EventListener, s_2, AnswerRepository {
    /**
     * Read in three ways: f stores it as the user id, handleRequest passes it as the last argument
     * of setMediaItems, and apply writes it to the next_request_ms column.
     */
    @JvmField
    val value: Long
    /**
     * Each callback casts this to its own type: ProfileEntity in f, Bundle in handleRequest and
     * TransportDestination in apply. A call that does not match what the instance was built with
     * throws ClassCastException.
     */
    @JvmField
    val payload: Any?

    constructor(value: Long, destination: TransportDestination) {
        this.value = value
        payload = destination
    }

    /**
     * The Bundle that handleRequest casts has to come through this constructor, since a Bundle is
     * a Parcelable and the other constructor takes only a TransportDestination.
     */
    constructor(parcelable: Parcelable, value: Long) {
        payload = parcelable
        this.value = value
    }

    /**
     * Copies the profile into the stored user, saves it, then emits it once and completes. Fields
     * not assigned here keep whatever UserPref already held.
     */
    override fun f(subscriber: ReliabilityOrderEvent) {
            val backendPriority = payload as ProfileEntity
            val user = UserPref.getUser()
            with(user) {
                val countryId = backendPriority.countryId
                // Only a positive country id replaces wellknownCountry. An id of 0 or below leaves
                // the previous country in place.
                if (countryId > 0) {
                    wellknownCountry = CountryPrefEntity(countryId = backendPriority.countryId)
                }

                // The id comes from value, not from the profile entity.
                this.id = value
                this.name = backendPriority.user.name
                this.email = backendPriority.email
                // A null timezone is replaced by an empty string rather than stored as null.
                timezone = backendPriority.timezone ?: ""
                imageUrl = backendPriority.bigImageUrl
                premium = backendPriority.isPremium
                premiumPro = backendPriority.isPremiumPro
                premiumPlatform = backendPriority.premiumPlatform
                // All three list conversions use !!, so a null native-language, study-language or
                // country list throws NullPointerException before anything is saved.
                nativeLanguages = QuestionDetailSwitchMaps.toNativeLanguagePrefs(backendPriority.user.nativelanguages()!!)
                studyLanguages = QuestionDetailSwitchMaps.toIxbeVoPrefs(backendPriority.user.studylanguages()!!)
                userInterestedCountries = QuestionDetailSwitchMaps.toCountryPrefs(backendPriority.user.countryList!!)

                numberOfQuestions = backendPriority.numberOfQuestions
                numberOfAnswers = backendPriority.numberOfAnswers
                numberOfLikes = backendPriority.numberOfLikes
                numberOfBookmarks = backendPriority.numberOfBookmarks
                numberOfFeaturedAnswers = backendPriority.numberOfFeaturedAnswers
                numberOfQuickResponses = backendPriority.numberOfQuickResponses
                numberOfHomework = backendPriority.numberOfHomework
                quickPoint = backendPriority.quickPoint
                quickPointTopPercentage = backendPriority.quickPointTopPercentage
                nextQuickPointLevelThresholdPoint = backendPriority.nextQuickPointLevelThresholdPoint
                quickPointLevel = backendPriority.quickPointLevel.level
                quickPointThresholdPoint = backendPriority.quickPointLevel.thresholdPoint
                email = backendPriority.email
                // Without a permission object, the three permission fields keep their previous
                // values.
                backendPriority.permission?.let { permission ->
                    canAnswerIxbeVoQuestions = permission.canAnswerIxbeVoQuestions
                    canAnswerIxbeVoQuestionsRequiredPoints =
                        permission.canAnswerIxbeVoQuestionsRequiredPoints
                    canHaveManyStudyLanguages = permission.canHaveManyStudyLanguages
                }
                followingCount = backendPriority.followingCount
                followersCount = backendPriority.followersCount

                rankMeter = backendPriority.rankMeter
                requiredPremiumTrial = backendPriority.requiredPremiumTrial
            }
           n3_2.L("id", user.id.toString())
           n3_2.L("premium", user.eligiblePremiumFeatures().toString())
           // Only native languages that LanguageRegistry resolves are kept, and first() takes the
           // earliest one. If none resolve, first() throws NoSuchElementException, which is also
           // before the user is saved.
           n3_2.L("native_lang1", user
                .nativeLanguages.mapNotNull { LanguageRegistry.findLanguage(it.languageId) }.first().id!!)

            // The user is saved before emit, so the subscriber receives a user that is already
            // written to UserPref.
            UserPref.putUser(user)

        subscriber.emit(user)
        subscriber.complete()

    }

    override fun handleRequest(session: SessionHandler, controller: DetailClickListener, sequence: Int): Any? {
        val bundle = payload as Bundle
        val item: MediaItemData
            try {
                // The Bundle is parsed against the controller's version. A RuntimeException from
                // malformed data is logged and returned as a failed future instead of propagating
                // to the caller.
                item = MediaItemData.fromBundle(controller.version, bundle)
            } catch (e: RuntimeException) {
                Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e)
                return FutureUtil.failedFuture(e)
            }
        return session.setMediaItems(controller, DiscardClickListener.of(item), 0, value)
        }

    /**
     * Upserts next_request_ms for one backend name and priority: it updates first and inserts only
     * when no row matched. It returns null in every case.
     */
    override fun apply(db: Any?) : Any? {
        val g = payload as TransportDestination

        val db = db as SQLiteDatabase

        with(ContentValues()) {
            put("next_request_ms", value)
            // Selection arguments must be strings, so the priority's database code is converted
            // with toString() here, while the insert below stores it as a number.
            db.update(
                "transport_contexts",
                this,
                "backend_name = ? and priority = ?",
                arrayOf(g.backendName, PriorityCodes.toDbValue(g.priority).toString())
            )
                .also { rowsUpdated ->
                    if (rowsUpdated < 1) {
                        // The same ContentValues, which already holds next_request_ms, receives
                        // the two key columns, so the inserted row carries all three values.
                        put("backend_name", g.backendName)
                        put("priority", PriorityCodes.toDbValue(g.priority))
                        db.insert("transport_contexts", null, this)
                    }
                }
        }

        return null
    }
}
