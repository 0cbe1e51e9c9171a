/*
 * Implements a bottom tab bar. It inflates its layout, groups each tab's icon and label views, and
 * uses their selected flag to mark the active tab. Clicks on each tab area are forwarded to a
 * registered listener. The Ask button is kept apart from those groups, and any other tab
 * activation clears its selected flag. The last clicked item is held in selectedItem, kept across
 * state saves through SavedState, and can be replayed with restoreBottomNavigationIfNeed, which
 * performs a click on the matching view.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bratetra.alrovio.databinding.GlobalNavigationBinding
import com.bratetra.alrovio.presentation.util.BottomNavigationBehavior
import com.bratetra.alrovio.util.event.PushNotificationEvent
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.functions.setIcomoonFont
import org.greenrobot.eventbus.EventBus

/**
 * When this view sits in a CoordinatorLayout, BottomNavigationBehavior is attached automatically,
 * and expand() depends on that.
 */
@CoordinatorLayout.DefaultBehavior(BottomNavigationBehavior::class)
class BottomNavigation @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as children of this FrameLayout.
     */
    private val binding = GlobalNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * List order sets the indices, and the Home click handler reads views[0]. Ask has no entry
     * here.
     */
    private val views = mutableListOf<Pair<Tab, List<View>>>()
    private var listener: OnNavigationItemClickListener? = null

    /**
     * Only this value is saved and restored, and Home makes restoreBottomNavigationIfNeed do
     * nothing.
     */
    private var selectedItem: BottomNavigationItem = BottomNavigationItem.Home

    enum class Tab {
        Home,
        Notification,
        Ask,
        Profile,
        Settings
    }

    /**
     * Saved state stores the ordinal of this enum, so reordering its constants changes how
     * existing saved state is read back.
     */
    enum class BottomNavigationItem {
        Home,
        Notification,
        Ask,
        Profile,
        Setting
    }

    interface OnNavigationItemClickListener {
        /**
         * The value passed is whether Home was already selected before this click, so the receiver
         * can tell a repeat tap from a switch.
         */
        fun onClickHome(isSelected: Boolean)
        fun onClickNotification()
        fun onClickAsk()
        fun onClickProfile()
        fun onClickSetting()
    }

    init {

        setActiveIconByKey(Tab.Home)
        createIconList()
        setListenerToView()
    }

    fun setOnNavigationItemClickListener(listener: OnNavigationItemClickListener) {
        this.listener = listener
    }

    /**
     * When hidden, blankSpace stops taking space while the question layout keeps its space, and
     * the disabled button ignores taps.
     */
    fun setVisibleAskButton(visible: Boolean) {

        if (visible) {
            binding.apply {
                blankSpace.visible()
                questionButtonLayout.visible()
                questionButton.toEnable()
            }
        } else {
            binding.apply {
                blankSpace.gone()
                questionButtonLayout.invisible()
                questionButton.toDisable()
            }
        }
    }

    /**
     * Every view in the matching group is selected and all others are cleared. Tab.Ask matches no
     * group, so passing it leaves nothing selected.
     */
    fun setActiveIconByKey(key: Tab) {
        inActiveAskButton()
        views.forEach { pair ->
            if (pair.first == key) {
                pair.second.forEach { view ->
                    view.isSelected = true
                }
            } else {
                pair.second.forEach { view ->
                    view.isSelected = false
                }
            }
        }
    }

    /**
     * The first group with any selected view wins. Otherwise the immediately invoked lambda picks
     * Ask if the question button is selected, else Home. For example, with nothing selected the
     * result is Home.
     */
    fun getSelectedTab(): Tab {
        val tab = views
                .filter { it.second.any { it.isSelected } }
                .map { it.first }
                .firstOrNull() ?: {
            if (binding.questionButton.isSelected) Tab.Ask else Tab.Home
        }()
        return tab
    }

    /**
     * This is the inverse of setActiveIconByKey: only the Ask button stays selected.
     */
    fun setActiveAskButton() {
        binding.questionButton.isSelected = true
        views.forEach {
            it.second.forEach { view ->
                view.isSelected = false
            }
        }
    }

    /**
     * The event is posted on every call, even when the count has not changed.
     */
    fun setBadgeCount(count: String) {
        binding.activityCount.let {
            it.visible()
            it.text = count
        }
        EventBus.getDefault().post(PushNotificationEvent())
    }

    fun clearNotificationBadge() {
        binding.activityCount.invisible()
    }

    /**
     * Returns the group's first view, which is the button. It returns null for Tab.Ask because Ask
     * has no group.
     */
    fun getIconByKey(key: Tab): View? = views.firstOrNull { it.first == key }?.second?.get(0)

    fun getAskIcon(): View = binding.questionButton

    private fun createIconList() {
        views.add(Pair(Tab.Home, listOf(binding.homeButton, binding.homeText)))
        views.add(Pair(Tab.Notification, listOf(binding.activityButton, binding.activityText)))
        views.add(Pair(Tab.Profile, listOf(binding.profileButton, binding.profileText)))
        views.add(Pair(Tab.Settings, listOf(binding.settingsButton, binding.settingsText)))
    }

    /**
     * performClick runs the same click listeners as a user tap, so the listener callback and the
     * selection update both happen.
     */
    fun forceBottomNavigation(tab: Tab) {
        when (tab) {
            Tab.Settings -> binding.settingsButtonArea.performClick()
            Tab.Home -> binding.homeButtonArea.performClick()
            Tab.Notification -> binding.activityButtonArea.performClick()
            Tab.Profile -> binding.profileButtonArea.performClick()
            Tab.Ask -> binding.questionButton.performClick()
        }
    }

    /**
     * Replays a click for the stored item. Home returns early, so the listener is not notified for
     * it.
     */
    fun restoreBottomNavigationIfNeed() {
        when (selectedItem) {
            BottomNavigationItem.Home -> return
            BottomNavigationItem.Setting -> binding.settingsButtonArea.performClick()
            BottomNavigationItem.Profile -> binding.profileButtonArea.performClick()
            BottomNavigationItem.Ask -> binding.questionButton.performClick()
            BottomNavigationItem.Notification -> binding.activityButtonArea.performClick()
        }
    }

    private fun setListenerToView() {
        binding.apply {
            homeButtonArea.setOnClickListener {
                // This is read before setActiveIconByKey runs, so it reflects the state before the
                // tap.
                listener?.onClickHome(views[0].second[0].isSelected)
                setActiveIconByKey(Tab.Home)
                inActiveAskButton()
                selectedItem = BottomNavigationItem.Home
            }

            activityButtonArea.setOnClickListener {
                listener?.onClickNotification()
                setActiveIconByKey(Tab.Notification)
                inActiveAskButton()
                selectedItem = BottomNavigationItem.Notification
            }

            questionButton.setOnClickListener {
                listener?.onClickAsk()
                setActiveAskButton()
                selectedItem = BottomNavigationItem.Ask
            }

            profileButtonArea.setOnClickListener {
                // Profile and Settings update the selection before notifying the listener, so
                // getSelectedTab called from the callback already returns the new tab.
                setActiveIconByKey(Tab.Profile)
                listener?.onClickProfile()
                inActiveAskButton()
                selectedItem = BottomNavigationItem.Profile
            }

            settingsButtonArea.setOnClickListener {
                setActiveIconByKey(Tab.Settings)
                listener?.onClickSetting()
                inActiveAskButton()
                selectedItem = BottomNavigationItem.Setting
            }
        }
    }

    private fun setIcon(view: TextView, resId: Int) =
            view.setIcomoonFont(resId, view.context)

    private fun inActiveAskButton() {
        binding.questionButton.isSelected = false
    }

    /**
     * Nothing happens unless the layout params are CoordinatorLayout params holding a
     * BottomNavigationBehavior.
     */
    fun expand() {
        (layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
            (params.behavior as? BottomNavigationBehavior)?.let {
                it.expanded(this, true)
            }
        }
    }

    /**
     * Only selectedItem is stored. The highlighted views are not restored directly, and a caller
     * has to use restoreBottomNavigationIfNeed to rebuild them.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val savedState = SavedState(parcelable!!)
        savedState.selectedItem = selectedItem
        return savedState
    }

    /**
     * Our own state is unwrapped and its superState goes to super. Any other Parcelable is passed
     * through unchanged.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is SavedState) {
            selectedItem = parcelable.selectedItem
            super.onRestoreInstanceState(parcelable.superState)
        } else {
            super.onRestoreInstanceState(parcelable)
        }
    }

    private class SavedState : View.BaseSavedState {
        var selectedItem: BottomNavigationItem

        constructor(superState: Parcelable) : super(superState) {
            this.selectedItem = BottomNavigationItem.Home
        }

        /**
         * Reads back the ordinal written by writeToParcel. An unknown ordinal falls back to Home,
         * so 4 becomes Setting but 9 becomes Home.
         */
        private constructor(`in`: Parcel) : super(`in`) {

            val bottomNavigationItem = `in`.readInt()
            this.selectedItem = BottomNavigationItem.values().firstOrNull { it.ordinal == bottomNavigationItem }
                    ?: BottomNavigationItem.Home
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            // This is written after the superclass fields, which matches the read order in the
            // Parcel constructor.
            dest.writeInt(selectedItem.ordinal)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> =
                    object : Parcelable.Creator<SavedState?> {
                        override fun createFromParcel(`in`: Parcel): SavedState {
                            return SavedState(`in`)
                        }

                        override fun newArray(size: Int): Array<SavedState?> {
                            return arrayOfNulls(size)
                        }
                    }
        }
    }
}
