package com.bratetra.alrovio.ui.trekproblemlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityProblemDetailBinding
import com.bratetra.alrovio.domain.repository.ProblemRepository
import com.bratetra.alrovio.util.event.SuccessToPostProblemEvent
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.stickers.GsonParcels
import f.g_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import s0.e_2

class ProblemListActivity : g_2() {

    private lateinit var binding: ActivityProblemDetailBinding
    /**
     * Decoded lazily on first use, so the intent extra is read only after the activity has its
     * intent; a missing extra is unwrapped from an empty string.
     */
    private val problemStatus by lazy {
        val problemStatusStr = intent.getStringExtra(PROBLEM_STATUS)
        GsonParcels.unwrap(problemStatusStr ?: "", ProblemRepository.ProblemStatus::class.java)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            // CORRECTED and UNANSWERED get their own titles; any other status, including a failed
            // decode, falls back to the "all" title.
            when (problemStatus) {
                ProblemRepository.ProblemStatus.CORRECTED -> it.w(R.string.profile_label_numberOfAnswereds)
                ProblemRepository.ProblemStatus.UNANSWERED -> it.w(R.string.curriculum_problem_unanswered)
                else -> it.w(R.string.curriculum_problem_all)
            }
            it.p(true)
            it.o(true)
            it.q(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        cn.a_2.c.d("onActivityResult(requestCode=$requestCode, resultCode=$resultCode)")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e_2.f(this, R.layout.activity_problem_detail)
        initToolbar()
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // tagged ProblemFragment.TAG, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = ProblemFragment.newInstance(problemStatus, true)
            androidx.fragment.app.a_2(supportFragmentManager).let {
                it.k(R.id_2.fragment_container, fragment, ProblemFragment.TAG)
                it.f()
            }
        }

        // The progress container is hidden right away; loading feedback comes from the fragment,
        // not this overlay.
        binding.progressBarContainer.gone()
    }

    override fun onDestroy() {
        cn.a_2.c.d("onDestroy()")
        super.onDestroy()
    }

    override fun onPause() {
        cn.a_2.c.d("onPause()")
        // Unregistering in onPause means SuccessToPostProblemEvent is only handled while this
        // screen is resumed; the isRegistered check keeps a repeated pause from failing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onResume() {
        cn.a_2.c.d("onResume()")
        super.onResume()
        // Registered after super.onResume so events arrive only once the activity is in the
        // foreground; the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        cn.a_2.c.d("onSaveInstanceState()")
    }

    override fun onStart() {
        super.onStart()
        cn.a_2.c.d("onStart()")
    }

    override fun onStop() {
        cn.a_2.c.d("onStop()")
        super.onStop()
    }

    /**
     * Delivered on the main thread because it closes the activity via onBackPressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostProblem(event: SuccessToPostProblemEvent) {
        cn.a_2.c.d("onSuccessToPostProblem()")
        onBackPressed()
    }

    /**
     * Toolbar up arrow behaves exactly like the back button, so both paths finish the same way.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val PROBLEM_STATUS = "problem_status"
        val TAG: String = ProblemListActivity::class.java.simpleName

        @JvmStatic
        fun createIntent(context: Context, problemStatus: ProblemRepository.ProblemStatus): Intent =
            Intent(context, ProblemListActivity::class.java).apply {
                putExtra(PROBLEM_STATUS, GsonParcels.wrap(problemStatus))
            }
    }
}
