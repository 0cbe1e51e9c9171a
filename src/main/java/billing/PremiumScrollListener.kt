package billing

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener as BaseScrollListener

class PremiumScrollListener : BaseScrollListener() {

    /**
     * Deliberately empty, so scrolling triggers nothing.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolling needs no handling here.
    }

}
