/*
 * Builds the first tutorial page. It logs the Tutorial1 funnel step, inflates the shared
 * TutorialPageBinding and fills its title, image and message. It hides the back button and gives
 * no listener to it, and the next button and page image share FeedClickHandler code 3, so both
 * react alike.
 */
package app.tutorial2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.TutorialPageBinding
import app.unfolded.feed.FeedClickHandler
import com.bratetra.alrovio.R
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import executors.hideView

class Tutorial1Fragment : Fragment() {

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: TutorialPageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial1)
        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        binding.titleText.text = "1"
        binding.pageImage.setImageResource(R.drawable.slide_01)
        binding.messageText.text = getString(R.string.signupTutorial_description_1)
        binding.backButton.hideView()
        binding.nextButton.setOnClickListener(FeedClickHandler(this, 3))
        binding.pageImage.setOnClickListener(FeedClickHandler(this, 3))
        return binding.root
    }
}
