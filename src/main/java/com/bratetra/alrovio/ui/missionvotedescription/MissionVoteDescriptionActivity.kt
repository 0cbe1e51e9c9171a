/*
 * Runs the mission description screen. onCreate injects the view model through Dagger, wires the
 * try button to start mission 1, and observes three LiveData flags from the view model. The
 * progress flag shows the spinner and disables the button while it is true. The error flag shows a
 * short toast. The open-vote-list flag launches the vote list screen and finishes this one.
 */
package com.bratetra.alrovio.ui.missionvotedescription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityMissionVoteDescriptionBinding
import com.bratetra.alrovio.ui.missionvotelist.MissionVoteListActivity
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.startActivity
import com.bratetra.alrovio.util.extension.toast
import com.bratetra.alrovio.util.extension.visible

class MissionVoteDescriptionActivity : AppCompatActivity() {

    lateinit var viewModel: MissionVoteDescriptionViewModel

    /**
     * The binding is lazy, so the layout is inflated and set as content on its first access, which
     * is the setSupportActionBar call after injection.
     */
    val binding: ActivityMissionVoteDescriptionBinding by lazy {
        DataBindingUtil.setContentView<ActivityMissionVoteDescriptionBinding>(this, R.layout.activity_mission_vote_description)
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, MissionVoteDescriptionActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of viewModel, because the lateinit field is only
        // assigned here and reading it earlier throws.
        DaggerMissionVoteDescriptionActivityComponent.builder()
            .applicationComponent(AppController.instance.applicationComponent)
            .missionVoteDescriptionModule(MissionVoteDescriptionModule(this)).build()
            .inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
            setTitle(R.string.mission_choice_title)
        }

        binding.tryButton.setOnClickListener {
            viewModel.startMission(1)
        }

        viewModel.showProgressBar.observe(this, Observer {
            it?.let { showProgressBar ->
                if (showProgressBar) {
                    binding.progressBar.visible()
                    binding.tryButton.setEnabled(false)
                } else {
                    binding.progressBar.gone()
                    binding.tryButton.setEnabled(true)
                }
            }
        })

        viewModel.error.observe(this, Observer {
            it?.let { isError ->
                if (isError) toast(R.string.error_5xx_message, Toast.LENGTH_SHORT)
            }
        })

        viewModel.openVoteList.observe(this, Observer { openVoteList ->
            openVoteList?.let {
                if (it) {
                    MissionVoteListActivity.createIntent(this).startActivity(this)
                    // Finishing takes this screen off the back stack, so leaving the vote list
                    // does not return here.
                    finish()
                }
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // The activity finishes whatever the superclass returns, so up navigation closes it even
        // when no parent activity is declared.
        val result = super.onSupportNavigateUp()
        finish()
        return result
    }
}
