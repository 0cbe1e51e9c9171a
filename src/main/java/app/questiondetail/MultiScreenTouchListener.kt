package app.questiondetail

import android.view.MotionEvent
import android.view.View
import app.binding.FeedItemBinding
import app.password.ChangeMailAddressFragment
import app.signin.EmailSignInFragment

/**
 * One touch listener shared by several screens; which selects the branch and fixes the type
 * instance is cast to, so a mismatched pair fails with ClassCastException on the first touch.
 */
class MultiScreenTouchListener(private val instance: Any, private val which: Int) : View.OnTouchListener {

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    when (which) {
        1-> {
          val fragment = instance as EmailSignInFragment
          if (event.action == MotionEvent.ACTION_UP) {
              // The clear icon sits at the start of the field in RTL and at the end otherwise.
              if (fragment.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                  // In RTL, event.x is view-relative, so a touch within the first drawable's width
                  // from the left edge counts as hitting the clear icon.
                  if (event.x <= fragment.binding.firstInput.compoundDrawables[0].bounds.width()) {
                      fragment.binding.firstInput.text?.clear()
                  }
              } else {
                  // event.x is view-relative, so a touch within the last drawable's width
                  // from the right edge of the field counts as hitting the clear icon.
                  if (event.x >= fragment.binding.firstInput.width - fragment.binding.firstInput.compoundDrawables[2].bounds.width()) {
                      fragment.binding.firstInput.text?.clear()
                  }
              }
          }
          return false
      }
          
        4-> {
          val feedItemBinding = instance as FeedItemBinding
          v.performClick()
          return feedItemBinding.root.onTouchEvent(event)
      }
    else ->{
            val changeMail = instance as ChangeMailAddressFragment
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableWidth = changeMail.binding.emailEditText.compoundDrawables[2].bounds.width()
                // Unlike branch 1, this also subtracts paddingRight, which widens the hit area by
                // the field's end padding.
                if (event.x >= changeMail.binding.emailEditText.width - drawableWidth - changeMail.binding.emailEditText.paddingRight) {
                    changeMail.binding.emailEditText.text?.clear()
                }
            }
            return false
        }
  
  }
    }
}
