/*
 * Shows the third tutorial page and sends taps on its whole root view or its next button to a
 * single callback on the host. Unlike the first two pages, the listener comes from a
 * Tutorial2ActivityV3 host. Here the binding root, not a content container, is the fragment's
 * view.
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
import com.bratetra.alrovio.databinding.FragmentTutorial3V3Binding
import com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial2ActivityV3

class Tutorial3FragmentV3 : Fragment() {

    private lateinit var binding: FragmentTutorial3V3Binding

    private var onTutorial3NextButtonClickListener: OnTutorial3NextButtonClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null for any other host, so taps are then ignored. The assignment compiles, so
        // Tutorial2ActivityV3 implements OnTutorial3NextButtonClickListener.
        onTutorial3NextButtonClickListener = context as? Tutorial2ActivityV3
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_3_v3, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the page advances, the same as pressing the next button.
        binding.root.setOnClickListener {
            onTutorial3NextButtonClickListener?.onClickTutorial3NextButton()
        }

        binding.tutorialNext.setOnClickListener {
            onTutorial3NextButtonClickListener?.onClickTutorial3NextButton()
        }
    }

    interface OnTutorial3NextButtonClickListener {
        fun onClickTutorial3NextButton()
    }

    companion object {
        fun newInstance(): Tutorial3FragmentV3 {
            return Tutorial3FragmentV3()
        }
    }
}
