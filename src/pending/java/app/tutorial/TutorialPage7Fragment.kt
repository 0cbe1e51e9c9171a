/*
 * Builds the seventh tutorial page. It logs Tutorial7, shows page 7 with slide_06 and its
 * description, and shows back. Next, image and back use ClickHandler codes 13, 14 and 15.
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

class TutorialPage7Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logged on each view creation, so this repeats whenever the page's view is rebuilt.
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial7)

        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        with(binding) {
            pageNumber.text = "7"
            image.setImageResource(R.drawable.slide_06)
            description.text = getString(R.string.signupTutorial_description_7)
            tutorialBack.show()
            next.setOnClickListener(ClickHandler(this@TutorialPage7Fragment, 13))
            image.setOnClickListener(ClickHandler(this@TutorialPage7Fragment, 14))
            tutorialBack.setOnClickListener(ClickHandler(this@TutorialPage7Fragment, 15))
        }

        return binding.root
    }
}
