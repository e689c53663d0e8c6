/* Stand-in for the Kotlin Android Extensions plugin (Gradle-only, not usable in this build): the
 * view accessors it would generate for layout layout_swipe_recyclerview, as far as the app uses
 * them. */
package kotlinx.android.synthetic.main.layout_swipe_recyclerview

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import com.nordelio.zhentian.R
import com.valdelio.commlibrary.recyclerview.RecyclerView

/**
 * Each read calls findViewById anew, with no per-activity view cache.
 */
val Activity.swipeLayout: SwipeRefreshLayout
    get() = findViewById(R.id.swipeLayout)

val Activity.recyclerview: RecyclerView
    get() = findViewById(R.id.recyclerview)
