/*
 * Shows a bottom sheet that offers a choice between translation and transliteration.
 * onCreateDialog builds the dialog and copies the theme's enableEdgeToEdge attribute onto it.
 * onViewCreated picks the subtitle text from the detected language id and the title text from the
 * translation type, and attaches a click listener to each. showSafely refuses to show a second
 * sheet while one with its tag is already in the manager.
 */
package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.binding.HeaderBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import bottomsheet.BottomSheetDialogImpl
import com.bratetra.alrovio.R
import logging.EventLogger
import app.country.ContentKind

class TranslationOrTransliterationDialog : BottomSheetDialogFragment() {

    lateinit var binding: HeaderBaseBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialogImpl(requireContext(), 0)
        // The typed array must be recycled after use; a theme without the attribute yields false.
        val attributes = dialog.context.theme.obtainStyledAttributes(intArrayOf(R.attr.enableEdgeToEdge))
        dialog.edgeToEdgeEnabled = attributes.getBoolean(0, false)
        attributes.recycle()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_bottom_sheet_translation_or_transliteration,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ids 45, 51, and any of 82, 102 and 103 each select a subtitle string; any other id,
        // including a missing key read as 0, keeps the layout's own subtitle text, but the
        // listener is attached regardless.
        if (requireArguments().getLong("detectedLanguageId") == 45L) {
            binding.subtitleText.setText(R.string.question_detail_show_romaji_or_hiragana)
        } else if (requireArguments().getLong("detectedLanguageId") == 51L) {
            binding.subtitleText.setText(R.string.question_detail_show_romaji)
        } else if (requireArguments().getLong("detectedLanguageId") == 82L ||
            requireArguments().getLong("detectedLanguageId") == 102L ||
            requireArguments().getLong("detectedLanguageId") == 103L
        ) {
            binding.subtitleText.setText(R.string.question_detail_show_pinyin)
        }

        binding.subtitleText.setOnClickListener(FragmentResultClickListener(this, 0))

        val translationType = requireArguments().getInt("translationType")
        // The type is matched against enum ordinals, so a missing key (read as 0) selects the
        // first constant. An out-of-range value gives null and takes the else branch, which logs
        // and returns before the title text and its listener are set.
        val contentKind = ContentKind.values().firstOrNull { it.ordinal == translationType }
        val text = when (contentKind) {
            ContentKind.QUESTION -> R.string.translated_question_by_google
            ContentKind.ANSWER -> R.string.translated_answer_by_google
            else -> {
                EventLogger.log(6, "transliteration", null)
                return
            }
        }
        binding.titleText.setText(text)
        binding.titleText.setOnClickListener(FragmentResultClickListener(this, 1))

        EventLogger.log(6, "transliteration", null)
    }

    fun showSafely(fragmentManager: FragmentManager) {
        // Returns without showing if the manager already holds a fragment under this tag.
        if (fragmentManager.findFragmentByTag("QuestionDetailTranslationOrTransliterationDialog") != null) {
            return
        }
        super.show(fragmentManager, "QuestionDetailTranslationOrTransliterationDialog")
    }
}
