/*
 * Shows a swipe-to-refresh list of paged mission questions and opens a question's detail screen
 * when one is tapped. onCreate injects the view model through Dagger, then sets up the toolbar,
 * the refresh gesture and the RecyclerView, and subscribes to the view model's LiveData. Each
 * PagedList goes to the adapter, and the refresh state drives the spinner. Retry taps from the
 * adapter's footer and swipe gestures both go back to the view model.
 */
package com.bratetra.alrovio.ui.missionvotelist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityMissionVoteListBinding
import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsResult
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.ResultList
import com.bratetra.alrovio.util.paging.Status

import javax.inject.Inject

class MissionVoteListActivity : AppCompatActivity() {
    /**
     * Lazy, so setContentView runs on first access, which is the setSupportActionBar call in
     * onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityMissionVoteListBinding>(
            this,
            R.layout.activity_mission_vote_list
        )
    }

    /**
     * The lambdas read viewModel only when a row or the retry button is tapped, after onCreate has
     * injected it.
     */
    val adapter by lazy {
        MissionQuestionsPagedListAdapter(
            onClickQuestion = { i, question ->
                startActivity(
                    QuestionDetailIntents.createIntent(
                        this,
                        question.question,
                        "mission_vote_question_list",
                        i,
                        -4,
                        false,
                        false
                    )
                )
            },
            onClickRetry = {
                viewModel.retry()
            }
        )
    }

    @Inject
    lateinit var viewModel: MissionVoteListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before anything below touches viewModel, because reading the
        // lateinit field earlier would throw.
        DaggerMissionVoteListActivityComponent.builder()
            .applicationComponent(AppController.instance.applicationComponent)
            .missionVoteListModule(MissionVoteListModule(this))
            .build().inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.mission_choice_instruction)
        }

        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.refresh()
            }
        })

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewModel.questionResult.observe(this, object : Observer<ResultList<MissionQuestionsResult>> {
            override fun onChanged(listing: ResultList<MissionQuestionsResult>) {
            }
        })
        viewModel.questions.observe(this, object : Observer<PagedList<MissionQuestionsResult>> {
            override fun onChanged(pagedList: PagedList<MissionQuestionsResult>) {
                // submitList diffs the new list against the shown one using the adapter's
                // COMPARATOR.
                adapter.submitList(pagedList)
            }
        })
        viewModel.refreshState.observe(this, object : Observer<NetworkState> {
            override fun onChanged(refreshState: NetworkState) {
                // Only RUNNING shows the refresh spinner, and every other status, including null,
                // hides it.
                when (refreshState?.status) {
                    Status.RUNNING -> binding.refreshLayout.isRefreshing = true
                    else -> binding.refreshLayout.isRefreshing = false
                }
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        val isSupportNavigateUp = super.onSupportNavigateUp()
        // finish() runs whatever the superclass returned, so Up always closes this screen.
        finish()
        return isSupportNavigateUp
    }

    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MissionVoteListActivity::class.java)
        }
    }
}
