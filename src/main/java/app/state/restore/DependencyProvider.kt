package app.state.restore

import coin.gift.GiftSelectionDialog
import androidx.core.os.bundleOf
import javax.inject.Provider
import app.util.AppHelper
import com.bratetra.alrovio.AppController

/**
 * Provides the application controller (the diamond screen's dependency) and the gift dialog of an
 * answer. The parts that only library code reaches, and another version's study-language members that
 * no built file reaches, stand in DependencyProviderLibraryParts.kt.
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

    companion object {
        /**
         * Creates the gift dialog for an answer; bit 8 of [mask] drops [source].
         */
        @JvmStatic
        internal fun createAnswerFragment(answerId: Long?, source: String?, mask: Int): GiftSelectionDialog {
            // Example: mask 8 or 9 drops the source, mask 1 keeps it.
            val argSource = if ((mask and 8) != 0) null else source
            val dialog = GiftSelectionDialog()
            val bundle = bundleOf("arg_gift_type" to "answer")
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
