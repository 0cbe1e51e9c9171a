/*
 * The screen is driven by two LiveData of MissionListViewModel: requestStatus switches the
 * progress bar, error layout and retry button, and missions fills a Groupie adapter after
 * comparing each status with the one kept in MissionPref. The view model is injected in onCreate
 * before either is observed, and retry subscribes to missions anew. Taps route by mission id to
 * one of three description screens.
 */
package com.bratetra.alrovio.ui.missionlist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MissionStatusEntity
import com.bratetra.alrovio.data.entity.MissionsEntity
import com.bratetra.alrovio.data.preference.MissionPref
import com.bratetra.alrovio.databinding.ActivityMissionListBinding
import com.bratetra.alrovio.log.data.event.MissionLogs
import com.bratetra.alrovio.ui.missiongetlikedescription.MissionGetLikeDescriptionActivity
import com.bratetra.alrovio.ui.missionlikedescription.MissionLikeDescriptionActivity
import com.bratetra.alrovio.ui.missionlist.item.MissionHeaderItem
import com.bratetra.alrovio.ui.missionlist.item.MissionItem
import com.bratetra.alrovio.ui.missionvotedescription.MissionVoteDescriptionActivity
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.startActivity
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

/**
 * The missions of the first series (1 vote, 2 like, 3 get a like), each with the user's status.
 * Tapping a mission that is not completed opens its description, from where it starts. The list
 * loads each time the screen starts and the stored statuses differ from the loaded ones.
 */
class MissionListActivity : AppCompatActivity() {

    /** Set by the component in onCreate (MissionListActivity_MembersInjector). */
    lateinit var viewModel: MissionListViewModel

    /**
     * The layout is set only when binding is first read, in onCreate after injection, so no code
     * may rely on the views before that read.
     */
    val binding: ActivityMissionListBinding by lazy {
        DataBindingUtil.setContentView<ActivityMissionListBinding>(this, R.layout.activity_mission_list)
    }

    /**
     * One adapter for the activity's lifetime; each load replaces its items through update.
     */
    private val adapter = GroupAdapter<ViewHolder>()

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MissionListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of viewModel, which stays uninitialized until inject sets it
        // and throws if read earlier.
        DaggerMissionListActivityComponent.builder()
            .applicationComponent(AppController.instance.applicationComponent)
            .missionListModule(MissionListModule(this))
            .build()
            .inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.mission_list_title)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Observing again makes the list active again, which runs its loader once more.
        binding.retryButton.setOnClickListener {
            // Dropping the old observer first keeps a single observer, so each emission redraws
            // the list once.
            viewModel.missions.removeObservers(this)
            observeMissions()
        }

        viewModel.requestStatus.observe(this, Observer { showStatus(it) })
        observeMissions()
        // Logged on every onCreate, recreation included.
        MissionLogs.impMissionList()
    }

    private fun observeMissions() {
        // A null list is ignored, leaving the rows as they were.
        viewModel.missions.observe(this, Observer { it?.let { missions -> showMissions(missions) } })
    }

    private fun showStatus(state: NetworkState?) {
        // A null state, or any status but RUNNING and FAILED, hides all three views.
        when (state?.status) {
            Status.RUNNING -> {
                binding.progressBar.visible()
                binding.errorLayout.gone()
                binding.retryButton.gone()
            }
            Status.FAILED -> {
                binding.progressBar.gone()
                binding.errorLayout.visible()
                binding.retryButton.visible()
            }
            else -> {
                binding.progressBar.gone()
                binding.errorLayout.gone()
                binding.retryButton.gone()
            }
        }
    }

    /**
     * Stores the loaded statuses (so the next start reloads only when they change), logs the
     * missions that became completed since they were stored, shows the rows, and hands out the
     * pooled reward once, with its dialog.
     */
    private fun showMissions(missions: MissionsEntity) {
        missions.missions.forEach {
            val status = it.status.orEmpty()
            // Ids other than 1 to 3 have no stored status and are skipped without logging or
            // storing.
            val stored = when (it.missionId) {
                1 -> MissionPref.missionStatusVote
                2 -> MissionPref.missionStatusLike
                3 -> MissionPref.missionStatusGetLike
                else -> return@forEach
            }
            // Logs only the change: with STATUS_IN_PROGRESS stored for mission 1 and
            // STATUS_COMPLETED loaded, mission 1 is logged once; the next load finds completed
            // stored and logs nothing.
            if (status == MissionStatusEntity.STATUS_COMPLETED && stored != status) {
                MissionLogs.missionCompleted(it.missionId)
            }
            // Stored after the comparison, so the comparison sees the previous load's value.
            when (it.missionId) {
                1 -> MissionPref.missionStatusVote = status
                2 -> MissionPref.missionStatusLike = status
                3 -> MissionPref.missionStatusGetLike = status
            }
        }

        val items = mutableListOf<com.xwray.groupie.Item<*>>(MissionHeaderItem())
        // After the header, rows follow the id order 1, 2, 3 whatever order the server sends.
        missions.missions.filter { it.missionId in 1..3 }.sortedBy { it.missionId }.forEach {
            val completed = it.status == MissionStatusEntity.STATUS_COMPLETED
            // A status that is neither completed nor in progress gives the plain icon and no
            // subtitle.
            val inProgress = it.status == MissionStatusEntity.STATUS_IN_PROGRESS
            items.add(
                MissionItem(
                    missionId = it.missionId,
                    isCompleted = completed,
                    icon = if (completed) R.drawable.ic_mission_completed else R.drawable.ic_mission,
                    animationIcon = null,
                    title = when (it.missionId) {
                        // Only ids 1 to 3 pass the filter, so else means 3.
                        1 -> R.string.mission_listitem_vote
                        2 -> R.string.mission_listitem_like
                        else -> R.string.mission_listitem_getlike
                    },
                    subTitle = if (inProgress) R.string.mission_listitem_in_progress else null,
                    onClick = { missionId -> openDescription(missionId) }
                )
            )
        }
        // update diffs the new items against the old ones, so a reload changes only the rows that
        // differ.
        adapter.update(items)

        // Given only when missions reports all completed and MissionPref.poolRewardSeries1 is
        // true.
        if (missions.isAllCompleted && MissionPref.poolRewardSeries1) {
            MissionPref.gotReward()
            MissionLogs.missionAllCompleted()
            GotMissionRewardDialogCreator.newBuilder().build()
                .show(supportFragmentManager, GotMissionRewardDialog::class.java.simpleName)
        }
    }

    private fun openDescription(missionId: Int) {
        // An unknown id returns before logging, so only descriptions that open are logged.
        val intent = when (missionId) {
            1 -> MissionVoteDescriptionActivity.createIntent(this)
            2 -> MissionLikeDescriptionActivity.createIntent(this)
            3 -> MissionGetLikeDescriptionActivity.createIntent(this)
            else -> return
        }
        MissionLogs.impMissionDescription(missionId)
        intent.startActivity(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // finish closes the activity even when the default Up handling did nothing.
        val result = super.onSupportNavigateUp()
        finish()
        return result
    }
}
