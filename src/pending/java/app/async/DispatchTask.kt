package app.async

import callbacks.ListenerBox
import com.bratetra.alrovio.data.entity.LanguageEntity
import languageselect.LanguageSelectFragment

/**
 * Runs one of several small actions on two captured values; [kind] selects the action.
 */
class DispatchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            14 -> {
                val box = first as ListenerBox
                val language = second as LanguageEntity
                val fragment = box.listener as LanguageSelectFragment
                fragment.presenter().selectLanguage(language)
                Unit
            }
            // The other kinds, which no own file passes, stand in DispatchTaskLibraryParts.kt.
            else -> throw IllegalArgumentException("DispatchTask has no case $kind")
        }
    }
}
