/*
 * Builds the third tutorial page. It logs the Tutorial3 funnel step, fills the shared
 * TutorialPageBinding with title 3, slide_03 and its description, and shows the back button.
 */
package app.tutorial2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.TutorialPageBinding
import app.tutorial.TutorialClickListener
import app.unfolded.feed.FeedClickHandler
import com.bratetra.alrovio.R
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import executors.showView

class Tutorial3Fragment : Fragment() {

    /**
     * Assigned in onCreateView before any of its views are touched.
     */
    private lateinit var binding: TutorialPageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial3)
        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        val backButton = binding.backButton

        binding.titleText.text = "3"
        binding.pageImage.setImageResource(R.drawable.slide_03)
        binding.messageText.text = getString(R.string.signupTutorial_description_3)
        backButton.showView()
        // Next and the page image use TutorialClickListener codes 0 and 1 instead of
        // FeedClickHandler, which on this page handles only back, with code 7.
        binding.nextButton.setOnClickListener(TutorialClickListener(this, 0))
        binding.pageImage.setOnClickListener(TutorialClickListener(this, 1))
        binding.backButton.setOnClickListener(FeedClickHandler(this, 7))
        return binding.root
    }
}
