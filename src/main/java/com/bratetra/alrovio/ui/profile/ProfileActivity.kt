/*
 * Hosts ProfileFragment, under the tag "o", for the user id carried in the "userId" extra. As the
 * fragment's ProfileListener, the activity turns a refresh request into a ProfileUpdatedEvent with
 * no profile on the default EventBus. The up arrow is routed through the back dispatcher.
 */
package com.bratetra.alrovio.ui.profile

import android.content.Intent
import com.bratetra.alrovio.AppController
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bratetra.alrovio.R
import databinding.ActivityProfileBinding
import event.ProfileUpdatedEvent
import org.greenrobot.eventbus.EventBus
import app.profile2.ProfileListener
import app.profile2.ProfileFragment

/**
 * The Activity to show user detail
 */
class ProfileActivity : AppCompatActivity(), ProfileListener {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Shows the profile of [userId]; built from the application context, as the profile links
         * of the feed and the poll results have no context at hand.
         */
        @JvmStatic
        fun createIntent(userId: Long): Intent =
            Intent(AppController.instance, ProfileActivity::class.java)
                .setAction("showProfile")
                .putExtra("userId", userId)
    }

    val binding by lazy {
        ActivityProfileBinding.inflate(layoutInflater)
    }

    override fun onRefreshRequested() {
        // Posted with a null profile and true, unlike ProfileEditActivity, which posts the edited
        // profile.
        EventBus.getDefault().post(ProfileUpdatedEvent(null, true))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracked on every onCreate, recreations included, before super restores any fragment.
        AppController.instance.trackScreenView(javaClass.simpleName)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                // A missing extra gives the fragment -1 as its user id.
                val userId = intent.getLongExtra("userId", -1L)
                replace(R.id.profile_fragment, ProfileFragment().apply {
                    arguments = bundleOf(
                        "userId" to userId
                    )
                }, "o")
            }.commit()
        }
    }
}
