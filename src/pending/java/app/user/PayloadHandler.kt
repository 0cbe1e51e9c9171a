/*
 * Holds a long and an untyped payload and casts that payload to whatever type the called method
 * expects, so each instance must be built with the payload type matching the method that will be
 * used. apply writes the long as a row's next_request_ms in transport_contexts, keyed by the
 * TransportContext payload. dispatchMediaItem rebuilds a media item from a Bundle payload and
 * hands it to the session. g copies a ProfileEntity payload into the stored UserPref user, saves
 * it, and emits it once.
 */
package app.user

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Parcelable
import app.codec.Logger
import app.convert.MediaItemConverter
import app.media.ResultItem
import app.priority.PriorityMapping
import app.session.SessionTask
import app.stream.Emitter
import app.transport.TransportContext
import app.util.AbstractAppHelper
import com.google.common.util.concurrent.Futures
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.CountryPrefEntity
import com.bratetra.alrovio.data.preference.UserPref

/**
 * The private constructor keeps the payload as Any?; the public constructors only fix what kind of
 * value goes in.
 */
class PayloadHandler private constructor(
        private val nextRequestMs: Long, private val payload: Any?) : SqlFunction, io.reactivex.rxjava3.core.s_2, SessionTask {
    constructor(nextRequestMs: Long, context: TransportContext?) : this(nextRequestMs, context as Any?)

    constructor(payload: Parcelable?, nextRequestMs: Long) : this(nextRequestMs, payload as Any?)

    /**
     * Upsert: it updates first and inserts only when no row matched, so repeated calls for the
     * same backend and priority keep a single row.
     */
    override fun apply(o: Any?): Any? {
        var o = o
        val context = payload as TransportContext?
        o = o as SQLiteDatabase?
        val values = ContentValues()
        values.put("next_request_ms", nextRequestMs)
        val selectArgs = arrayOfNulls<String>(2)
        selectArgs[0] = context!!.backendName
        // Priority is stored as its integer value from PriorityMapping, and the insert below uses
        // the same conversion so later lookups match.
        selectArgs[1] = PriorityMapping.toValue(context.priority).toString()
        val updated: Int = o!!.update("transport_contexts", values,
                "backend_name = ? and priority = ?", selectArgs)
        // If update returns 0, for example on the first call for a context, the key columns are
        // added to the same values and a new row is inserted.
        if (updated < 1) {
            values.put("backend_name", context.backendName)
            values.put("priority", PriorityMapping.toValue(context.priority))
            o.insert("transport_contexts", null, values)
        }
        return null
    }

    override fun dispatchMediaItem(
            session: PlaybackSession, controller: ChoiceClickListener, seq: Int): Any? {
        val mediaItemBundle = payload as Bundle?
        var mediaItem: ResultItem
        // A Bundle that ResultItem.fromBundle cannot parse turns into an already-failed future
        // instead of an exception from this method.
        try {
            mediaItem = ResultItem.fromBundle(
                    controller.interfaceDescriptor, mediaItemBundle)
        } catch (e: RuntimeException) {
            Logger.warn(
                    TAG, "Ignoring malformed Bundle for MediaItem", e)
            return Futures.immediateFailedFuture<Any>(e)
        }
        return session.sendMediaItem(
                controller,
                MediaItemConverter.toMediaItem(mediaItem), 0, nextRequestMs)
    }

    override fun g(e: Emitter) {
        val profile = payload as ProfileEntity?
        val p = UserPref
        val user = p.user
        // The country is set only for a positive id, so a profile with id 0 leaves the stored
        // country unchanged.
        if (profile!!.countryId > 0) {
            user!!.wellknownCountry = CountryPrefEntity(id = profile.countryId)
        }
        // The user id comes from the long field, not from the profile.
        user!!.id = nextRequestMs
        user.name = profile.user.name
        user.email = profile.email
        val timezone: String? = profile.timezone
        // A null timezone is stored as an empty string so the preference field never holds null.
        user.timezone = timezone ?: ""
        user.imageUrl = profile.bigImageUrl
        user.isPremium = profile.isPremium
        user.isPremiumPro = profile.isPremiumPro
        user.premiumPlatform = profile.premiumPlatform
        val nativeLanguageEntities = profile.user.nativelanguages()
        user.nativeLanguages = AbstractAppHelper.toLanguagePrefs(nativeLanguageEntities!!)
        val ixbeVoEntities = profile.user.studylanguages()
        user.studyLanguages = AbstractAppHelper.toIxbeVoPrefs(ixbeVoEntities!!)
        val countryEntities = profile.user.countryList
        user.userInterestedCountries = AbstractAppHelper.toCountryPrefs(countryEntities!!)
        user.numberOfQuestions = profile.numberOfQuestions
        user.numberOfAnswers = profile.numberOfAnswers
        user.numberOfLikes = profile.numberOfLikes
        user.numberOfBookmarks = profile.numberOfBookmarks
        user.numberOfFeaturedAnswers = profile.numberOfFeaturedAnswers
        user.numberOfQuickResponses = profile.numberOfQuickResponses
        user.numberOfHomework = profile.numberOfHomework
        user.quickPoint = profile.quickPoint
        user.quickPointTopPercentage = profile.quickPointTopPercentage
        user.nextQuickPointLevelThresholdPoint = profile.nextQuickPointLevelThresholdPoint
        user.quickPointLevel = profile.quickPointLevel.level
        user.quickPointThresholdPoint = profile.quickPointLevel.thresholdPoint
        user.email = profile.email
        val permission = profile.permission
        // Without a permission object, the three permission fields keep their earlier stored
        // values.
        if (permission != null) {
            user.canAnswerIxbeVoQuestions = permission.canAnswerIxbeVoQuestions
            user.canAnswerIxbeVoQuestionsRequiredPoints = permission.canAnswerIxbeVoQuestionsRequiredPoints
            user.canHaveManyStudyLanguages = permission.canHaveManyStudyLanguages
        }
        user.followingCount = profile.followingCount
        user.followersCount = profile.followersCount
        user.rankMeter = profile.rankMeter
        user.requiredPremiumTrial = profile.requiredPremiumTrial
        // The user is saved before the emit, so subscribers see data already stored; they get
        // exactly one value and then completion.
        p.putUser(user)
        e.onNext(user)
        e.onComplete()
    }

    companion object {
        /**
         * Tag for the warning logged when a media item Bundle is rejected.
         */
        private val TAG = "MediaSessionStub"
    }
}
