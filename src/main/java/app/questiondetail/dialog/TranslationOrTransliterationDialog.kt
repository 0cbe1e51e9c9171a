/*
 * Shows a bottom sheet with two toggles, a reading toggle and a translation toggle. Their labels
 * come from the "detectedLanguageId" and "translationType" arguments, and taps go to
 * FragmentResultClickListener with kinds 0 and 1. showOnce skips showing when a fragment with the
 * sheet's tag already exists.
 */
package app.questiondetail.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.funnel.FunnelTracker
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import databinding.DialogTranslationBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import sheet.SheetDialogFragment
import translate.TranslationSource

class TranslationOrTransliterationDialog : SheetDialogFragment() {

    private lateinit var binding: DialogTranslationBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Edge-to-edge follows the theme's enableEdgeToEdge attribute and defaults to off; the
        // sheet dialog reads that attribute itself when it is built.
        return BottomSheetDialog(
            requireContext(),
            0,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_bottom_sheet_translation_or_transliteration,
            null,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.romajiToggle.apply {
            // Language ids that offer a romanized or phonetic reading
            when (requireArguments().getLong("detectedLanguageId")) {
                // Ids outside these cases keep the layout's own text, and the click listener is
                // still set.
                45L -> this.setText(R.string.question_detail_show_romaji_or_hiragana)
                51L -> this.setText(R.string.question_detail_show_romaji)
                82L, 102L, 103L -> this.setText(R.string.question_detail_show_pinyin)
            }
            this.setOnClickListener(FragmentResultClickListener(this@TranslationOrTransliterationDialog, 0))
        }
        binding.translationToggle.apply {
            val translationType = requireArguments().getInt("translationType")
            // The argument is matched by ordinal, and an unknown ordinal gives null.
            val source = TranslationSource.values().firstOrNull { it.ordinal == translationType }
            when (source) {
                TranslationSource.QUESTION -> this.setText(R.string.translated_question_by_google)
                TranslationSource.ANSWER -> this.setText(R.string.translated_answer_by_google)
                else -> {
                    // The return leaves onViewCreated, so the translation toggle gets no listener
                    // and the log below is skipped. Either way the prompt is logged exactly once.
                    FunnelTracker.logPremiumPrompt("transliteration")
                    return
                }
            }
            this.setOnClickListener(FragmentResultClickListener(this@TranslationOrTransliterationDialog, 1))
        }
        FunnelTracker.logPremiumPrompt("transliteration")
    }

    fun showOnce(manager: FragmentManager) {
        // With a fragment already registered under the tag, the call does nothing.
        if (manager.findFragmentByTag("QuestionDetailTranslationOrTransliterationDialog") != null) return
        super.show(manager, "QuestionDetailTranslationOrTransliterationDialog")
    }
}
