package app.callbacks

// The menu kind of app.callbacks.MenuCallbacks that app/callbacks/QuestionCreateFragment passes (kind 0:
// the composer's post or next button and up navigation), moved here as it stood. That fragment is the
// second copy of the question composer, which stays out of the build (the program opens
// app/purchase/QuestionCreateFragment), and no other file passes kind 0; this file stays out with it.

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R

class MenuCallbacksQuestionCreateParts(val owner: Fragment, val menuKind: Int) {

    fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        when (menuKind) {
            0 -> {
                val f = owner as QuestionCreateFragment
                // Edit mode shows a "next" action instead of "post", and both layouts store their
                // button and alert image in the same two fields, so later code works without
                // knowing which one was inflated.
                val editMode = f.isEditMode()
                if (editMode) {
                    inflater.inflate(R.menu.menu_next, menu)
                    val nextItem = menu.findItem(R.id.action_next)
                    val nextMenu = nextItem.actionView
                    f.postButton = nextMenu?.findViewById<Button>(R.id.next_button)
                    f.thumbnailView = nextItem.actionView?.findViewById<ImageView>(R.id.next_button_alert)
                } else {
                    inflater.inflate(R.menu.menu_composer, menu)
                    val postItem = menu.findItem(R.id.action_post)
                    val postMenu = postItem.actionView
                    f.postButton = postMenu?.findViewById<Button>(R.id.post_button)
                    f.thumbnailView = postItem.actionView?.findViewById<ImageView>(R.id.post_button_alert)
                }
                // The click listeners and the state refresh run after both branches, so whichever
                // button was inflated is wired and enabled or disabled from the current input.
                f.postButton?.setOnClickListener(ComposerClickListener(f, 13))
                f.thumbnailView?.setOnClickListener(ComposerClickListener(f, 14))
                f.updatePostButtonState()
            }
        }
    }

    fun onMenuItemSelected(item: MenuItem): Boolean {
        var value = true
        when (menuKind) {
            0 -> {
                if (item.itemId == android.R.id.home) QuestionCreateFragment.onHomeSelected((owner as QuestionCreateFragment)) else value = false
            }
        }
        return value
    }
}
