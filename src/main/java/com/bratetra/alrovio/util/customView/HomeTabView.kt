/*
 * Renders one tab as an inflated layout holding a text view and an underline divider, both colored
 * by the view's selected state. Both constructors call setupTabView, which inflates the layout,
 * installs the color state lists and sets the divider margins. After that, setSelect only has to
 * flip the selected flag. The text setter writes through to the bound text view.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import app.binding.TabTitleBinding

class HomeTabView : FrameLayout {
  private lateinit var binding: TabTitleBinding

  var text: String = ""
    set(value) {
      // The binding is lateinit, but both constructors run setupTabView first, so it is set before
      // any caller can reach this setter.
      binding.textView.text = value
      field = value
    }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setupTabView(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    setupTabView(context)
  }

  fun setupTabView(context: Context) {
    binding = DataBindingUtil.inflate<TabTitleBinding>(LayoutInflater.from(context), R.layout.layout_feed_tab_view, this, true)

    // A ColorStateList uses the first state set that matches: selected gives primary, and not
    // selected (the negated attribute) gives dark_gray.
    binding.textView.setTextColor(ColorStateList(
      arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
      intArrayOf(this.context.getColor(R.color.primary), this.context.getColor(R.color.dark_gray))
    ))

    // Same states as the text: the underline is primary when selected and white otherwise.
    binding.divider.backgroundTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected),
      intArrayOf(-android.R.attr.state_selected)),
      intArrayOf(this.context.getColor(R.color.primary), this.context.getColor(R.color.white)))

    val margin = context.resources.getDimensionPixelSize(R.dimen.tab_underline_margin)
    (binding.divider.layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, 0, margin, 0)
    // Assigning the layout params back makes the view request a new layout; changing the margins
    // on the existing object alone would not.
    binding.divider.layoutParams = binding.divider.layoutParams
  }

  fun setSelect(select: Boolean) {
    // On a ViewGroup the selected state is passed down to its children, which is what switches the
    // colors of the text and the divider.
    isSelected = select
  }
}
