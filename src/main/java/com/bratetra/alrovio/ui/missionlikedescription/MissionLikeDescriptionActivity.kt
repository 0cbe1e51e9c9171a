/*
 * Shows the like mission's description screen and hands off to the like list once the mission is
 * started. onCreate injects the view model before anything else, then installs the bound layout
 * and toolbar, wires the try button to startMission and observes three flags. Progress toggles the
 * spinner and disables the button. An error shows a short toast. openLikeList opens the list
 * screen and finishes this one.
 */
package com.bratetra.alrovio.ui.missionlikedescription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityMissionLikeDescriptionBinding
import com.bratetra.alrovio.ui.missionlikelist.MissionLikeListActivity
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.startActivity
import com.bratetra.alrovio.util.extension.toast
import com.bratetra.alrovio.util.extension.visible

import javax.inject.Inject

class MissionLikeDescriptionActivity : AppCompatActivity()  {

    @Inject lateinit var viewModel: MissionLikeDescriptionViewModel

    /**
     * The first read of binding calls setContentView, so the layout is installed when onCreate
     * first touches the toolbar.
     */
    val binding: ActivityMissionLikeDescriptionBinding by lazy {
        DataBindingUtil.setContentView<ActivityMissionLikeDescriptionBinding>(this, R.layout.activity_mission_like_description)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because viewModel is lateinit and every later step in onCreate
        // reads it.
        DaggerMissionLikeDescriptionActivityComponent.builder()
                .applicationComponent(AppController.instance.applicationComponent)
                .missionLikeDescriptionModule(MissionLikeDescriptionModule(this))
                .build().inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.mission_listitem_getlike)
        }

        binding.tryButton.setOnClickListener {
            viewModel.startMission(2)
        }

        viewModel.showProgressBar.observe(this, { show ->
            show?.let {
                if (it) {
                    binding.progressBar.visible()
                    // The button stays disabled while a request runs, which keeps taps from
                    // starting overlapping requests.
                    binding.tryButton.isEnabled = false
                } else {
                    binding.progressBar.gone()
                    binding.tryButton.isEnabled = true
                }
            }
        })

        viewModel.error.observe(this, { show ->
            show?.let {
                if (show) {
                    toast(R.string.error_5xx_message, Toast.LENGTH_SHORT)
                }

            }
        })

        viewModel.openLikeList.observe(this, { open ->
            open?.let {
                if (open) {
                    MissionLikeListActivity.createIntent(this).startActivity(this)
                    // Finishing drops this screen from the back stack, so leaving the list does
                    // not return to the description.
                    finish()
                }
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // The default up handling runs for its result, but this screen is finished either way.
        val result = super.onSupportNavigateUp()
        finish()
        return result
    }
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MissionLikeDescriptionActivity::class.java)
        }
    }
}
