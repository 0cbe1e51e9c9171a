/*
 * Builds the eighth tutorial page with title 8, slide_07 and its description, and shows the back
 * button. Next and the page image go to this fragment's own onClick, which asks the host's
 * TutorialListener to finish the tutorial, while back uses FeedClickHandler code 16.
 */
package app.tutorial2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.TutorialPageBinding
import app.unfolded.feed.FeedClickHandler
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import executors.showView

class Tutorial8Fragment : Fragment(), View.OnClickListener {

    /**
     * Null unless the fragment is attached to a TutorialActivity. While it is null, onClick does
     * nothing.
     */
    private var callback: TutorialListener? = null
    private lateinit var binding: TutorialPageBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TutorialActivity) {
            // The cast assumes TutorialActivity implements TutorialListener; if it does not, this
            // throws ClassCastException.
            callback = context as TutorialListener
        }
    }

    override fun onClick(view: View) {
        callback?.finishTutorial()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial8)
        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        val backButton = binding.backButton

        binding.titleText.text = "8"
        binding.pageImage.setImageResource(R.drawable.slide_07)
        binding.messageText.text = getString(R.string.signupTutorial_description_8)
        backButton.showView()
        // Both controls share this fragment as their listener, so they behave identically.
        binding.nextButton.setOnClickListener(this)
        binding.pageImage.setOnClickListener(this)
        binding.backButton.setOnClickListener(FeedClickHandler(this, 16))
        return binding.root
    }

}
