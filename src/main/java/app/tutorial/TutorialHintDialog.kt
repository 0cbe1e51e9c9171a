/*
 * Builds the signup tutorial's hint dialog as an AlertDialog whose view is a data-bound layout
 * with three hint lines and an OK button. Each hint string is read from resources and given the
 * same leading marker. The button's click is handed to a ButtonClickListener built with this
 * fragment.
 */
package app.tutorial

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.bookmark.ButtonClickListener
import com.bratetra.alrovio.R
import databinding.DialogQuestionTutorialHintBinding
import androidx.databinding.DataBindingUtil

class TutorialHintDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val build = AlertDialog.Builder(activity)
        // The layout is inflated with a null parent and no attach because the AlertDialog, not a
        // container, takes the root view through setView.
        val binding: DialogQuestionTutorialHintBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_question_tutorial_hint,
                null,
                false
            )
        build.setView(binding.root)


        binding.hint1Text.text =
            "\u30fb " + requireContext().getString(R.string.signupTutorial_hint_1);
        binding.hint2Text.text =
            "\u30fb " + requireContext().getString(R.string.signupTutorial_hint_2);
        binding.hint3Text.text =
            "\u30fb " + requireContext().getString(R.string.signupTutorial_hint_3);

        binding.okButton.setOnClickListener(ButtonClickListener(this, 4))

        return build.create()
    }


}
