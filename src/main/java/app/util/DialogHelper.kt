package app.util

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Locale

/**
 * Static helpers: showing dialog fragments, argument bundles, the support-page locale, and the
 * argument and state checks that the decoders and holders use.
 */
object DialogHelper {

    /** Shows the dialog in the fragment manager under the tag. */
    @JvmStatic
    fun show(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) {
        dialog.show(fragmentManager, tag)
    }

    @JvmStatic
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) {
        dialog.show(fragmentManager, tag)
    }

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /**
     * The locale whose support pages are shown: Japan for exactly Japan or Japanese, English for
     * every other locale.
     */
    @JvmStatic
    fun normalizeLocale(locale: Locale?): Locale =
        if (locale == Locale.JAPAN || locale == Locale.JAPANESE) Locale.JAPAN else Locale.ENGLISH

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
