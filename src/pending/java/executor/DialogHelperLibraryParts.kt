/*
 * Collects standalone helpers. Most companion functions are pure conversions of their arguments
 * and share no state: packing text state into ExtractedText, ASCII case folding and comparison,
 * string escaping, and request or error mapping. The snapshot functions work on f_2 snapshots.
 * withSnapshot enters and leaves a scope in one call, while nestedSnapshot and restoreObserver
 * must be called as a pair around the caller's work. applyFontIconAttributes reads styled
 * attributes and hands them to applyCompoundDrawables, which inflates XML resources into
 * TextDrawables for a button. The instance methods share the companion's cached flag and reflected
 * field, so one missing method or field changes behaviour for every instance for the rest of the
 * process.
 */
package executor

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.AttributeSet
import android.util.Log
import android.util.Xml
import android.view.InflateException
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.ExtractedText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import com.bratetra.alrovio.ui.follow.FollowListActivity
import com.bratetra.alrovio.ui.userrelatedquestionlist.UserQABListActivity
import com.shamanland.fonticon.FontIconButton
import app.core2.ProfileRequest
import app.core2.f0_2
import app.follow.FollowListHandler
import app.follow.Params
import app.alrovio.support.SharedHelper
import app.async2.DrawableTouchListener
import app.tasks3.ReadScope
import app.ui.ViewClickListener
import app.databinding.FontIconStyleable
import events.ItemListener
import f6.CaptureState
import f6.PackageSignatureApi28
import billing.ProductType
import i3.ConfigHolder
import app.data.mapper.TextSelection
import recycler.BaseViewHolder
import za.j_2
import za.p_2
import textdrawable.TextDrawable
import androidx.core.content.ContextCompat
import ea.DrawableUtils
import l6.RadiiHolder
import h5.GenericCredentialException
import h5.NetworkException
import i5.ErrorCode
import k5.UnknownTypeException
import z4.e_2
import v4.d_2
import m1.SnapshotIds
import q1.Snapshots
import q1.f_2
import q1.y_2
import q1.z_2
import rq.LongClickListener
import uq.ItemClick
import uq.ItemLongClick
import uq.ItemTouch
import java.io.IOException
import java.lang.reflect.Field
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The members of [DialogHelper] that only library code reaches (R8 merged them into the app's
 * dialog helper): Compose text-input, snapshot and corner-radius internals, ASCII case helpers,
 * Google ID and Credential Manager request and error mapping, emoji2 font configuration, OkHttp
 * charset parsing, WorkManager ids, a list library's click hooks, the icon-font button's attribute
 * reading, and AndroidX Transition's view helpers (the instance members and their static caches).
 * No own file calls them. Moved here as they stood; this file stays out of the build.
 */
abstract class DialogHelperLibraryParts {

    companion object {
        /**
         * Starts true and is set false, never back, the first time View.transitionAlpha throws
         * NoSuchMethodError; after that both alpha methods go straight to View.alpha.
         */
        @JvmField
        var transitionAlphaSupported = true

        /**
         * Records that the mViewFlags lookup has been tried, whether or not it succeeded.
         */
        @JvmField
        var viewFlagsFieldFetched = false

        /**
         * The reflected View.mViewFlags field, made accessible; stays null if the lookup failed,
         * which makes setVisibilityFlags a no-op.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Reports the whole text as one full snapshot: startOffset 0, plus partialStartOffset -1
         * with partialEndOffset at the length, which in the ExtractedText contract marks a full
         * replacement rather than a partial change.
         */
        @JvmStatic
        fun toExtractedText(value: ConfigHolder): ExtractedText {
            val extractedText = ExtractedText()
            val e = value.content.text
            extractedText.text = e
            extractedText.startOffset = 0
            extractedText.partialEndOffset = e.length
            extractedText.partialStartOffset = -1
            // value.selection packs both selection ends into one Long; TextSelection.startOf and
            // endOf unpack them.
            val b1: Long = value.selection
            extractedText.selectionStart = TextSelection.startOf(b1)
            extractedText.selectionEnd = TextSelection.endOf(b1)
            // The single-line flag is set only when no newline appears, so "ab" gets
            // FLAG_SINGLE_LINE and "a\nb" gets 0.
            extractedText.flags = if (!value.content.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return extractedText
        }

        /**
         * Returns the input itself when it has no A–Z letter, so already lower-case or non-ASCII
         * text is never copied. From the first such letter on, it copies into a char array and
         * flips only A–Z letters, leaving 'Ä' and other non-ASCII letters untouched. For example,
         * "aBc" starts the inner loop at index 1 and becomes "abc".
         */
        @JvmStatic
        fun toLowerCaseAscii(str: String): String {
            val length = str.length
            for (index in 0 until length) {
                if (str[index].isUpperAscii()) {
                    val chars = str.toCharArray()
                    for (i in index until length) {
                        val c = chars[i]
                        if (c.isUpperAscii()) {
                            // XOR with 0x20 sets the lower-case bit here, turning 'A' (0x41) into
                            // 'a' (0x61); it is applied only to A–Z, where that bit is known to be
                            // clear.
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return str
        }

        /**
         * Splits the Long into two Float bit patterns: x from the high 32 bits and y from the low
         * 32. Equal halves print as circular with one value, and any other pair prints as
         * elliptical with both; halves 2.0 and 2.0 give the circular form. Float == follows IEEE
         * rules, so NaN halves never match and print as elliptical.
         */
        @JvmStatic
        fun cornerRadiusToString(packedValue: Long): String {
            val x: Float = Float.fromBits(packedValue.shr(32).toInt())
            // and(0xFFFFFFFF) keeps the low word, and toInt then reinterprets those 32 bits, so
            // the sign bit of y is kept.
            val y: Float = Float.fromBits(packedValue.and(0xFFFFFFFF).toInt())
            return if (x == y) {
                "CornerRadius.circular(${DrawableUtils.formatFloat(x)})"
            } else {
                "CornerRadius.elliptical(${DrawableUtils.formatFloat(x)}, ${DrawableUtils.formatFloat(y)})"
            }
        }

        /**
         * Mirrors toLowerCaseAscii. It returns the same string when no a–z letter exists;
         * otherwise it copies from the first one and flips each a–z letter, so "xY1" becomes
         * "XY1".
         */
        @JvmStatic
        fun toUpperCaseAscii(str: String): String {
            val length = str.length
            for (index in 0 until length) {
                if (str[index] in 'a'..'z') {
                    val chars = str.toCharArray()
                    for (i in index until length) {
                        val c = chars[i]
                        if (c in 'a'..'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return str
        }

        /**
         * Only the server client id varies with input. Nonce and hosted domain filter are stored
         * as explicit null entries rather than left out, auto-select is always on, and the subtype
         * key marks the request as a sign-in-with-Google credential.
         */
        @JvmStatic
        fun createGoogleIdBundle(serverClientId: String): Bundle {
            val requestData = Bundle()
            requestData.putString(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID",
                serverClientId
            )

            val nonce = null
            requestData.putString(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE",
                nonce
            )

            val hostedDomainFilter = null
            requestData.putString(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER",
                hostedDomainFilter
            )

            requestData.putBoolean(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED",
                true)

            requestData.putString(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE",
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL")

            return requestData
        }

        /**
         * Packs the eight values into one FloatArray in parameter order, the four plain values
         * first and the four X-suffixed ones last; RadiiHolder receives them in exactly that
         * order, so callers must keep the argument order.
         */
        @JvmStatic
        fun radiiOf(
            topStart: Float,
            topEnd: Float,
            bottomEnd: Float,
            bottomStart: Float,
            topStartX: Float,
            topEndX: Float,
            bottomEndX: Float,
            bottomStartX: Float
        ): RadiiHolder {
            return RadiiHolder(
                floatArrayOf(
                    topStart,
                    topEnd,
                    bottomEnd,
                    bottomStart,
                    topStartX,
                    topEndX,
                    bottomEndX,
                    bottomStartX
                )
            )
        }

        /**
         * Wraps key in double quotes and percent-encodes only quote (%22), CR (%0D) and LF (%0A);
         * every other character, including backslash and non-ASCII, passes through unchanged. For
         * example, key a"b plus a newline appends "a%22b%0A" with its surrounding quotes. An empty
         * key appends just the two quotes.
         */
        @JvmStatic
        fun appendQuotedEscaped(key: String, builder: StringBuilder) {
            builder.append('"')
            var i = 0
            while (i < key.length) {
                when (val char = key[i]) {
                    '"' -> builder.append("%22")
                    '\r' -> builder.append("%0D")
                    '\n' -> builder.append("%0A")
                    else -> builder.append(char)
                }
                i++
            }
            builder.append('"')
        }

        /**
         * Picks the listener kind from the receiver's subtype, so a view gets exactly one of
         * click, long-click or touch wiring; any other ItemListener subtype leaves the view
         * unchanged. Each set call replaces an earlier listener of the same kind on that view, and
         * the new listener holds both the view holder and the receiver.
         */
        @JvmStatic
        fun ItemListener.bindClickListener(viewHolder: BaseViewHolder, view: View) {
            when (this) {
                is ItemClick -> view.setOnClickListener(ViewClickListener(viewHolder, this, 0))
                is ItemLongClick -> view.setOnLongClickListener(LongClickListener(viewHolder, this, 3))
                is ItemTouch -> view.setOnTouchListener(DrawableTouchListener(viewHolder, this))
            }
        }

        /**
         * Handles three cases. Null input returns UTF-8 and null. A content type naming a charset
         * returns that charset and the type unchanged. One without a charset returns UTF-8 and
         * whatever f0_2.b gives for the original text with "; charset=utf-8" appended.
         */
        @JvmStatic
        fun parseCharset(contentType: ProfileRequest?): Pair<Charset, ProfileRequest?> {
            val charset = contentType?.let {
                ProfileRequest.charsetOf(it)
            }
            val newContentType = when {
                contentType != null && charset == null -> {
                    f0_2.b("$contentType; charset=utf-8")
                }
                else -> {
                    contentType
                }
            }
            return (charset ?: Charsets.UTF_8) to newContentType
        }

        @JvmStatic
        fun createEmojiConfig(context: Context): CaptureState? {
            // The signature helper is chosen by API level: PackageSignatureApi28 from API 28 up,
            // SharedHelper below. Both are used only through getSigningSignatures.
            val signatureVerifier = if (Build.VERSION.SDK_INT >= 28) PackageSignatureApi28() else SharedHelper()
            val packageManager = context.packageManager
            e_2.d(
                packageManager,
                "Package manager required to locate emoji font provider"
            )

            val providerIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var resolveInfo: ResolveInfo? = null
            // Takes the first provider answering the load-emoji-font action whose application
            // carries FLAG_SYSTEM. Providers without providerInfo or applicationInfo are skipped;
            // if none qualifies, resolveInfo stays null and the method returns null.
            for (info in packageManager.queryIntentContentProviders(providerIntent, 0)) {
                val providerInfo = info.providerInfo
                if (providerInfo != null) {
                    val applicationInfo = providerInfo.applicationInfo
                    val isSystemApp = applicationInfo != null &&
                            (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1
                    if (isSystemApp) {
                        resolveInfo = info
                        break
                    }
                }
            }
            val fontRequest: d_2? = resolveInfo?.providerInfo?.let {
                try {
                    val providerAuthority: String = it.authority
                    val providerPackage: String = it.packageName
                    // Each signature is turned into its byte form, and the whole list becomes one
                    // certificate set wrapped as a single-element list below.
                    val signaturesList: List<ByteArray> = signatureVerifier
                        .getSigningSignatures(packageManager, providerPackage)
                        .map {
                            it.toByteArray()
                        }

                    // Built from the provider's authority and package, the fixed query string and
                    // the certificate list; the last two arguments are null.
                    d_2(
                        providerAuthority,
                        providerPackage,
                        "emojicompat-emoji-font",
                        Collections.singletonList(signaturesList),
                        null,
                        null
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that cannot be found during the signature lookup is logged here
                    // and yields null instead of throwing to the caller.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            }

            // Null is returned both when no system provider was found and when its signatures
            // could not be read.
            return fontRequest?.let {
                CaptureState(ProductType(context, it))
            }
        }

        /**
         * Maps the type string by exact match only; case differences or a missing prefix count as
         * unknown. Each known type passes its ErrorCode, msg and the shared uninknown value to
         * b_2.b. Some entries build ErrorCode from an Int and others from the type's suffix
         * string. An unmatched type throws UnknownTypeException inside the try, and the catch
         * turns it into GenericCredentialException(type, msg).
         */
        @JvmStatic
        fun toCredentialException(type: String, msg: String?): NetworkException {
            return try {
                // Built on every call before matching, even for types that end up unknown, and
                // passed as the third argument of every known branch.
                val uninknown = GenericCredentialException(ErrorCode(26), null)
                val e: Exception = when (type) {
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" -> {
                        b_2.b(ErrorCode(0), msg, uninknown)
                    }
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                        b_2.b(
                            ErrorCode(1),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_DATA_CLONE_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                        b_2.b(
                            ErrorCode(3),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                        b_2.b(
                            ErrorCode(4),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                        b_2.b(
                            ErrorCode(10),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_NAMESPACE_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                        b_2.b(
                            ErrorCode(12),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                        b_2.b(
                            ErrorCode(14),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_NOT_FOUND_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                        b_2.b(
                            ErrorCode(16),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                        b_2.b(
                            ErrorCode(17),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_OPERATION_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_OPT_OUT_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_READ_ONLY_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                        b_2.b(
                            ErrorCode(22),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_SYNTAX_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                        b_2.b(
                            ErrorCode(24),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                        b_2.b(
                            ErrorCode(26),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_VERSION_ERROR"),
                            msg,
                            uninknown
                        )
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                        b_2.b(
                            ErrorCode("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"),
                            msg,
                            uninknown
                        )
                    else -> {
                        // Thrown only to reach the catch below, which keeps the raw type string
                        // and message.
                        throw UnknownTypeException()
                    }
                }
                // The branch value is typed Exception, so it is cast to NetworkException before
                // being returned.
                e as NetworkException
            } catch (e: UnknownTypeException) {
                GenericCredentialException(type, msg)
            }
        }

        /**
         * True only for 'A' through 'Z'; accented letters and other scripts return false.
         */
        @JvmStatic
        fun Char.isUpperAscii(): Boolean = this in 'A'..'Z'

        /**
         * Identical references return true, and a length mismatch returns false before any
         * character is read. Differing characters pass only when both fold to the same ASCII
         * letter: 'Q' and 'q' both map to 16 and match. '@' and '`' both map to -1, which as a
         * char is 0xFFFF and fails the below-26 test. Non-ASCII case pairs such as 'é' and 'É'
         * compare unequal.
         */
        @JvmStatic
        fun equalsIgnoreAsciiCase(a: String, b: String): Boolean {
            return if (a === b) {
                true
            } else if (a.length != b.length) {
                false
            } else {
                val size = a.length
                for (index in 0 until size) {
                    val c1 = a[index]
                    val c2 = b[index]
                    if (c1 != c2) {
                        // offset from 'a' after forcing the ASCII lower-case bit; only letters fall below 26
                        val c1Lower = ((c1.code or 0x20) - 'a'.code).toChar()
                        val c2Lower = ((c2.code or 0x20) - 'a'.code).toChar()
                        // Only c1 is range-checked, because equality with c2Lower then guarantees
                        // that c2 is a letter too.
                        if (c1Lower >= '\u001a' || c1Lower != c2Lower) {
                            return false
                        }
                    }
                }
                true
            }
        }

        /**
         * Copies the receiver's a and t, in that order, into a new j_2; nothing else from the
         * receiver is carried over.
         */
        @JvmStatic
        fun p_2.toLocalModel(): j_2 {
            val workSpecId = a
            val generation = t
            return j_2(workSpecId, generation)
        }

        /**
         * Reads this thread's entry in Snapshots.threadLocal and returns null when the thread has
         * none.
         */
        @JvmStatic
        fun currentSnapshot() = Snapshots.threadLocal.get() as f_2?

        @JvmStatic
        fun applyFontIconAttributes(context: Context, attrs: AttributeSet, button: FontIconButton) {
            // Does nothing when the context has no theme or no attributes come back. The
            // TypedArray is recycled in finally, so it is released even when
            // applyCompoundDrawables throws InflateException for a bad resource.
            val theme = context.theme
            if (theme != null) {
                val a = theme.obtainStyledAttributes(attrs, FontIconStyleable.attributes, 0, 0)
                if (a != null) {
                    try {
                        applyCompoundDrawables(context, button, a)
                    } finally {
                        a.recycle()
                    }
                }
            }
        }

        /**
         * Reads two resource ids from the attributes: index 4 goes to the start slot and index 1
         * to the end slot, while top and bottom stay 0. Each nonzero id must name an XML resource
         * whose first start tag is font-icon, and that tag's attributes configure a new
         * TextDrawable for the matching slot. Any other root tag, a document with no start tag, or
         * a parse or IO error throws InflateException; the parser is closed in every case.
         */
        @JvmStatic
        fun applyCompoundDrawables(context: Context, button: FontIconButton, a: TypedArray) {
            val resourceIdArray = intArrayOf(
                a.getResourceId(4, 0),
                0,
                a.getResourceId(1, 0),
                0
            )
            // Starts from the button's current relative drawables so untouched slots keep what
            // they had; a null array is replaced by four empty slots.
            var compoundDrawables: Array<Drawable?>? = button.compoundDrawablesRelative
            // Turns true once any slot gets a new drawable; when both ids are 0 the button is left
            // alone.
            var useRelative = false
            if (compoundDrawables == null) {
                compoundDrawables = arrayOfNulls(4)
            }
            for (index in resourceIdArray.indices) {
                val id = resourceIdArray[index]
                if (id != 0) {
                    val resources = context.resources
                    val parser = resources.getXml(id)
                        ?: throw InflateException()
                    val textDrawable: TextDrawable? = try {
                        var type: Int
                        // Advances past everything before the first start tag, stopping at the end
                        // of the document if there is none.
                        do {
                            type = parser.next()
                        } while (type != XmlPullParser.END_DOCUMENT && type != XmlPullParser.START_TAG)
                        if (type == XmlPullParser.END_DOCUMENT) {
                            null
                        } else {
                            val name = parser.name
                            if ("font-icon" == name) {
                                var textDrawable = TextDrawable()
                                val attrs = Xml.asAttributeSet(parser)
                                textDrawable.loadAttributes(context, attrs)
                                textDrawable
                            } else {
                                throw InflateException(name)
                            }
                        }
                    } catch (e: XmlPullParserException) {
                        throw InflateException(e)
                    } catch (e: IOException) {
                        throw InflateException(e)
                    } finally {
                        parser.close()
                    }
                    // A null result means the document had no start tag, which is also treated as
                    // an inflate failure.
                    if (textDrawable != null) {
                        compoundDrawables[index] = textDrawable
                        useRelative = true
                    } else {
                        throw InflateException()
                    }
                }
            }
            // All four slots are written back only when something changed, so a button with no
            // icon ids keeps its drawables as they were.
            if (useRelative) {
                button.setCompoundDrawablesRelative(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    compoundDrawables[2],
                    compoundDrawables[3]
                )
            }
        }

        /**
         * True only when every bit of source is set in the event's source mask. With an event
         * source of 0x1002, asking for 0x2 gives true and 0x3 gives false because bit 0x1 is
         * missing. Passing 0 always returns true.
         */
        @JvmStatic
        fun MotionEvent.isFromSource(source: Int): Boolean {
            return (this.source and source) == source
        }

        /**
         * Returns the given snapshot itself when it is a y_2 or z_2 whose t or i equals
         * SnapshotIds.currentId(), after setting its r or h to null. Otherwise it creates a nested
         * snapshot from it, calls j() on it and returns that. restoreObserver later tells the two
         * outcomes apart by identity, so the caller must pass it the snapshot returned here.
         */
        @JvmStatic
        fun nestedSnapshot(snapshot: f_2?): f_2 {
            return if (snapshot is y_2 && snapshot.t == SnapshotIds.currentId()) {
                snapshot.r = null
                snapshot
            } else if (snapshot is z_2 && snapshot.i == SnapshotIds.currentId()) {
                snapshot.h = null
                snapshot
            } else {
                // Reached for a null snapshot, for other types, and for y_2 or z_2 snapshots tied
                // to a different id.
                val nested = Snapshots.createNestedSnapshot(snapshot, null, false)
                nested.j()
                nested
            }
        }

        /**
         * Runs function with observer attached, returns its result, and restores state in finally
         * blocks even when function throws. Fast path: when the current snapshot is a y_2 whose t
         * equals SnapshotIds.currentId(), no snapshot is created. Instead its r is replaced by
         * Snapshots.observeSnapshot(observer, old r, true), and r and s are reset afterwards.
         * Otherwise a snapshot is entered with j(), and after function returns, f_2.q(previous)
         * runs before snapshot.c(), an order fixed by the nested try blocks.
         */
        @JvmStatic
        fun withSnapshot(observer: ReadScope, function: () -> Any?): Any? {
            val current = currentSnapshot()
            if (
                current is y_2
                    && current.t == SnapshotIds.currentId()
            ) {
                val readObserver = current.r
                val writeObserver = current.s
                try {
                    current.r = Snapshots.observeSnapshot(observer, readObserver, true)
                    current.s = writeObserver
                    return function()
                } finally {
                    current.r = readObserver
                    current.s = writeObserver
                }
            } else {
                var snapshot: f_2
                // A non-null current that is not q1.b_2 supplies the snapshot through u(observer).
                // A null current or a q1.b_2 gets a fresh y_2, receiving current as its first
                // argument, or null when current is null.
                if (current != null && current !is q1.b_2) {
                    snapshot = current.u(observer)
                } else {
                    snapshot = y_2(current as? q1.b_2, observer, null, true, false)
                }
                try {
                    val previous = snapshot.j()
                    try {
                        return function()
                    } finally {
                        f_2.q(previous)
                    }
                } finally {
                    snapshot.c()
                }
            }
        }

        /**
         * Pairs with nestedSnapshot. When previous and snapshot are the same object the snapshot
         * was reused, so only its r (y_2) or h (z_2) is set to the given r; any other type in that
         * case raises an error naming the snapshot. When they differ, f_2.q(previous) runs before
         * snapshot.c().
         */
        @JvmStatic
        fun restoreObserver(previous: f_2?, snapshot: f_2, r: ((Any) -> Unit)?) {
            if (previous === snapshot) {
                when {
                    previous is y_2 -> {
                        previous.r = r
                    }
                    previous is z_2 -> {
                        previous.h = r
                    }
                    else -> {
                        error("Non-transparent snapshot was reused: $previous")
                    }
                }
            } else {
                f_2.q(previous)
                snapshot.c()
            }
        }
    }

    /**
     * Subclasses supply the layout resource id; nothing in this class reads it.
     */
    abstract fun getLayoutResId(): Int
    /**
     * Hint and label default to null, so subclasses override them only when they show one.
     */
    open fun getHint(): String? {
        return null
    }
    open fun getLabel(): String? {
        return null
    }
    abstract fun onDataChunk(data: ByteArray, position: Int, size: Int)
    abstract fun measureMargin(view: View, params: ViewGroup.MarginLayoutParams): Int
    abstract fun createAlphaAnimator(view: View, alpha: Int): ViewPropertyAnimator
    
    /**
     * Tries View.transitionAlpha first. On the first NoSuchMethodError it clears the shared flag
     * and falls back to plain alpha, and later calls on any instance skip the attempt. The return
     * after a successful write keeps the fallback from also changing view.alpha.
     */
    @Suppress("DEPRECATION")
    open fun setTransitionAlphaCompat(view: View, alpha: Float) {
        if (transitionAlphaSupported) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        // fallback method
        view.alpha = alpha
    }
    
    /**
     * Uses the same shared flag as the setter, so once either method has seen NoSuchMethodError,
     * both read and write plain alpha and stay consistent with each other.
     */
    @Suppress("DEPRECATION")
    open fun getTransitionAlphaCompat(view: View): Float {
        if (transitionAlphaSupported) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        return view.alpha
    }
    
    /**
     * Writes visibility straight into the view's private mViewFlags through reflection, without
     * any View.setVisibility call. The field is looked up once per process and cached in the
     * companion. A missing field is logged and leaves the method a no-op, and an
     * IllegalAccessException on read or write is ignored.
     */
    open fun setVisibilityFlags(view: View, visibility: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // Set even after a failed lookup, so a missing field is not searched for again.
            viewFlagsFieldFetched = true
        }
        viewFlagsField?.let { field ->
            try {
                val flags = field.getInt(view)
                // clear the visibility bits (0xC) before applying the new value
                val baseFlags: Int = flags.and(0xC.inv())
                // For example, flags 0x14 with visibility 0x8 become 0x10 after masking and 0x18
                // after the or. visibility is or-ed in as given, so any bits it carries outside
                // 0xC are set too.
                field.setInt(view, baseFlags.or(visibility))
            } catch (ignore: IllegalAccessException) {
            }
        }
    }
}
