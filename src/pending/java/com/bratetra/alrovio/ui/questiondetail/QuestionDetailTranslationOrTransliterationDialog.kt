/*
 * Shows a bottom sheet with a translation row and a transliteration row for a question or an
 * answer. A tap sends the stored id and a MODE of TRANSLATION or TRANSLITERATION to the target
 * fragment's onActivityResult, then dismisses the sheet. newInstance packs the id, the detected
 * language id and the translation type into the arguments, and onViewCreated reads them back to
 * label and wire the rows. show returns early while a fragment with the same tag is found.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.j_2

import com.google.android.material.bottomsheet.a_2
import com.google.android.material.bottomsheet.b_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.TranslationType
import com.bratetra.alrovio.databinding.DialogBottomSheetTranslationOrTransliterationBinding
import com.bratetra.alrovio.log.data.funnel.PremiumFunnelLogs

class QuestionDetailTranslationOrTransliterationDialog : b_2() {
    private lateinit var binding: DialogBottomSheetTranslationOrTransliterationBinding

    companion object {
        private const val TAG = "QuestionDetailTranslationOrTransliterationDialog"

        const val ID = "id"
        const val MODE = "mode"
        const val TRANSLATION_TYPE = "translationType"
        private const val DETECTED_LANGUAGE_ID = "detectedLanguageId"

        const val TRANSLATION = 0
        const val TRANSLITERATION = 1

        /**
         * Meant for callers to use as targetRequestCode. This class passes targetRequestCode
         * through and never compares it with these values.
         */
        const val REQUEST_CODE_QUESTION = 4001
        const val REQUEST_CODE_ANSWER = 4002

        /**
         * The type is stored as its ordinal int, and onViewCreated hands that int to
         * TranslationType.of to get the type back.
         */
        fun newInstance(id: Long, languageId: Long, type: TranslationType) =
            QuestionDetailTranslationOrTransliterationDialog().apply {
                arguments = Bundle().apply {
                    putLong(ID, id)
                    putLong(DETECTED_LANGUAGE_ID, languageId)
                    putInt(TRANSLATION_TYPE, type.ordinal)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return a_2(requireContext(), 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with a null parent and no attach, because the fragment attaches the returned
        // root itself.
        binding = DialogBottomSheetTranslationOrTransliterationBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            binding.transliteration.apply {
                val detectedLanguageId = requireArguments().getLong(DETECTED_LANGUAGE_ID)
                // Language ids other than 45, 51, 82, 102 and 103 match no branch, so the row
                // keeps its layout text.
                when (detectedLanguageId) {
                    45L -> {
                        setText(R.string.question_detail_show_romaji_or_hiragana)
                    }
                    51L -> {
                        setText(R.string.question_detail_show_romaji)
                    }
                    82L,
                    102L,
                    103L -> {
                        setText(R.string.question_detail_show_pinyin)
                    }
                }
                // The listener is set for every language id, so the transliteration row always
                // answers with TRANSLITERATION.
                setOnClickListener {
                    Intent().apply {
                        putExtra(ID, requireArguments().getLong(ID))
                        putExtra(MODE, TRANSLITERATION)
                    }.let { intent ->
                        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                        dismiss()
                    }
                }
            }
            binding.translation.apply {
                val translationType = TranslationType.of(requireArguments().getInt(TRANSLATION_TYPE))
                when (translationType) {
                    TranslationType.QUESTION -> {
                        setText(R.string.translated_question_by_google)
                    }
                    TranslationType.ANSWER -> {
                        setText(R.string.translated_answer_by_google)
                    }
                    else -> {
                        // For any other type the impression is logged here and return leaves
                        // onViewCreated. The translation row then gets no label or listener, and
                        // the closing log call is skipped, so each path logs exactly once.
                        PremiumFunnelLogs.sendImpression("transliteration")
                        return
                    }
                }
                setOnClickListener {
                    Intent().apply {
                        putExtra(ID, requireArguments().getLong(ID))
                        putExtra(MODE, TRANSLATION)
                    }.let { intent ->
                        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                        dismiss()
                    }
                }
            }
        }
        // Reached only when the type is QUESTION or ANSWER.
        PremiumFunnelLogs.sendImpression("transliteration")
    }

    fun show(manager: j_2) {
        // A non-null result for TAG makes show return, so a second request does not stack another
        // sheet.
        if (manager.J(TAG) != null) {
            return
        }
        super.show(manager, TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
