/*
 * Runs a two-page introduction for the get-like mission and lets the user start the mission. In
 * onCreate, Dagger injects the view model, then the toolbar, the pager, its indicator and the
 * button are wired up. The view model's progress, error and open-like-list signals are observed to
 * lock the button, show a toast, or go to HomeActivity. The button first moves to the second page,
 * and only there calls startMission(3).
 */
package com.bratetra.alrovio.ui.missiongetlikedescription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.databinding.ActivityMissionGetLikeDescriptionBinding
import com.bratetra.alrovio.databinding.RowMissionGetlikeBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.util.extension.toast
import com.bratetra.alrovio.util.extension.startActivity
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.extension.gone

import javax.inject.Inject

class MissionGetLikeDescriptionActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MissionGetLikeDescriptionActivity::class.java)
        }
    }

    /**
     * The first access calls setContentView, so the layout is inflated and becomes the content at
     * that moment; in onCreate that is the binding.also block below.
     */
    val binding: ActivityMissionGetLikeDescriptionBinding by lazy {
        DataBindingUtil.setContentView<ActivityMissionGetLikeDescriptionBinding>(
            this,
            R.layout.activity_mission_get_like_description)
    }

    @Inject
    lateinit var viewModel: MissionGetLikeDescriptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before any viewModel access below, or the lateinit property
        // throws; the module receives this activity so the view model is tied to it.
        DaggerMissionGetLikeDescriptionActivityComponent
            .builder()
            .applicationComponent(AppController.instance.applicationComponent)
            .missionGetLikeDescriptionModule(MissionGetLikeDescriptionModule(this)).build().inject(this)

        binding.also {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                this.setDisplayHomeAsUpEnabled(true)
                this.setDisplayShowHomeEnabled(true)
                this.setTitle(R.string.mission_listitem_getlike)
            }

            it.viewPager.adapter = ViewPagerAdapter(this)
            // onPageSelected runs only when the page changes, so the label for the starting page
            // comes from the layout.
            it.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        it.tryButton.setText(R.string.signup_button_next)
                    } else {
                        it.tryButton.setText(R.string.mission_button_try)
                    }
                }
            })
            it.viewPagerIndicator.setViewPager(it.viewPager)

            // The button's action depends on the page: on page 0 it moves to page 1, and on page 1
            // it starts the mission; any other index does nothing.
            it.tryButton.setOnClickListener {
                when (binding.viewPager.currentItem) {
                    0 -> binding.viewPager.currentItem = 1
                    1 -> viewModel.startMission(3)
                }
            }
        }

        // Null is ignored; while true, the button is disabled so the mission cannot be started
        // again before the request ends.
        viewModel.showProgressBar.observe(this, Observer {
            if (it == null) return@Observer
            if (it) {
                binding.progressBar.visible()
                binding.tryButton.isEnabled = false
            } else {
                binding.progressBar.gone()
                binding.tryButton.isEnabled = true
            }
        })

        // Only true shows the message; false and null are ignored.
        viewModel.error.observe(this, Observer {
            if (it == true) {
                toast(R.string.error_5xx_message, Toast.LENGTH_SHORT)
            }
        })

        // Finishing after starting HomeActivity drops this screen from the back stack.
        viewModel.openLikeList.observe(this, Observer {
            if (it == true) {
                HomeActivity.createIntent(this@MissionGetLikeDescriptionActivity)
                    .startActivity(this@MissionGetLikeDescriptionActivity)
                finish()
            }

        })
    }

    /**
     * The activity always finishes, and super's result is passed through.
     */
    override fun onSupportNavigateUp(): Boolean {
        val ret = super.onSupportNavigateUp()
        finish()
        return ret
    }

    /**
     * Builds each page's view on demand from the fixed items list.
     */
    class ViewPagerAdapter(private val context: Context) : PagerAdapter() {

        companion object {
            const val PAGE_COUNT = 2
        }

        data class Item(val titleText: Int, val descriptionText: String)

        private val layoutInflater = LayoutInflater.from(context)
        /**
         * Built when the adapter is constructed, so getLanguage runs then; the first description
         * is formatted with the user's native language name.
         */
        private val items = listOf(
            Item(R.string.mission_getlike_title, context.getString(R.string.mission_getlike_description, getLanguage())),
            Item(R.string.mission_getlike_title2, context.getString(R.string.mission_getlike_description2))
        )

        /**
         * Takes the current user's first native language, looks it up by id, and returns its
         * localized name. The !! operators throw if the user, the list or the lookup result is
         * null, and first() throws on an empty list.
         */
        fun getLanguage(): String {
            val languageId = UserModel.currentUser!!.nativeLanguages!!.first().languageId
            val nativeLanguage = LanguageInfoManager.get(languageId.toLong())
            return context.getString(nativeLanguage!!.resourceId)
        }

        /**
         * Must equal items.size, since positions index straight into items.
         */
        override fun getCount(): Int = PAGE_COUNT

        /**
         * instantiateItem returns the root view itself as the key, so the two are compared
         * directly.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // attachToRoot is false because the view is added to the container explicitly below.
            val binding = RowMissionGetlikeBinding.inflate(layoutInflater, container, false)
            val item = items[position]
            binding.title.setText(context.getString(item.titleText))
            binding.description.setText(item.descriptionText)
            container.addView(binding.root)
            return binding.root
        }

        /**
         * The key is the page view, so removing it undoes the addView call in instantiateItem.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (obj as? View)?.let { container.removeView(it) }
        }

    }

}
