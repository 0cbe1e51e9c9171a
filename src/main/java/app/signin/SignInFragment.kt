/*
 * Shows the sign-in screen. It reads an optional e-mail from its arguments and sets the toolbar as
 * the action bar with a title and an up button. On first creation it adds EmailSignInFragment as a
 * child and passes that e-mail on to it.
 */
package app.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import app.binding.SignInBinding

/** サインイン画面のFragment. */
class SignInFragment : Fragment() {
    private lateinit var binding: SignInBinding
    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves the e-mail empty, so the child receives "".
            email = it.getString("email", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding wraps the inflated view and must exist before the toolbar is used.
        binding = SignInBinding(view)
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.apply {
                setTitle(R.string.signIn_button_normal_signIn)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(true)
            }
        }

        // After recreation the fragment manager restores the child itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            val fragment = EmailSignInFragment()
            fragment.arguments = Bundle().apply { putString("email", email) }
            childFragmentManager.beginTransaction().add(
                R.id.email_sign_in_fragment, fragment
            ).commit()
        }
    }
}
