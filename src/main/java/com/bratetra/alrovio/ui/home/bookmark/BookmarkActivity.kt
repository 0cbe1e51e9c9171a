/*
 * Hosts one BookmarkFragment in fragment_container under a toolbar, passing the user id as its
 * "userId" argument; the id and the toolbar binding come lazily from BookmarkSupplier and are cast
 * where they are used.
 */
package com.bratetra.alrovio.ui.home.bookmark

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ToolbarBinding5
import app.bookmark.BookmarkFragment
import bookmark.BookmarkSupplier
import com.bratetra.alrovio.R

/**
 * The profile's bookmark list: a toolbar over app.bookmark.BookmarkFragment for the user in the
 * "user_id" extra.
 */
class BookmarkActivity : AppCompatActivity() {

    private val userId by lazy(BookmarkSupplier(this, 0))
    private val binding by lazy(BookmarkSupplier(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar((binding as ToolbarBinding5).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the restored fragment keeps its arguments.
        if (savedInstanceState == null) {
            val fragment = BookmarkFragment()
            // The supplied value must be a Long, or this cast throws.
            fragment.arguments = Bundle().apply { putLong("userId", userId as Long) }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is handled as Back, so it goes wherever the back stack leads; true marks it handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        /**
         * Only builds the Intent; the caller starts it.
         */
        fun start(context: Context, userId: Long): Intent =
            Intent(context, BookmarkActivity::class.java).putExtra("user_id", userId)
    }
}
