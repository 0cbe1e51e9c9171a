/*
 * Shows a swipeable tutorial of six pages and then hands off to the home screen. The nested
 * adapter builds each page from a fixed list of image, text and background-color resources. The
 * activity connects the pager to a page indicator, previous and next buttons and a start text, and
 * restyles that footer each time a page is selected. Tapping the start text saves the finished
 * flag in preferences, opens the home activity with "moveToTrekTab" and finishes this activity.
 */
package com.bratetra.alrovio.ui.trektutorial

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTrekTutorialBinding
import com.bratetra.alrovio.databinding.RowTrekTutorialViewPagerBinding
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.customView.ViewPagerIndicator

class TrekTutorialActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun startTrekTutorial(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets this be called from a context that is not an activity.
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of this activity in the task and
            // clears the activities above it.
            context.startActivity(Intent(context, TrekTutorialActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        }
    }

    class TutorialViewPagerAdapter(private val context: Context) : PagerAdapter() {
        /**
         * Holds three resource ids per page: a drawable, a string, and a color used behind the
         * description text.
         */
        data class Item(val descriptionImageRes: Int, val descriptionTextRes: Int, val descriptionTextBgRes: Int)

        companion object {
            /**
             * Must equal the size of items. getCount returns this value and instantiateItem
             * indexes items by position, so a larger value would throw IndexOutOfBoundsException.
             * onPageSelected also uses it to detect the last page.
             */
            const val PAGE_COUNT = 6
        }

        private val layoutInflater = LayoutInflater.from(context)
        private val items = listOf(
                TutorialViewPagerAdapter.Item(R.drawable.trek_tutorial_image_1, R.string.trek_tutorial_description_1, R.color.trek_tutorial_header_color1),
                TutorialViewPagerAdapter.Item(R.drawable.trek_tutorial_image_2, R.string.trek_tutorial_description_2, R.color.trek_tutorial_header_color2),
                TutorialViewPagerAdapter.Item(R.drawable.trek_tutorial_image_3, R.string.trek_tutorial_description_3, R.color.trek_tutorial_header_color3),
                TutorialViewPagerAdapter.Item(R.drawable.trek_tutorial_image_4, R.string.trek_tutorial_description_4, R.color.trek_tutorial_header_color4),
                TutorialViewPagerAdapter.Item(R.drawable.trek_tutorial_image_5, R.string.trek_tutorial_description_5, R.color.trek_tutorial_header_color5),
                TutorialViewPagerAdapter.Item(R.drawable.trek_tutorial_image_6, R.string.trek_tutorial_description_6, R.color.trek_tutorial_header_color6)
        )

        override fun getCount(): Int = PAGE_COUNT

        /**
         * instantiateItem returns the page's root view as its key, so a page matches its key only
         * when they are the same object.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // attachToParent is false because the root is added to the container by hand below, as
            // PagerAdapter expects instantiateItem to do.
            val binding: RowTrekTutorialViewPagerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_trek_tutorial_view_pager, container, false)
            val item = items[position]
            binding.descriptionImage.setImageDrawable(context.getDrawable(item.descriptionImageRes))
            binding.descriptionText.text = context.getString(item.descriptionTextRes)
            // The color resource is resolved to an ARGB int first and then wrapped in a drawable
            // so it can be set as the background.
            binding.descriptionText.background = ColorDrawable(ContextCompat.getColor(context, item.descriptionTextBgRes))
            container.addView(binding.root)
            return binding.root
        }

        /**
         * Removes the view that instantiateItem returned as the key; a key that is not a View is
         * ignored.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (obj as? View)?.let { container.removeView(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityTrekTutorialBinding = DataBindingUtil.setContentView(this, R.layout.activity_trek_tutorial)
        binding.tutorialViewPager.adapter = TrekTutorialActivity.TutorialViewPagerAdapter(this)
        binding.tutorialViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Three footer states: the first page, the last page (position 5 when PAGE_COUNT
                // is 6), and every page in between.
                if (position == 0) {
                    binding.prevPageButton.setColorFilter(ContextCompat.getColor(this@TrekTutorialActivity, R.color.trek_tutorial_footer_button_inactive))
                    binding.nextPageButton.visibility = View.VISIBLE
                    binding.nextPageButton.setColorFilter(ContextCompat.getColor(this@TrekTutorialActivity, R.color.trek_tutorial_footer_button_active))
                    binding.nextPageButton.visibility = View.VISIBLE
                    binding.startTrekText.visibility = View.GONE
                } else if (position + 1 == TrekTutorialActivity.TutorialViewPagerAdapter.PAGE_COUNT) {
                    binding.prevPageButton.setColorFilter(ContextCompat.getColor(this@TrekTutorialActivity, R.color.trek_tutorial_footer_button_inactive))
                    binding.prevPageButton.setColorFilter(ContextCompat.getColor(this@TrekTutorialActivity, R.color.trek_tutorial_footer_button_active))
                    binding.nextPageButton.visibility = View.GONE
                    binding.startTrekText.visibility = View.VISIBLE
                } else {
                    binding.nextPageButton.visibility = View.VISIBLE
                    binding.startTrekText.visibility = View.GONE
                    binding.nextPageButton.setColorFilter(ContextCompat.getColor(this@TrekTutorialActivity, R.color.trek_tutorial_footer_button_active))
                    binding.prevPageButton.setColorFilter(ContextCompat.getColor(this@TrekTutorialActivity, R.color.trek_tutorial_footer_button_active))
                }
            }
        })
        // Called after the adapter is set, so the indicator is attached to a pager that already
        // has its pages.
        binding.tutorialViewPagerIndicator.setViewPager(binding.tutorialViewPager)
        binding.prevPageButton.setOnClickListener {
            val currentItem = binding.tutorialViewPager.currentItem
            // Stops at page 0, so tapping previous on the first page does nothing.
            if (currentItem > 0) {
                binding.tutorialViewPager.setCurrentItem(currentItem - 1, true)
            }
        }
        binding.nextPageButton.setOnClickListener {
            val currentItem = binding.tutorialViewPager.currentItem
            // The adapter is non-null here because it was assigned before this listener was set.
            if (currentItem < binding.tutorialViewPager.adapter!!.count) {
                binding.tutorialViewPager.setCurrentItem(currentItem + 1, true)
            }
        }
        binding.startTrekText.setOnClickListener {
            // Saves the finished flag before leaving the screen.
            PreferencesManager.setIsTrekTutorialFinish(true)
            startActivity(HomeActivity.createIntent(this, "moveToTrekTab").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            // Finishing removes the tutorial from the back stack, so pressing back on the home
            // screen does not return here.
            finish()
        }
    }
}
