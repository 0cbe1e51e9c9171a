package app.state.restore

import app.coin.gift.GiftSelectionDialog
import app.events.EventBusPoster
import app.profileedit.NativeLanguage
import javax.inject.Provider
import app.util.AppHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity

/**
 * Provides the application controller (the diamond screen's dependency), the gift dialog of an answer
 * and the cached profile's study languages. The parts that only library code reaches stand in
 * DependencyProviderLibraryParts.kt.
 */
class DependencyProvider : Provider<Any> {
    @JvmField
    val variant: Int

    /**
     * The variant selects what get() returns: the app controller (variants 2 and 9, which no own
     * file passes, stand in DependencyProviderLibraryParts.kt).
     */
    constructor(variant: Int) {
        this.variant = variant
    }

    constructor(source: Any?, variant: Int) {
        this.variant = variant
    }

    /**
     * Maps the study languages of the cached profile that are not marked as destroyed.
     */
    fun getStudyLanguages(): MutableList<NativeLanguage> {
        val studyLanguages = ProfileCachePref.profile.user.studyLanguages
        val list = ArrayList<ProfileLanguageEntity>()
        // Entries flagged destroy are dropped first, so removed languages never reach the result.
        for (entity in studyLanguages) {
            if (!entity.destroy) {
                list.add(entity)
            }
        }
        val result = ArrayList<NativeLanguage>(list.size)
        for (entity in list) {
            val language = NativeLanguage()
            val id = entity.id
            // A null id stays null, since it marks a language not yet saved.
            language.id = id?.toLong()
            language.languageId = entity.languageId.toLong()
            language.level = entity.level
            entity.isNative
            entity.destroy
            result.add(language)
        }
        return result.toMutableList()
    }

    /**
     * Order follows getStudyLanguages(); an empty profile list gives an empty array.
     */
    fun getIxbeVoIds(): Array<Int> {
        val list = ArrayList<Int>()
        val iterator = getStudyLanguages().iterator()
        while (iterator.hasNext()) {
            list.add(iterator.next().languageId.toInt())
        }
        return list.toTypedArray()
    }

    override fun get(): Any {
        return when (variant) {
            // The app controller (the diamond screen passes 26).
            else -> {
                val controller = AppController.instance
                AppHelper.checkProvidesReturn(controller)
                controller
            }
        }
    }

    /**
     * Restores a destroyed study language with the given id, or changes the language of an
     * existing one. Returns an empty profile when neither is found.
     */
    fun updateIxbeVo(languageId: Int, addedLanguageId: Int, id: Long): ProfileCacheEntity {
        val profile = ProfileCachePref.profile
        // A destroyed entry with the id wins over a live one, so restoring takes precedence over
        // changing the language.
        val destroyed = profile.user.studyLanguages.firstOrNull { it.id == id.toInt() && it.destroy }
        val existing = profile.user.studyLanguages.firstOrNull { it.id == id.toInt() && !it.destroy }
        val added = profile.user.studyLanguages.firstOrNull {
            it.id == null && !it.destroy && it.languageId == addedLanguageId
        }
        if (destroyed != null) {
            destroyed.destroy = false
            ProfileCachePref.putProfile(profile)
            return profile
        }
        if (existing != null) {
            existing.languageId = languageId
            ProfileCachePref.putProfile(profile)
            return profile
        }
        // The stored profile is left untouched when nothing matches; the empty entity is not
        // saved.
        return ProfileCacheEntity()
    }

    companion object {
        /**
         * Creates the gift dialog for an answer; bit 8 of [mask] drops [source].
         */
        @JvmStatic
        fun createAnswerFragment(answerId: Long?, source: String?, mask: Int): GiftSelectionDialog {
            // Example: mask 8 or 9 drops the source, mask 1 keeps it.
            val argSource = if ((mask and 8) != 0) null else source
            val dialog = GiftSelectionDialog()
            val bundle = EventBusPoster.createBundle("arg_gift_type", "answer")
            // answerId must be non-null; a null throws NullPointerException before the dialog gets
            // any arguments.
            bundle.putLong("arg_answer_id", answerId!!)
            if (argSource != null) {
                bundle.putString("arg_source", argSource)
            }
            dialog.arguments = bundle
            return dialog
        }

    }
}
