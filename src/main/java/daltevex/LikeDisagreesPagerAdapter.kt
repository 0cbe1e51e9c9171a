/*
 * Backs the likes/disagrees ViewPager with two pages and styles the tabs' custom views. Page 0 is
 * a LikeDisagreesFragment that receives the question id, and page 1 is a
 * LikeDisagreesUsersFragment that receives the question id and the owner flag. Both values travel
 * through arguments, so the fragments can read them again after recreation. The static helpers
 * reach each tab's FrameTextBinding through its custom view: selectTab marks a tab selected and
 * hides its container, and setTabCount writes a count into its title. Both helpers need the tab to
 * exist and to have a data-bound custom view, or the !! throws.
 */
package daltevex

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.FrameTextBinding
import com.google.android.material.tabs.TabLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionId

class LikeDisagreesPagerAdapter(
        fm: FragmentManager,
        val isOwner: Boolean,
        val questionId: QuestionId
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    companion object {
        @JvmStatic
        fun selectTab(tabLayout: TabLayout, position: Int) {
            val rootView = tabLayout.getTabAt(position)?.customView
            rootView?.isSelected = true


            // getBinding finds a binding only if the custom view was inflated through data
            // binding; TabSelectionListener.onTabUnselected reverses the color and visibility set
            // here.
            DataBindingUtil.getBinding<FrameTextBinding>(rootView!!)!!.run {
                detailView.setTextColor(Color.parseColor("#fe4d12"))
                containerLayout.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setTabCount(tabLayout: TabLayout, position: Int, number: String) {
            val rootView = tabLayout.getTabAt(position)?.customView
            DataBindingUtil.getBinding<FrameTextBinding>(rootView!!)!!.titleView.text = number
        }
    }

    val titleResIds = intArrayOf(R.string.likesAndDisagrees_subTitle_likes, R.string.likesAndDisagrees_subTitle_disagrees)

    /**
     * The count follows titleResIds, so its two titles must stay in step with getItem's two
     * positions.
     */
    override fun getCount(): Int = titleResIds.size

    /**
     * Only positions 0 and 1 are valid; any other throws IllegalStateException.
     */
    // The adapter's questionId and isOwner are named with its label: inside apply on a page fragment
    // the bare names are that fragment's own lazies, read from arguments not yet set.
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> LikeDisagreesFragment().apply {
            arguments = Bundle().apply {
                putParcelable("question_id", this@LikeDisagreesPagerAdapter.questionId)
            }
        }
        1 -> LikeDisagreesUsersFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_owner", this@LikeDisagreesPagerAdapter.isOwner)
                putParcelable("question_id", this@LikeDisagreesPagerAdapter.questionId)
            }
        }
        else -> throw IllegalStateException()
    }
}
