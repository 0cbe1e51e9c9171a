/*
 * RecyclerView scroll listener whose onScrolled override ignores every scroll event.
 */
package app.billing2

import androidx.recyclerview.widget.RecyclerView

class PremiumScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }
}
