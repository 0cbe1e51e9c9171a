/*
 * Bundles several unrelated helpers behind one class. Each instance holds a type code and a target
 * object, and each method casts target to the one type it needs. Examples are a fragment for
 * view-binding lookup, the app controller for sign-up messages, a home activity or native-language
 * fragment for accept, a state flow for search outcomes, an extended floating action button for
 * collapsed sizing, or a list of formats for caption parsing. Among the methods, only accept and
 * get branch on type. An instance therefore works only with the methods that match the target it
 * was built with, and a mismatch fails at the cast.
 */
package app.profile3

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.appcompat.widget.g0_2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.ParsableByteArray
import button.ButtonSize
import checks.Preconditions
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import entries.EntryFunction
import filter.Predicate
import formatter.ProfileEntryFormatter
import inject.Factory
import di.internal.Provider
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import languageevent.ProfileEntity
import ixbevo.NativeLanguageFragment
import listener.EventListener
import loader.ProfileLoader
import mapview.MapView
import mapview.MapViewEntry
import app.password.PasswordChangeFragment
import profileset.ProfileSetEntry
import provider.Source
import reactive.Consumer
import result.ProfileEditContext
import retrofit2.HttpException
import search.DataSearchOutcome
import search.EmptySearchOutcome
import search.FailedSearchOutcome
import search.FinalSearchOutcome
import search.SearchOutcome
import source.ValueSource
import ui.text.TextChangeEvent
import typeface.TypefaceCallback
import usermodule.UserModule
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Library parts of UserNameCache (R8 merge): every member and kind that no built own file reaches
// (the ixbevo native-language case, the bottom navigation badge, Media3 caption parsing, providers,
// flows and formatters), moved as they stood; only the password confirmation filter (kind 20, test)
// stays in UserNameCache. Stays out of the build.
class UserNameCacheLibraryParts : Consumer<Any>, ReadOnlyProperty<Fragment, ViewDataBinding>, TypefaceCallback, ButtonSize,
    EntryFunction<Any, Any>, Factory<Any>, ValueSource, Provider<Any>, EventListener {

    /**
     * Selects the branch in accept and get, and in the one-argument constructor it selects the
     * kind of target that is created.
     */
    @JvmField
    val type: Int

    /**
     * The methods here only read target, each through a cast to its own expected type.
     */
    @JvmField
    var target: Any?

    constructor(type: Int, flag: Boolean) {
        // The flag argument is not read. target starts null, so any method that casts it fails
        // until it is set.
        this.type = type
        this.target = null
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(type: Int) {
        this.type = type
        // Type 15 gets an AtomicLong at -2 and type 17 an empty HashSet that addIds fills. Every
        // other type gets a MutableStateFlow starting at EmptySearchOutcome, which is the state
        // updateState and getState expect.
        this.target = when (type) {
            15 -> AtomicLong(-2L)
            17 -> HashSet<ProfileSetEntry>()
            else -> MutableStateFlow<SearchOutcome>(EmptySearchOutcome)
        }
    }

    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): ViewDataBinding {
        val fragment = target as Fragment
        // A binding already stored under R.id.data_binding_tag on the target fragment's view is
        // reused. Otherwise the view is bound once, given thisRef's view lifecycle owner and
        // tagged, so later reads return that same binding. requireView throws if the fragment has
        // no view yet.
        return fragment.requireView().getTag(R.id.data_binding_tag) as? ViewDataBinding
            ?: DataBindingUtil.bind<ViewDataBinding>(fragment.requireView())!!.apply {
                setLifecycleOwner(thisRef.viewLifecycleOwner)
                root.setTag(R.id.data_binding_tag, this)
            }
    }

    @Suppress("UNCHECKED_CAST")
    fun addIds(set: List<Int>) {
        // Adds one ProfileSetEntry per id in list order. An empty list leaves the set unchanged.
        val entries = target as HashSet<ProfileSetEntry>
        for (i in set.indices) {
            entries.add(ProfileSetEntry(set[i]))
        }
    }

    @Throws(IOException::class)
    fun appendEntries(buffer: StringBuilder, entries: Iterator<Map.Entry<*, *>>) {
        val formatter = target as ProfileEntryFormatter
        // Writes formatted key=value pairs with formatter.separator only between pairs. For
        // entries a→1 and b→2 the output is formatValue(a)=formatValue(1), the separator, then
        // formatValue(b)=formatValue(2). An empty iterator appends nothing.
        if (entries.hasNext()) {
            var entry = entries.next()
            buffer.append(ProfileEntryFormatter.formatValue(entry.key))
                .append("=")
                .append(ProfileEntryFormatter.formatValue(entry.value))
            while (entries.hasNext()) {
                buffer.append(formatter.separator)
                entry = entries.next()
                buffer.append(ProfileEntryFormatter.formatValue(entry.key))
                    .append("=")
                    .append(ProfileEntryFormatter.formatValue(entry.value))
            }
        }
    }

    /**
     * username チェック
     */
    fun validateName(name: String?): Pair<String, Boolean> {
        val app: Context = target as AppController
        name?.run {
            // The checks run in order: empty, shorter than 3, longer than 20, then pattern, so the
            // first failure decides the message. "ab" gives the minimum error, and a 25-character
            // name gives the maximum error even if all its characters are allowed. Lengths count
            // UTF-16 chars.
            if (length == 0) return Pair(
                app.getString(R.string.signupBasicInfo_error_name_require), false
            )
            if (length < 3) return Pair(
                app.getString(R.string.signupBasicInfo_error_name_min), false
            )
            if (length > 20) return Pair(
                app.getString(R.string.signupBasicInfo_error_name_max), false
            )
            // The whole name must match the character class. "abc!" fails on the '!' and gets the
            // format error, while "ab_c" returns ("success", true).
            return if (this.matches(Regex("^[a-zA-Z0-9-_]+$"))) {
                Pair("success", true)
            } else {
                Pair(
                    app.getString(R.string.signupBasicInfo_error_name_hankakuFormat),
                    false
                )
            }
        }
        // Reached only for a null name, which gets the same message as an empty one.
        return Pair(app.getString(R.string.signupBasicInfo_error_name_require), false)
    }

    override fun accept(value: Any) {
        when (type) {
            // Removes the notification badge. The value is only cast, never read.
            14 -> {
                value as ProfileEditContext
                val homeActivity = target as HomeActivity
                val menuView = homeActivity.binding.bottomNavigation.menuView
                val itemView = menuView.findItemView()
                if (itemView != null) {
                    val icon = itemView.icon
                    // The badge is detached only when both the badge and the icon exist, either
                    // from its custom parent's foreground or from the icon overlay. badgeDrawable
                    // is cleared whenever a badge was set.
                    if (itemView.badgeDrawable != null) {
                        if (icon != null) {
                            itemView.setClipChildren(true)
                            itemView.setClipToPadding(true)
                            val badge = itemView.badgeDrawable
                            if (badge != null) {
                                if (badge.customBadgeParent != null) {
                                    badge.customBadgeParent!!.foreground = null
                                } else {
                                    icon.overlay.remove(badge)
                                }
                            }
                        }
                        itemView.badgeDrawable = null
                    }
                }
                // Runs even when no item view is found, so the entry for R.id.nav_notification is
                // cleared either way.
                menuView.badgeDrawables.put(R.id.nav_notification, null)
            }
            else -> {
                val event = value as ProfileEntity
                // Deletes one native language for the native-language fragment, then reloads the
                // list into the view.
                val fragment = target as NativeLanguageFragment
                (fragment.activity as ProfileEditActivity).isEdited = true
                val presenter = fragment.presenter
                // A null event id becomes 0. Ids are compared after toInt, so only entries with
                // both that id and the event's languageId match.
                val id = event.id ?: 0L
                val languageId = event.languageId.toInt()
                val repository = presenter.repository
                val profile = ProfileCachePref.profile
                // 削除後も母語が1つ以上残る場合のみキャッシュを更新する
                if (profile.user.nativeLanguages.filter { !it.destroy }.size > 1) {
                    val addedLanguage = profile.user.nativeLanguages.firstOrNull {
                        it.id == id.toInt() && it.languageId == languageId && it.isAddedByUser
                    }
                    val savedLanguage = profile.user.nativeLanguages.firstOrNull {
                        it.id == id.toInt() && it.languageId == languageId && !it.isAddedByUser
                    }
                    // A user-added entry is dropped from the list, while an entry not added by the
                    // user is kept and flagged destroy. Example: with A saved and B user-added,
                    // both live, removing B leaves [A] and removing A leaves [A destroyed, B].
                    // With only one live language neither change happens.
                    if (addedLanguage != null) {
                        val user = profile.user
                        user.nativeLanguages = profile.user.nativeLanguages.filterNot {
                            it.id == id.toInt() && it.languageId == addedLanguage.languageId
                        }.toMutableList()
                        ProfileCachePref.putProfile(profile)
                    } else if (savedLanguage != null) {
                        savedLanguage.destroy = true
                        ProfileCachePref.putProfile(profile)
                    }
                }
                // Runs in every case, including when the cached profile was left unchanged.
                presenter.view.showNativeLanguages(repository.loadNativeLanguages())
            }
        }
    }

    override fun apply(o: Any): Any {
        val entry = o as Map.Entry<*, *>
        val mapView = target as MapView
        return MapViewEntry(entry, mapView)
    }

    override fun get(): Any {
        when (type) {
            4 -> {
                // The cast only checks that target is a UserModule; the returned value comes from
                // UserPref.user.
                target as UserModule
                val user = UserPref.user
                Preconditions.checkNotNullFromProvides(user)
                return user
            }
            else -> {
                // Any type other than 4 treats target as a Source whose value is a Context and
                // returns its package name. If the package name is null, it throws
                // NullPointerException with the @Provides message.
                val packageName = ((target as Source<*>).get() as Context).packageName
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return packageName
            }
        }
    }

    override fun onTypefaceRetrieved(typeface: Typeface?) {
        val loader = target as ProfileLoader
        // refresh(false) runs only when updateTypeface returns true.
        if (loader.updateTypeface(typeface)) {
            loader.refresh(false)
        }
    }


    /**
     * 現在の状態より古い版では上書きしない
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(newState: SearchOutcome) {
        val state = target as MutableStateFlow<SearchOutcome>
        // update retries the lambda if the flow changes concurrently, so the rule is applied to
        // the latest state. Failed and Empty states take any new outcome. A Data state yields only
        // to a strictly higher version: a current v3 keeps itself against v3 and takes v4. A Final
        // state is never replaced.
        state.update {
            when (it) {
                is FailedSearchOutcome, EmptySearchOutcome -> newState
                is DataSearchOutcome -> if (newState.version > it.version) newState else it
                is FinalSearchOutcome -> it
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getState(): SearchOutcome {
        val state = target as MutableStateFlow<SearchOutcome>
        return state.value
    }

    override fun getPaddingStart(): Int {
        // Start and end padding both return collapsedPadding, and width and height both return
        // collapsedSize.
        val button = target as ExtendedFloatingActionButton
        return button.collapsedPadding
    }

    override fun getPaddingEnd(): Int {
        val button = target as ExtendedFloatingActionButton
        return button.collapsedPadding
    }

    override fun getWidth(): Int {
        val button = target as ExtendedFloatingActionButton
        return button.collapsedSize
    }

    override fun getHeight(): Int {
        val button = target as ExtendedFloatingActionButton
        return button.collapsedSize
    }


    /**
     * 記述子のバイト列から字幕フォーマットを読み取り、見つからなければ既定のリストを返す
     * @return List<Format>
     */
    @Suppress("UNCHECKED_CAST")
    fun parseCaptions(originalFormat: g0_2): List<Format> {
        // target is the fallback list, returned unchanged when no descriptor starts with 0x86.
        var formats = target as List<Format>
        var data: ParsableByteArray? = ParsableByteArray(originalFormat.q as ByteArray)
        // Each descriptor has two header bytes followed by a body. The first byte is compared with
        // 0x86, and the second is the body length used to find the next descriptor.
        while (data!!.bytesLeft() > 0) {
            val sizeOfAtom = data.readUnsignedByte()
            val type = data.readUnsignedByte()

            // Computed before the body is read, so setPosition below jumps past the body whether
            // or not it was parsed. Example: header bytes 0x86 and 0x0D at positions 0 and 1 put
            // the next descriptor at 15, which fits a count byte plus two 6-byte entries.
            val positionOfNextAtom = data.position + type
            if (sizeOfAtom == 0x86) {
                val captions: MutableList<Format> = ArrayList()
                // The low 5 bits hold the number of caption entries. Each entry is 6 bytes: 3
                // language bytes, a type byte, a flags byte and one skipped byte.
                val numberOfCaptions = data.readUnsignedByte() and 0x1F
                for (i in 0 until numberOfCaptions) {
                    val language = data.readString(3, StandardCharsets.UTF_8)
                    val captionType = data.readUnsignedByte()
                    // The high bit selects CEA-708 with its channel in the low 6 bits; otherwise
                    // the entry is CEA-608 on channel 1. A type byte of 0x85 gives CEA-708 channel
                    // 5, and 0x05 gives CEA-608 channel 1.
                    var cea708 = captionType and 0x80 != 0
                    val mimeType: String
                    val accessibilityInstance: Int
                    if (cea708) {
                        mimeType = MimeTypes.APPLICATION_CEA708
                        accessibilityInstance = captionType and 0x3F
                    } else {
                        mimeType = MimeTypes.APPLICATION_CEA608
                        accessibilityInstance = 1
                    }
                    val flags = data.readUnsignedByte().toByte()
                    var isWideAspectRatio = false
                    data.skipBytes(1)
                    // Only CEA-708 entries read bit 0x40 of flags, which becomes the single
                    // initialization byte 1 or 0. CEA-608 formats get null initialization data.
                    if (cea708) {
                        isWideAspectRatio = flags.toInt() and 0x40 != 0
                    }
                    val initializationData = when {
                        cea708 -> {
                            listOf(if (isWideAspectRatio) byteArrayOf(1.toByte()) else byteArrayOf(0.toByte()))
                        }
                        else -> null
                    }
                    captions.add(
                        Format.Builder()
                            .setSampleMimeType(MimeTypes.normalizeMimeType(mimeType))
                            .setLanguage(language)
                            .setAccessibilityChannel(accessibilityInstance)
                            .setInitializationData(initializationData)
                            .build()
                    )
                }
                // A later 0x86 descriptor replaces the captions of an earlier one rather than
                // adding to them.
                formats = captions
            }
            data.setPosition(positionOfNextAtom)
        }
        return formats
    }

    fun checkSignupError(result: ProfileEditContext? = null, e: HttpException? = null): Pair<String, Boolean> {
        val app: Context = target as AppController
        // A non-null result wins even when an exception is also passed.
        if (result != null) return Pair("", true)
        if (e == null) return Pair("", false)
        // Only HTTP 409 maps to the unique-name message. Any other code gives an empty message and
        // false.
        if (e.code() == 409) {
            return Pair(app.getString(R.string.signupBasicInfo_error_name_unique), false)
        }
        return Pair("", false)
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val button = target as ExtendedFloatingActionButton
        // Square layout params with collapsedSize on each side.
        return ViewGroup.LayoutParams(
            button.collapsedSize,
            button.collapsedSize
        )
    }
}
