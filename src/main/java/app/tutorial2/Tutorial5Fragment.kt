/*
 * Builds the fifth tutorial page with title 5, slide_04 and its description on the shared
 * TutorialPageBinding. The back button is hidden and gets no listener, while next and the page
 * image get FeedClickHandler codes 8 and 9.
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

class Tutorial5Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than onCreateView, so a view recreated from the back stack
        // does not record the Tutorial5 step again.
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial5)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        val backButton = binding.backButton

        binding.titleText.text = "5"
        binding.pageImage.setImageResource(R.drawable.slide_04)
        binding.messageText.text = getString(R.string.signupTutorial_description_5)
        backButton.hideView()
        binding.nextButton.setOnClickListener(FeedClickHandler(this, 8))
        binding.pageImage.setOnClickListener(FeedClickHandler(this, 9))
        return binding.root
    }
}
