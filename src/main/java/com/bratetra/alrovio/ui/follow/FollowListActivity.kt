/*
 * Shows a FollowListFragment for the FollowParams passed in the "params" extra. The toolbar title
 * says whether the list holds follows or followers. onCreate checks the extra first, and when it
 * is absent it shows a toast and finishes. Only after that check does it set the layout and read
 * params, so both lazy properties are first touched after validation.
 */
package com.bratetra.alrovio.ui.follow

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import app.messaging.ActivityWithToolbar
import com.bratetra.alrovio.R
import databinding.ActivityFollowListBinding
import app.factory.FollowJob
import app.factory.FollowListFragment
import app.factory.FollowParams
import app.listeners.BackPressHandler

class FollowListActivity : ActivityWithToolbar() {

    /**
     * This binds to the first child of the content view, so it works only after setContentView in
     * onCreate.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        ActivityFollowListBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    private val binding: ActivityFollowListBinding
        get() = bindingLazy.value
    /**
     * The cast throws if the extra is not a FollowParams, which is why onCreate checks the extra
     * before anything reads params.
     */
    private val paramsLazy = lazy { intent.getSerializableExtra("params") as FollowParams }
    private val params: FollowParams
        get() = paramsLazy.value

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed through the back dispatcher so the registered callbacks handle it as a back
        // press. The superclass result is still returned.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getSerializableExtra("params") !is FollowParams) {
            Toast.makeText(this, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        setContentView(R.layout.activity_follow_list)
        setToolbar(binding.toolbarLayout.toolbar)
        toolbarHelper?.apply {
            // FOLLOW gives the follow title, and every other info value gives the follower title.
            setTitle(if (params.info == FollowJob.FOLLOW) R.string.live_stream_follow else R.string.live_stream_follower)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().apply {
                val fragment = FollowListFragment()
                // The fragment receives the same params under the same "params" key.
                fragment.arguments = Bundle().apply { putSerializable("params", params) }
                replace(R.id.container_layout, fragment, null)
            }.commit()
        // Back presses are handled by BackPressHandler with this activity and the value 14.
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 14))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
