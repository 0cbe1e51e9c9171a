package com.bratetra.alrovio.ui.missionlikelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import b.b.a.n_2
import b.l.f_2

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.databinding.ActivityMissionLikeListBinding
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questioncomposerselect.ComposerSelectActivity
import com.bratetra.alrovio.util.paging.Status

class MissionLikeListActivity : n_2() {

    lateinit var viewModel: MissionLikeListViewModel

    val binding: ActivityMissionLikeListBinding by lazy {
        f_2.a<ActivityMissionLikeListBinding>(this, R.layout.activity_mission_like_list)
    }

    /**
     * Built lazily, on first use when it is attached to the RecyclerView. That happens after
     * injection, so the retry callback can reach viewModel.
     */
    val adapter by lazy {
        UserQuestionsPagedListAdapter(
            itemClickListener = { pos, question ->
                startActivity(
                    QuestionDetailActivity.createIntent(
                        this, question.question, "mission_user_question_list", false, pos, -4
                    )
                )
            },
            retryClickListener = {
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
        // Injection must run before anything reads the lateinit viewModel. The `!!` throws if no
        // current user is set when this screen opens.
        DaggerMissionLikeListActivityComponent
            .builder()
            .applicationComponent(AppController.instance.applicationComponent)
            .missionLikeListModule(MissionLikeListModule(this, UserModel.currentUser!!.id))
            .build()
            .inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.e(true)
            it.c(true)
            it.a(R.string.question_navigationItem_title)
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

        viewModel.questionResult.observe({ lifecycle }, {
        })

        viewModel.questions.observe({ lifecycle }, {
            adapter.submitList(it)
        })

        viewModel.networkState.observe({ lifecycle }, { state ->
            adapter.setNetworkState(state)

            // A null state leaves the empty layout as it was. Statuses other than these three also
            // leave it unchanged.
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

        viewModel.refreshState.observe({ lifecycle }, { state ->
            when (state?.status) {
                // Any state other than RUNNING, including null, stops the refresh spinner.
                Status.RUNNING -> {
                    binding.refreshLayout.setRefreshing(true)
                }
                else -> {
                    binding.refreshLayout.setRefreshing(false)
                }
            }
        })

        binding.askNewQuestion.setOnClickListener {
            startActivity(ComposerSelectActivity.createIntent(this))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val ret = super.onSupportNavigateUp()
        // The activity is always finished, whatever super returns, and that result is passed on.
        finish()
        return ret
    }
}
