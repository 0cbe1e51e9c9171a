package usecase

import app.listeners.NativeLanguageItem
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity

/**
 * A module object of the given [kind] (the coin screens' builders pass 11), or, built over the
 * profile repository, the profile editor's native-language use case: it reads the languages from
 * the cached profile, as AppHelper's study-language use case does.
 */
class ObserverHolder(@JvmField val kind: Int) {

    // -1 is none of the module kinds. The repository is not kept: the cached profile is the source.
    constructor(repository: Any?) : this(-1)

    /**
     * The native languages being edited; entries marked destroy are dropped, a null id stays null.
     */
    fun getLanguages(): MutableList<NativeLanguageItem> {
        val list: MutableList<ProfileLanguageEntity> = ArrayList()
        for (o in ProfileCachePref.cachedProfile.user.nativeLanguages) {
            if (!o.destroy) {
                list.add(o)
            }
        }
        val items: MutableList<NativeLanguageItem> = ArrayList(list.size)
        for (profileLanguageEntity in list) {
            val nativeLanguageItem = NativeLanguageItem()
            val id = profileLanguageEntity.id
            nativeLanguageItem.id = if (id != null) id.toLong() else null
            nativeLanguageItem.languageId = profileLanguageEntity.languageId.toLong()
            nativeLanguageItem.level = profileLanguageEntity.level
            items.add(nativeLanguageItem)
        }
        return items
    }

    /**
     * The language ids of getLanguages, for the selector to leave out.
     */
    fun getSelectedIds(): Array<Int> {
        val list: MutableList<Int> = ArrayList()
        for (nativeLanguageItem in getLanguages()) {
            list.add(nativeLanguageItem.languageId.toInt())
        }
        return list.toTypedArray()
    }
}
