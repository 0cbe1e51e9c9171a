/*
 * Builds the fifth tutorial page: page number 5, slide_04, the fifth description and a hidden back
 * button. Next and image use ClickHandler codes 8 and 9.
 */
package app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import databinding.TutorialPageBinding
import executors.hide
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import handlers.ClickHandler

class TutorialPage5Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the other pages, the funnel screen is logged in onCreate, once per fragment
        // instance, so recreating only the view does not log Tutorial5 again.
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial5)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        with(binding) {
            pageNumber.text = "5"
            image.setImageResource(R.drawable.slide_04)
            description.text = getString(R.string.signupTutorial_description_5)
            tutorialBack.hide()
            next.setOnClickListener(ClickHandler(this@TutorialPage5Fragment, 8))
            image.setOnClickListener(ClickHandler(this@TutorialPage5Fragment, 9))
        }

        return binding.root
    }
}
