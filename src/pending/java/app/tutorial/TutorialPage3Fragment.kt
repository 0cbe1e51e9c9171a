/*
 * Builds the third tutorial page, logging Tutorial3 and showing page 3 with slide_03, its
 * description and the back button. Next and image go to TutorialClickListener with codes 0 and 1.
 * Back stays on ClickHandler with code 7.
 */
package app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import databinding.TutorialPageBinding
import executors.show
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import handlers.ClickHandler

class TutorialPage3Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logged on every view creation, not once per fragment.
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial3)

        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        with(binding) {

            pageNumber.text = "3"
            image.setImageResource(R.drawable.slide_03)
            description.text = getString(R.string.signupTutorial_description_3)
            tutorialBack.show()
            next.setOnClickListener(TutorialClickListener(this@TutorialPage3Fragment, 0))
            image.setOnClickListener(TutorialClickListener(this@TutorialPage3Fragment, 1))
            tutorialBack.setOnClickListener(ClickHandler(this@TutorialPage3Fragment, 7))
        }

        return binding.root

    }
}
