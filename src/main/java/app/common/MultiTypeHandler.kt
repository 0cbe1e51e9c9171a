/*
 * Acts as an RxJava consumer, a javax.inject provider and a Picasso callback in one class, with
 * the behaviour chosen by `kind` and the `delegate` cast to whatever type that branch needs. As a
 * consumer, kind 1 removes a chosen native language from the cached profile and refreshes the
 * fragment's list, while kind 4 only marks the profile edit activity as edited. As a provider,
 * kinds 5 and 12 wrap the object supplied by the delegate provider. As an image callback, a
 * successful load starts the detail screen's enter animation.
 */
package app.common

import api.ApiService
import app.coin.ApiClientHolder
import app.listeners.NativeLanguageItem
import usecase.ObserverHolder
import app.profile.language.NativeLanguageFragment
import app.profile.ui.SelfIntroduceFragment
import app.purchase.LanguageViewModel
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import okhttp3.OkHttpClient

class MultiTypeHandler : io.reactivex.rxjava3.functions.Consumer<Any>, javax.inject.Provider<Any>, com.squareup.picasso.Callback {

    val kind: Int
    val delegate: Any

    /**
     * The delegate must suit every branch reached for this kind, or a ClassCastException is thrown
     * at call time.
     */
    constructor(delegate: Any, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kinds 1 and 4 update the profile edit screen.
     */
    override fun accept(value: Any) {
        when (kind) {
            1 -> {
                val it = value as NativeLanguageItem
                val fragment = delegate as NativeLanguageFragment
                (fragment.activity as ProfileEditActivity).isEdited = true
                val presenter = fragment.presenter
                // A null id becomes 0, so it can then match only entries whose id is 0.
                val userId = it.id ?: 0L
                val nativeLanguageId = it.languageId.toInt()
                val repository = presenter.first as ObserverHolder
                val profile = ProfileCachePref.cachedProfile
                val nativeLanguages = profile.user.nativeLanguages.filterNot { nativeLanguage -> nativeLanguage.destroy }
                // Only languages not already marked destroyed are counted, so nothing is removed
                // when just one remains; the list is still refreshed below.
                if (nativeLanguages.size > 1) {
                    val nativeLanguage =
                        profile.user.nativeLanguages.find {
                            it.id == userId.toInt() && it.languageId == nativeLanguageId && it.isAddedByUser
                        }
                    val nativeUserLanguage =
                        profile.user.nativeLanguages.find {
                            it.id == userId.toInt() && it.languageId == nativeLanguageId && !it.isAddedByUser
                        }
                    // A user-added match is dropped from the list, while a match not added by the
                    // user stays but is flagged destroy; both paths save the profile.
                    if (nativeLanguage != null) {
                        // This drops every entry with that id and languageId, including any entry
                        // not added by the user.
                        profile.user.nativeLanguages =
                            profile.user.nativeLanguages
                                .filterNot { nativeLang ->
                                    nativeLang.id == userId.toInt() &&
                                        nativeLang.languageId == nativeLanguage.languageId
                                }.toMutableList()
                        ProfileCachePref.putProfile(profile)
                    } else if (nativeUserLanguage != null) {
                        nativeUserLanguage.destroy = true
                        ProfileCachePref.putProfile(profile)
                    }
                }
                (presenter.second as NativeLanguageFragment).setNativeLanguages(repository.getLanguages())
            }
            4 -> {
                ((delegate as SelfIntroduceFragment).activity as ProfileEditActivity).isEdited = true
            }
        }
    }

    override fun onSuccess() {
        val activity = delegate as ImageDetailActivity
        // Skips the animation when the image loads after the activity has begun closing.
        if (activity.isFinishing)
            return
        ImageDetailActivity.startEnterAnimation(activity)
    }

    override fun get(): Any {
        return when (kind) {
            5 -> {
                // Each call builds a new instance from the client the delegate provider returns at
                // that moment.
                LanguageViewModel((delegate as javax.inject.Provider<*>).get() as OkHttpClient)
            }
            12 -> {
                val apiClient = (delegate as javax.inject.Provider<*>).get() as ApiService
                ApiClientHolder().apply {
                    this.apiClient = apiClient
                }
            }
            // The (ObserverHolder, TaskHolder) form's mail-settings provider, which only the stays-out
            // NotificationSettingFragment builds, stands in MultiTypeHandlerLibraryParts.kt.
            else -> throw IllegalArgumentException("MultiTypeHandler has no provider kind $kind")
        }
    }

    /**
     * Load failures are ignored, so no enter animation starts.
     */
    override fun onError(e: Exception) {
    }

}
