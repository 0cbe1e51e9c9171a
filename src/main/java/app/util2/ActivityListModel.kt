package app.util2

import app.ui.rows.MixedRowItem
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.data.entity.PaginationEntity

/**
 * The activity list's state, kept by its presenter between loads: the list type, the activities
 * loaded so far and the rows made from them, the next page to load with the last pagination, and
 * the system announcement row, when the server sent one.
 */
class ActivityListModel {
    lateinit var activityType: ActivityListType
    var activities: List<ActivityEntity> = ArrayList()
    var items: List<Any> = ArrayList()
    var page: Long = 1
    var pagination: PaginationEntity? = null
    var announcement: MixedRowItem? = null
}
