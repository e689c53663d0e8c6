/* Stand-in for the Kotlin Android Extensions plugin (Gradle-only, not usable in this build): the
 * view accessors it would generate for layout activity_supply_detail, as far as the app uses them. */
package kotlinx.android.synthetic.main.activity_supply_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nordelio.zhentian.R
import com.nordelio.zhentian.myview.CircleRecyclerView
import com.nordelio.zhentian.myview.commentlistview.CommentListView

/**
 * Like every accessor in this file, each read repeats findViewById, while Kotlin Android
 * Extensions accessors keep each found view in a per-activity cache.
 */
val Activity.iv_comment: ImageView
    get() = findViewById(R.id.iv_comment)

val Activity.tv_delete: TextView
    get() = findViewById(R.id.tv_delete)

val Activity.tv_province: TextView
    get() = findViewById(R.id.tv_province)

val Activity.tv_city: TextView
    get() = findViewById(R.id.tv_city)

val Activity.tv_type: TextView
    get() = findViewById(R.id.tv_type)

val Activity.tv_show_more_comment: TextView
    get() = findViewById(R.id.tv_show_more_comment)

val Activity.commentList: CommentListView
    get() = findViewById(R.id.commentList)

val Activity.rv_circle_home_item: CircleRecyclerView
    get() = findViewById(R.id.rv_circle_home_item)

val Activity.layout_comment: LinearLayout
    get() = findViewById(R.id.layout_comment)
