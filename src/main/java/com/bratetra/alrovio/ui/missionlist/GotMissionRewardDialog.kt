/*
 * Full-screen reward dialog that shows four fixed pages in a ViewPager and sends the user home
 * after the last one. The adapter builds the pages from string and drawable resources plus the
 * current user's name. The page listener switches the button label between next and OK. The button
 * advances one page at a time until the last page. There it sets the mission preference flag,
 * starts HomeActivity with a cleared back stack, and dismisses the dialog.
 */
package com.bratetra.alrovio.ui.missionlist

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.MissionPref
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.databinding.DialogGotMissionRewardBinding
import com.bratetra.alrovio.databinding.RowMissionGotRewardBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.log.data.event.MissionLogs
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.startActivity
import com.bratetra.alrovio.util.extension.visible

/**
 * ミッションのチケットをGETしたときに開く全画面ダイアログ
 * ページをめくって最後のページでOKを押すとホームに遷移する
 */
class GotMissionRewardDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        // Runs on every fragment creation, so the ticket event is logged again if the fragment is
        // recreated.
        MissionLogs.gotTicket()
    }

    lateinit var binding: DialogGotMissionRewardBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the dialog window to the full display width and height; the dialog and its
        // window must already exist here.
        val window = dialog!!.window
        val attr = window.attributes
        val dm = resources.displayMetrics
        attr.width = dm.widthPixels
        attr.height = dm.heightPixels
        dialog!!.window.attributes = attr
    }

    /**
     * The no-title feature is requested before any content is set, as Android requires. The
     * transparent background lets the layout draw its own backdrop.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(context).apply {
        window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        // Touches outside the window do not close it, so leaving goes through the OK button.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogGotMissionRewardBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(binding) {
            viewPager.apply {
                // Throws if there is no current user, because the last page needs the user's name.
                adapter = ViewPagerAdapter(requireContext(), UserModel.currentUser!!)
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // With PAGE_COUNT 4, positions 0–2 show "next" and position 3 shows OK.
                        if (position < ViewPagerAdapter.PAGE_COUNT - 1) {
                            okButton.setText(R.string.signup_button_next)
                        } else {
                            okButton.setText(R.string.common_ok)
                        }
                    }
                })
            }
            okButton.setOnClickListener {
                with(it) {
                    // Indices 0–2 advance the pager and index 3 finishes. For example, pressing on
                    // page 2 moves to page 3, and pressing again on page 3 goes home.
                    if (viewPager.currentItem !in 0..2) {
                        // The flag is written before HomeActivity is started.
                        MissionPref.shouldShowLetUseTicket = true
                        // 最後のページ→次へではなくOKが押されたらホームに遷移してダイアログを閉じる
                        HomeActivity.createIntent(requireContext())
                                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
                                .apply { this.startActivity(requireContext()) }
                        // The dialog is dismissed after the home intent has been fired.
                        dialog!!.dismiss()
                    } else {
                        // 次へ
                        with(viewPager) {
                            // Moving to the next page also fires onPageSelected, which updates the
                            // button label.
                            currentItem += 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Serves a fixed set of pages. Each page's root view is its own key object, which destroyItem
     * and isViewFromObject rely on.
     */
    class ViewPagerAdapter(private val context: Context, val user: User) : PagerAdapter() {
        companion object {
            /**
             * Must not exceed the size of items, since instantiateItem indexes items by position.
             */
            const val PAGE_COUNT = 4
        }

        private val layoutInflater = LayoutInflater.from(context)

        /**
         * Removes the view that instantiateItem added, because that view was returned as the page
         * key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (obj as? View)?.let { container.removeView(it) }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding =
                RowMissionGotRewardBinding.inflate(
                    layoutInflater,
                    container,
                    false
                )

            items[position].let { data ->
                binding.apply {
                    image.setImageResource(data.image)
                    title.text = data.titleText
                    // A null description hides its view, and a non-null one shows it with the
                    // text.
                    data.descriptionText?.let {
                        description.visible()
                        description.text = it
                    } ?: run {
                        description.gone()
                    }
                }
            }

            // The page must be added to the container and also returned, so the pager can match it
            // later.
            container.addView(binding.root)
            return binding.root
        }

        data class Item(
            @DrawableRes val image: Int,
            val titleText: String,
            val descriptionText: String?
        )

        /**
         * Built once when the adapter is constructed, after layoutInflater, using the context's
         * strings. Only the third page has a description, and the fourth page's title is formatted
         * with the user's name.
         */
        private val items = context.run {
            listOf(
                Item(
                    R.drawable.img_mission_complete_monga,
                    getString(R.string.mission_complete_full_congrats),
                    null
                ),
                Item(
                    R.drawable.img_mission_complete_gift,
                    getString(R.string.mission_complete_full_gift),
                    null
                ),
                Item(
                    R.drawable.img_mission_complete_gift_ticket,
                    getString(R.string.mission_complete_full_getmoreanswers),
                    getString(R.string.mission_complete_full_answerrate, "99")
                ),
                Item(
                    R.drawable.img_mission_complete_overall,
                    getString(R.string.mission_complete_full_overall, this@ViewPagerAdapter.user.name),
                    null
                )
            )
        }

        /**
         * Identity of view and key holds because instantiateItem returns the inflated root itself.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj
        override fun getCount() = PAGE_COUNT
    }

}
