/*
 * Wraps two API calls, reads and edits the native languages held in the cached profile, and builds
 * the intent that opens ProfileEditActivity. Both API calls subscribe on the IO scheduler. The
 * language getters and updateNativeLanguage read ProfileCachePref.cachedProfile on every use.
 * Edits change entries in that profile and then save the whole profile back with
 * ProfileCachePref.putProfile.
 */
package app.chooser

import android.content.Context
import android.content.Intent
import app.listeners.NativeLanguageItem
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody

class Tag {

    /**
     * The poll results' use case: the voters of the question's choices by keyword, fetched on the
     * IO scheduler.
     */
    fun getChooserList(question: QuestionEntity): Single<ChooserListResponseEntity> =
        AppController.instance.applicationComponent.getNewApiClient().getChooserList(question.id)
            .subscribeOn(Schedulers.io())

    /**
     * Deletes the question's choice [choiceId] on the IO scheduler.
     */
    fun delete(questionId: Long, choiceId: Long): Single<ResponseBody> =
        AppController.instance.applicationComponent.getNewApiClient().deleteChoice(questionId, choiceId)
            .subscribeOn(Schedulers.io())

    /**
     * This is rebuilt from the cached profile on each read. Entries with destroy set are dropped,
     * so three cached languages with one marked destroy give two items. Each item copies the id (a
     * null id stays null), the languageId and the level.
     */
    val nativeLanguageItems: MutableList<NativeLanguageItem>
        get() = ProfileCachePref.cachedProfile.user.nativeLanguages.filterNot { nativeLanguage ->
            nativeLanguage.destroy
        }.map { nativeLanguage ->
            NativeLanguageItem().also { mutableNativeLanguage ->
                with(mutableNativeLanguage) {
                    id = nativeLanguage.id?.toLong()
                    languageId = nativeLanguage.languageId.toLong()
                    level = nativeLanguage.level
                    nativeLanguage.isNative
                    nativeLanguage.destroy
                }
            }
        }.toMutableList()

    /**
     * The ids come in the same order as nativeLanguageItems, and each access reads the cached
     * profile again through that getter.
     */
    val nativeLanguageIds: Array<Int>
        get() {
            return ArrayList<Int>().apply {
                nativeLanguageItems.forEach {
                    add(it.languageId.toInt())
                }
            }.toTypedArray()
        }

    /**
     * Entries are matched by an id equal to languageId converted to Int. The method returns the
     * profile instance it read, and saves it only when a matching entry is found.
     */
    fun updateNativeLanguage(language: Int, languageFrom: Int, languageId: Long): ProfileCacheEntity {
        val profile = ProfileCachePref.cachedProfile

        // Holds the first entry with this id that is marked destroy, or null.
        val removeItemIndex = profile.user.nativeLanguages.firstOrNull { nativeLanguage ->
            nativeLanguage.id == languageId.toInt() && nativeLanguage.destroy
        }

        // Holds the first entry with the same id that is not marked destroy. It is only used when
        // no marked entry exists.
        val updateItemIndex = profile.user.nativeLanguages.firstOrNull { nativeLanguage ->
            nativeLanguage.id == languageId.toInt() && nativeLanguage.destroy.not()
        }

        val index = profile.user.nativeLanguages.firstOrNull { nativeLanguage ->
            nativeLanguage.id == null && nativeLanguage.destroy.not() && nativeLanguage.languageId == languageFrom
        }

        // With a null argument nothing is changed or saved. Otherwise it clears destroy and writes
        // the whole profile back.
        fun removeItemFromList(removeItemIndex: ProfileLanguageEntity?) =
            removeItemIndex?.apply {
                destroy = false
                ProfileCachePref.putProfile(profile)
            }

        // Example: an entry with id 7 and languageId 3, called with language 5 and languageId 7,
        // ends up with languageId 5 and the profile is stored. A null argument does nothing.
        fun updateItemInfo(updateItemIndex: ProfileLanguageEntity?) = updateItemIndex?.apply {
            updateItemIndex.languageId = language
            ProfileCachePref.putProfile(profile)
        }

        // A language marked for removal is restored; otherwise the existing one is changed.
        if (removeItemIndex != null) {
            removeItemFromList(removeItemIndex)
            // Returning here skips the languageId change, so a restored entry keeps its old
            // language.
            return profile
        }
        updateItemInfo(updateItemIndex)

        return profile
    }

    companion object {

        /**
         * JvmStatic lets Java code call this as Tag.createProfileEditIntent without going through
         * Companion.
         */
        @JvmStatic
        fun createProfileEditIntent(context: Context, openFrom: String, isFromProfileFragment: Boolean): Intent {
            val intent = Intent(context, ProfileEditActivity::class.java)
            intent.putExtra("isFromProfileFragment", isFromProfileFragment)
            intent.putExtra("open_from", openFrom)
            // Assigning flags replaces any flags already on the intent instead of adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            return intent
        }
    }
}
