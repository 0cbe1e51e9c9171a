/*
 * Older list screen that inflates its layout once in onCreateView and binds the recycler view,
 * progress container, toolbar, list, swipe-refresh layout, footer and empty-state views into
 * fields. The recycler view and the empty container start hidden, and the swipe layout is tied to
 * the ListView. updateFooter later switches between the footer and the empty state based on the
 * size of the loaded data.
 */
package question.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.CustomSwipeRefreshLayout

@Deprecated(message = "old")
open class QuestionListFragment : BaseListFragment() {

    var recyclerView: RecyclerView? = null
    /**
     * These lateinit fields are assigned in onCreateView, and reading them before that throws.
     */
    lateinit var progressContainer: FrameLayout
    lateinit var toolbar: Toolbar
    lateinit var list: ListView
    lateinit var moreLoadingFooter: View
    var mEmptyContainer: View? = null
    var emptyImage: ImageView? = null
    lateinit var refreshLayout: CustomSwipeRefreshLayout

    final override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_user_qab, container, false)
        recyclerView = root.findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        recyclerView!!.visibility = View.GONE
        progressContainer = root.findViewById<View>(R.id.progress_container) as FrameLayout
        toolbar = root.findViewById<View>(R.id.toolbar_user_qab) as Toolbar
        list = root.findViewById<View>(android.R.id.list) as ListView
        refreshLayout = root.findViewById<View>(R.id.swipeLayout) as CustomSwipeRefreshLayout
        // Inflated with no parent, so the footer stays detached from root and the root layout
        // params from its XML are not applied.
        moreLoadingFooter = inflater.inflate(R.layout.questions_list_footer, null, false)

        mEmptyContainer = root.findViewById(R.id.emptyMongasama)
        emptyImage = mEmptyContainer!!.findViewById<View>(R.id.emptyMonga) as ImageView
        mEmptyContainer!!.visibility = View.GONE

        refreshLayout.setListView(list)
        moreLoadingFooter.isClickable = false
        // updateFooter reads emptyText, so it must be set here before any data arrives.
        emptyText = mEmptyContainer!!.findViewById<View>(R.id.emptyTextMain) as TextView
        val emptyTextSub = mEmptyContainer!!.findViewById<View>(R.id.emptyTextSub) as TextView
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun updateFooter(data: List<*>?, footer: View, rStringRes: Int?) {
        // Null data leaves the footer and the empty state unchanged.
        if (data == null) return

        emptyImage!!.isEnabled = true
        // Empty data hides the footer while keeping its space and shows the empty state;
        // rStringRes must then be non-null, or the !! throws.
        if (data.size == 0) {
            footer.visibility = View.INVISIBLE
            mEmptyContainer!!.visibility = View.VISIBLE

            emptyText!!.setText(rStringRes!!)
        } else {
            footer.visibility = View.VISIBLE
            mEmptyContainer!!.visibility = View.GONE
        }
    }
}
