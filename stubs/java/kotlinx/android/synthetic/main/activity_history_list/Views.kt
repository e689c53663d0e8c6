/* Stand-in for the Kotlin Android Extensions plugin (Gradle-only, not usable in this build): the
 * view accessors it would generate for layout activity_history_list, as far as the app uses them. */
package kotlinx.android.synthetic.main.activity_history_list

import android.app.Activity
import android.widget.ExpandableListView
import com.nordelio.zhentian.R

/**
 * Each read here calls findViewById again, while Kotlin Android Extensions accessors cache the
 * view per activity.
 */
val Activity.expandable_lv: ExpandableListView
    get() = findViewById(R.id.expandable_lv)
