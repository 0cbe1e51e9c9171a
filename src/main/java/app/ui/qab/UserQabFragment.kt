/*
 * Inflates the user QAB layout, binds its list, refresh, toolbar and empty-state views, and
 * switches between a list footer and an empty message as data arrives. onCreateView must run
 * before updateFooter, because updateFooter dereferences emptyImage and emptyView with !!.
 */
package app.ui.qab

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

@Deprecated("old")
open class UserQabFragment : BaseListFragment() {
    
    var recyclerView : RecyclerView? = null
    lateinit var progressContainer : FrameLayout
    lateinit var toolbar : Toolbar
    lateinit var list : ListView
    lateinit var refreshLayout : CustomSwipeRefreshLayout
    lateinit var moreLoadingFooter : View
    var emptyView : View? = null
    var emptyImage : ImageView? = null
    
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        
        val rootView = inflater.inflate(R.layout.fragment_user_qab, container, false)
        
        recyclerView = rootView.findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        // The recycler starts hidden, and nothing in this class shows it again.
        recyclerView!!.visibility = View.GONE
        
        progressContainer = rootView.findViewById<View>(R.id.progress_container) as FrameLayout
        toolbar = rootView.findViewById<View>(R.id.toolbar_user_qab) as Toolbar
        
        list = rootView.findViewById<View>(android.R.id.list) as ListView
        refreshLayout = rootView.findViewById<View>(R.id.swipeLayout) as CustomSwipeRefreshLayout
        
        // A null parent leaves the footer detached, with no parent layout params applied.
        moreLoadingFooter = inflater.inflate(R.layout.questions_list_footer, null, false)
        
        emptyView = rootView.findViewById(R.id.emptyMongasama)
        // The empty image and texts are looked up inside emptyView, so the layout must contain
        // emptyMongasama or the !! throws.
        emptyImage = emptyView!!.findViewById<View>(R.id.emptyMonga) as ImageView
        emptyView!!.visibility = View.GONE
        
        refreshLayout.setListView(list)
        moreLoadingFooter.isClickable = false
        
        // emptyText is not declared in this class; it is assigned here on the inherited member.
        emptyText = emptyView!!.findViewById<View>(R.id.emptyTextMain) as TextView
        val previewsEmptySubTextView = emptyView!!.findViewById<View>(R.id.emptyTextSub) as TextView

        return rootView
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A null list leaves every view unchanged. An empty list hides the footer as INVISIBLE, which
     * keeps its space, and shows emptyView with messageId, so messageId must be non-null in that
     * case. A non-empty list shows the footer and sets emptyView to GONE.
     */
    fun updateFooter(list: List<*>?, footer: View, messageId: Int?) {
        if (list == null) {
            return
        }

        emptyImage!!.isEnabled = true
        if (list.isEmpty()) {
            footer.visibility = View.INVISIBLE

            emptyView!!.visibility = View.VISIBLE
            emptyText!!.setText(messageId!!)
        } else {
            footer.visibility = View.VISIBLE
            emptyView!!.visibility = View.GONE
        }
    }
}
