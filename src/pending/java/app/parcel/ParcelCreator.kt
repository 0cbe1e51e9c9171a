/*
 * Deserializes one of many parcelable types, chosen by the integer kind fixed at construction, and
 * builds empty typed arrays of the matching type. createFromParcel and newArray switch on the same
 * kind values 0 to 23, and every other value, negative ones included, falls through to
 * LanguageInfo in both. Each branch reads the parcel strictly in sequence, so the order of reads
 * defines the layout the parcel must have. Optional values are framed by an int presence flag, or
 * are read as serializables that may be null. The two media-description branches also unpack a
 * media URI and marker keys from the description's extras.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.session.legacy.MediaSessionCompat
import androidx.media3.session.legacy.PlaybackStateCompat
import androidx.versionedparcelable.ParcelImpl

import app.codec.CodecLog
import app.codec.LocaleSettings
import app.feed.FeedKind
import app.receiver.ResultReceiverCallback
import app.receiver.ResultReceiverCallbackProxy
import app.receiver.ResultReceiverConstants

import coin.CountryLoadLambda

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.badge.BadgeState
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.bratetra.alrovio.ui.coin.data.FlowContext
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter

import java.util.Locale
import java.util.Objects

/**
 * One instance serves one type: kind picks both what createFromParcel builds and what newArray
 * allocates, so the two switches must keep the same numbering.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Returns null only from kind 3, and only when the platform description read from the parcel
     * is null; every other branch builds an object or throws on malformed input.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            0 -> return Counter(parcel)
            1 -> return Trace(parcel, false)
            2 -> return MediaBrowserCompat.MediaItem(parcel)
            3 -> {
                // Reads a platform MediaDescription first, then rebuilds a compat description from
                // its parts and its extras.
                val platformDescription = MediaDescription.CREATOR.createFromParcel(parcel)
                var descriptionCompat: MediaDescriptionCompat? = null
                if (platformDescription != null) {
                    val description = platformDescription as MediaDescription
                    val mediaId = android.support.v4.media.a_2.g(description)
                    val title = android.support.v4.media.a_2.i(description)
                    val subtitle = android.support.v4.media.a_2.h(description)
                    val descriptionText = android.support.v4.media.a_2.c(description)
                    val iconBitmap = android.support.v4.media.a_2.e(description)
                    val iconUri = android.support.v4.media.a_2.f(description)
                    // Extras hold the media URI under a marker key; it is pulled out below so the
                    // compat object gets it as a real field.
                    var extras: Bundle? = android.support.v4.media.a_2.d(description)
                    if (extras != null) {
                        extras = android.support.v4.media.session.GeneralUtils.W(extras)
                    }
                    val mediaUri: Uri? = if (extras != null) {
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        null
                    }
                    if (mediaUri != null) {
                        // mediaUri is non-null only when extras was non-null, so extras is present
                        // here. A bundle of exactly the URI key and the null flag held no caller
                        // data, so it collapses to null; for example {MEDIA_URI, NULL_BUNDLE_FLAG}
                        // gives null, while {MEDIA_URI, "x"} keeps only "x".
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // A URI found in the extras takes precedence; otherwise the value from b_2.a
                    // on the description is used.
                    val resolvedUri = mediaUri ?: android.support.v4.media.b_2.a(description)
                    val compat = MediaDescriptionCompat(
                        mediaId, title, subtitle, descriptionText,
                        iconBitmap, iconUri, extras, resolvedUri
                    )
                    compat.v = description
                    descriptionCompat = compat
                }
                return descriptionCompat
            }
            4 -> return MediaMetadataCompat(parcel)
            5 -> {
                // Style is read before the value, while the constructor takes the value first, so
                // the argument order differs from the read order.
                val ratingStyle = parcel.readInt()
                val ratingValue = parcel.readFloat()
                return RatingCompat(ratingValue, ratingStyle)
            }
            6 -> {
                val resultReceiver = ResultReceiver()
                // A null binder leaves the callback null.
                val iBinder = parcel.readStrongBinder()
                val constantFlags = ResultReceiverConstants.flags
                var callback: ResultReceiverCallback? = null
                if (iBinder != null) {
                    // A binder from the same process answers with its local
                    // ResultReceiverCallback, used directly; a remote binder is wrapped in a proxy
                    // that holds it.
                    val localInterface = iBinder.queryLocalInterface(ResultReceiverCallback.DESCRIPTOR)
                    if (localInterface is ResultReceiverCallback) {
                        callback = localInterface
                    } else {
                        val proxy = ResultReceiverCallbackProxy()
                        callback = proxy
                        proxy.binder = iBinder
                    }
                }
                resultReceiver.c = callback
                return resultReceiver
            }
            7 -> return PerfSession(parcel)
            // A null string fails the !! check, and an unknown name makes valueOf throw.
            8 -> return CoinHistoryType.valueOf(parcel.readString()!!)
            9 -> {
                val creator = FlowContext.CREATOR
                // Each optional field is preceded by an int flag: 0 means null, anything else
                // means the value follows. For example, the reads name, 1, 42L, 0, 1, 0 give 42,
                // null and false, the last because the int after its flag is 0.
                return FlowContext(
                    CountryLoadLambda.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }
            10 -> {
                // Same unpacking as kind 3, but for the media3 legacy type, and it reads the
                // platform getters directly.
                val mediaDescription = MediaDescription.CREATOR.createFromParcel(parcel)
                val mediaId = mediaDescription.mediaId
                val title = mediaDescription.title
                val subtitle = mediaDescription.subtitle
                val description = mediaDescription.description
                val iconBitmap = mediaDescription.iconBitmap
                val iconUri = mediaDescription.iconUri
                val extras: Bundle?
                extras = LocaleSettings.normalizeExtras(mediaDescription.extras)
                var bundle: Bundle? = null
                var uri: Uri? = null
                if (extras != null) {
                    try {
                        // Works on a copy so that removing the marker keys leaves the
                        // description's own extras untouched.
                        val bundleCopy = Bundle(extras)
                        val mediaUri = bundleCopy.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                        if (mediaUri != null) {
                            val hasNullBundleFlag = bundleCopy.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            // Only the two marker keys present means the bundle carried no caller
                            // data, so it is dropped.
                            if (hasNullBundleFlag && bundleCopy.size() == 2) {
                                bundle = null
                            } else {
                                bundleCopy.remove("android.support.v4.media.description.MEDIA_URI")
                                bundleCopy.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                bundle = bundleCopy
                            }
                        } else {
                            bundle = bundleCopy
                        }
                        uri = mediaUri
                    } catch (e: RuntimeException) {
                        // A malformed bundle drops the extras; uri stays null, so the
                        // description's own media URI is used below.
                        CodecLog.w("MediaDescriptionCompat", "Failed to parse extras", e)
                        bundle = null
                    }
                }
                // Without a URI in the extras, the description's own mediaUri is the fallback.
                if (uri == null) {
                    uri = mediaDescription.mediaUri
                }
                val mediaDescriptionCompat = androidx.media3.session.legacy.MediaDescriptionCompat(
                    mediaId,
                    title,
                    subtitle,
                    description,
                    iconBitmap,
                    iconUri,
                    bundle,
                    uri
                )
                mediaDescriptionCompat.w = mediaDescription
                return mediaDescriptionCompat
            }
            11 -> return androidx.media3.session.legacy.MediaMetadataCompat(parcel)
            12 -> return MediaSessionCompat.QueueItem(parcel)
            13 -> {
                val token = parcel.readParcelable<MediaSession.Token>(null)
                // A missing token makes requireNonNull throw instead of building a Token with
                // null.
                return MediaSessionCompat.Token(Objects.requireNonNull(token), null)
            }
            14 -> return PlaybackStateCompat(parcel)
            15 -> {
                val ratingStyle = parcel.readInt()
                val ratingValue = parcel.readFloat()
                return androidx.media3.session.legacy.RatingCompat(ratingValue, ratingStyle)
            }
            16 -> return ParcelImpl(parcel)
            17 -> {
                val kindName = parcel.readString()
                // A null name becomes an empty string, which valueOf rejects, so a missing kind
                // throws rather than yielding null.
                val feedKind = FeedKind.valueOf(kindName ?: "")
                val feedInfo = FeedInfo(parcel.readLong(), feedKind)
                return feedInfo
            }
            18 -> {
                // Four ints, each nonzero meaning true, in the order the constructor takes them.
                val questionFilter = QuestionFilter(parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
                return questionFilter
            }
            19 -> {
                // Each default set here is replaced by a later read (v, x, y, z and G), so the
                // parcel's values win.
                val state = BadgeState.State(0)
                state.v = 255
                state.x = -2
                state.y = -2
                state.z = -2
                state.G = true
                state.c = parcel.readInt()
                // Nullable boxed values are stored as serializables, so null survives the trip;
                // any other type fails the cast.
                state.e = parcel.readSerializable() as Int?
                state.p = parcel.readSerializable() as Int?
                state.q = parcel.readSerializable() as Int?
                state.r = parcel.readSerializable() as Int?
                state.s = parcel.readSerializable() as Int?
                state.t = parcel.readSerializable() as Int?
                state.u = parcel.readSerializable() as Int?
                state.v = parcel.readInt()
                state.w = parcel.readString()
                state.x = parcel.readInt()
                state.y = parcel.readInt()
                state.z = parcel.readInt()
                state.B = parcel.readString()
                state.C = parcel.readString()
                state.D = parcel.readInt()
                state.F = parcel.readSerializable() as Int?
                state.H = parcel.readSerializable() as Int?
                state.I = parcel.readSerializable() as Int?
                state.J = parcel.readSerializable() as Int?
                state.K = parcel.readSerializable() as Int?
                state.L = parcel.readSerializable() as Int?
                state.M = parcel.readSerializable() as Int?
                state.P = parcel.readSerializable() as Int?
                state.N = parcel.readSerializable() as Int?
                state.O = parcel.readSerializable() as Int?
                state.G = parcel.readSerializable() as Boolean?
                state.A = parcel.readSerializable() as Locale?
                state.Q = parcel.readSerializable() as Boolean?
                state.R = parcel.readSerializable() as Int?
                return state
            }
            20 -> {
                // Kotlin evaluates arguments left to right, so the first long read fills the first
                // parameter.
                val timer = Timer(parcel.readLong(), parcel.readLong())
                return timer
            }
            21 -> {
                val actvitiyResult = parcel.readInt()
                var intent: Intent? = null
                // An int flag of 0 means no Intent was written; otherwise the Intent follows.
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel)
                }
                val contextResult = ActivityResult(actvitiyResult, intent)
                return contextResult
            }
            22 -> {
                // Each nested parcelable is read with its own class's loader.
                val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.getClassLoader())
                val intent = parcel.readParcelable<Intent>(Intent::class.java.getClassLoader())
                val flagMask = parcel.readInt()
                val flags = parcel.readInt()
                // A null sender fails the cast and throws, while the intent may stay null.
                return IntentSenderRequest(sender as IntentSender, intent, flagMask, flags)
            }
            23 -> {
                // Safe-parcel framing: the header gives the end position, and fields are read as
                // id-tagged entries until it.
                val objectEnd = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < objectEnd) {
                    val header = SafeParcelReader.readHeader(parcel)
                    // Only field id 2 carries the Bundle; every other field is skipped by its
                    // header length, and if id 2 repeats, the last one wins.
                    if (SafeParcelReader.getFieldId(header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                        continue
                    }
                    bundle = SafeParcelReader.createBundle(parcel, header)
                }
                // Throws when the read position does not land exactly on the object end.
                SafeParcelReader.ensureAtEnd(parcel, objectEnd)
                // With no field 2 present, the message gets a null bundle.
                return RemoteMessage(bundle)
            }
            else -> return LanguageInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Locale?
            )
        }
    }

    /**
     * Allocates a null-filled array of the type that createFromParcel builds for the same kind, so
     * unknown kinds also get LanguageInfo arrays.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (kind) {
            0 -> return arrayOfNulls<Counter>(size)
            1 -> return arrayOfNulls<Trace>(size)
            2 -> return arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            3 -> return arrayOfNulls<MediaDescriptionCompat>(size)
            4 -> return arrayOfNulls<MediaMetadataCompat>(size)
            5 -> return arrayOfNulls<RatingCompat>(size)
            6 -> return arrayOfNulls<ResultReceiver>(size)
            7 -> return arrayOfNulls<PerfSession>(size)
            8 -> return arrayOfNulls<CoinHistoryType>(size)
            9 -> return arrayOfNulls<FlowContext>(size)
            10 -> return arrayOfNulls<androidx.media3.session.legacy.MediaDescriptionCompat>(size)
            11 -> return arrayOfNulls<androidx.media3.session.legacy.MediaMetadataCompat>(size)
            12 -> return arrayOfNulls<MediaSessionCompat.QueueItem>(size)
            13 -> return arrayOfNulls<MediaSessionCompat.Token>(size)
            14 -> return arrayOfNulls<PlaybackStateCompat>(size)
            15 -> return arrayOfNulls<androidx.media3.session.legacy.RatingCompat>(size)
            16 -> return arrayOfNulls<ParcelImpl>(size)
            17 -> return arrayOfNulls<FeedInfo>(size)
            18 -> return arrayOfNulls<QuestionFilter>(size)
            19 -> return arrayOfNulls<BadgeState.State>(size)
            20 -> return arrayOfNulls<Timer>(size)
            21 -> return arrayOfNulls<ActivityResult>(size)
            22 -> return arrayOfNulls<IntentSenderRequest>(size)
            23 -> return arrayOfNulls<RemoteMessage>(size)
            else -> return arrayOfNulls<LanguageInfo>(size)
        }
    }
}
