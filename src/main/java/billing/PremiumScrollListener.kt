package billing

import androidx.recyclerview.widget.RecyclerView

class PremiumScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Deliberately empty, so scrolling triggers nothing.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolling needs no handling here.
    }

}
