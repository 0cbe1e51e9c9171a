/*
 * Shows a dialog that cannot be cancelled at the end of the tutorial answering step and starts the
 * next tutorial sequence. onAttach keeps the host activity as listener when it implements the
 * interface. onCreateDialog builds an untitled dialog, and onCreateView inflates the layout into
 * binding. onViewCreated then logs an analytics event and wires the single button. Its click saves
 * tutorial progress, opens Tutorial2ActivityV3 with a slide-up animation and only then notifies
 * the listener.
 */
package com.bratetra.alrovio.presentation.view.dialog

import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.DialogFinishAnsweringTutorialV3Binding
import com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial2ActivityV3
import com.bratetra.alrovio.util.PreferencesManager

class TutorialAnsweringFinishDialogV3 : DialogFragment() {

    /**
     * Set in onCreateView, which must run before onViewCreated reads it.
     */
    private lateinit var binding: DialogFinishAnsweringTutorialV3Binding
    private var onTutorialAnswerFinishListener: OnTutorialAnswerFinishListener? = null
    interface OnTutorialAnswerFinishListener {
        fun onAnsweringFinish()
    }

    companion object {
        fun newInstance(): TutorialAnsweringFinishDialogV3 {
            return TutorialAnsweringFinishDialogV3()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that listens gets finish callbacks; under any other host the
        // listener stays null and the finish call is skipped.
        if (context is OnTutorialAnswerFinishListener) {
            onTutorialAnswerFinishListener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        // requestFeature has to run before the dialog gets content, which the fragment adds later
        // from onCreateView.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Outside taps and the back key are both blocked, so the button is the only way forward.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_finish_answering_tutorial_v3, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent each time the view is created, so a recreated dialog logs the event again.
        FirebaseEvent.sendEvent("tutorial_v3_4")
        binding.tutorialNext.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Progress is saved before the next activity starts.
                PreferencesManager.setPassedTutorial(1)
                startActivity(Tutorial2ActivityV3.startTutorialSequence2(requireActivity()))
                // Called right after startActivity so the animation applies to that transition.
                requireActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.abc_fade_out)
                onTutorialAnswerFinishListener?.onAnsweringFinish()
            }
        })
    }
}
