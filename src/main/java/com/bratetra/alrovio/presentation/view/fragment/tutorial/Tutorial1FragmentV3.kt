/*
 * Shows the first tutorial page and sends taps on its content area or next button to the host
 * activity through a one-method callback. onAttach takes the host as the listener only when it is
 * a Tutorial1ActivityV3. onCreateView sets the binding, and onViewCreated then wires the clicks.
 * The binding must therefore exist before any click or any rootView call.
 */
package com.bratetra.alrovio.presentation.view.fragment.tutorial

import android.content.Context
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.FragmentTutorial1V3Binding
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial1ActivityV3

class Tutorial1FragmentV3 : Fragment() {

    interface OnTutorial1NextButtonClickListener {
        fun onClickTutorial1NextButton()
    }

    private lateinit var binding: FragmentTutorial1V3Binding

    /**
     * Stays null for any other host, and the safe calls below then make taps do nothing.
     */
    private var onTutorial1NextButtonClickListener: OnTutorial1NextButtonClickListener? = null // for Tutorial Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Tutorial1ActivityV3) {
            onTutorial1NextButtonClickListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_1_v3, container, false)
        binding.tutorialBack.invisible()
        // The content container, not the binding root, becomes the fragment's view, and rootView
        // returns this same view.
        return binding.contentContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the content advances, just like the next button.
        binding.contentContainer.setOnClickListener {
            onTutorial1NextButtonClickListener?.onClickTutorial1NextButton()
        }
        binding.tutorialNext.setOnClickListener {
            onTutorial1NextButtonClickListener?.onClickTutorial1NextButton()
        }
    }

    /**
     * Throws if called before onCreateView has set the binding.
     */
    fun rootView(): View = binding.contentContainer

    companion object {

        fun newInstance(): Tutorial1FragmentV3 {
            return Tutorial1FragmentV3()
        }
    }
}
