/*
 * Shows the current user's paged list of questions, with pull-to-refresh, an empty-state layout
 * and a button to ask a new question. onCreate first injects the view model through the Dagger
 * component. It then binds the view and connects the view model's LiveData to the screen:
 * questions go to the adapter, networkState drives both the adapter and emptyLayout, and
 * refreshState turns the refresh spinner on and off. Injection has to come before any read of the
 * lateinit viewModel.
 */
package com.bratetra.alrovio.ui.missionlikelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.databinding.ActivityMissionLikeListBinding
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import app.helpers.AppHelper
import com.bratetra.alrovio.util.paging.Status

class MissionLikeListActivity : AppCompatActivity() {

    lateinit var viewModel: MissionLikeListViewModel

    /**
     * The binding is created lazily, and setContentView makes this layout the activity's content
     * on first access, which is the setSupportActionBar call in onCreate.
     */
    val binding: ActivityMissionLikeListBinding by lazy {
        DataBindingUtil.setContentView<ActivityMissionLikeListBinding>(this, R.layout.activity_mission_like_list)
    }

    val adapter by lazy {
        // Tapping a question opens the question detail screen with its adapter position, and the
        // retry callback sends a new load request to the view model.
        UserQuestionsPagedListAdapter(
            onClickQuestion = { pos, question ->
                startActivity(
                    QuestionDetailIntents.createIntent(
                        this, question.question, "mission_user_question_list", pos, -4, false, false
                    )
                )
            },
            onClickRetry = {
                viewModel.retry()
            }
        )
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MissionLikeListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before anything below, because it assigns viewModel; a null currentUser
        // throws at this point.
        DaggerMissionLikeListActivityComponent
            .builder()
            .applicationComponent(AppController.instance.applicationComponent)
            .missionLikeListModule(MissionLikeListModule(this, UserModel.currentUser!!.id))
            .build()
            .inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setTitle(R.string.question_navigationItem_title)
        }

        binding.let {
            it.refreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }
            it.recyclerView.adapter = adapter
            it.recyclerView.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
            )
        }

        viewModel.questionResult.observe(this, {
        })

        viewModel.questions.observe(this, {
            adapter.submitList(it)
        })

        // Only EMPTY shows emptyLayout. SUCCESS and RUNNING hide it, and any other status, as well
        // as a null state, leaves its visibility unchanged.
        viewModel.networkState.observe(this, { state ->
            adapter.setNetworkState(state)

            state?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.emptyLayout.visibility = View.GONE
                    }
                    Status.EMPTY -> {
                        binding.emptyLayout.visibility = View.VISIBLE
                    }
                    Status.RUNNING -> {
                        binding.emptyLayout.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
        })

        // Every status other than RUNNING, null included, stops the refresh spinner.
        viewModel.refreshState.observe(this, { state ->
            when (state?.status) {
                Status.RUNNING -> {
                    binding.refreshLayout.setRefreshing(true)
                }
                else -> {
                    binding.refreshLayout.setRefreshing(false)
                }
            }
        })

        binding.askNewQuestion.setOnClickListener {
            startActivity(AppHelper.createQuestionIntent(6, this))
        }
    }

    /**
     * The activity finishes even after the default up navigation runs, and that call's result is
     * returned unchanged.
     */
    override fun onSupportNavigateUp(): Boolean {
        val ret = super.onSupportNavigateUp()
        finish()
        return ret
    }
}
