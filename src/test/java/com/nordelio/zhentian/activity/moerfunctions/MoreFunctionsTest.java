/*
 * Exercises the news list and the more-functions hall, both started with plain intents. The news
 * test seeds 20 stories on top of the existing ones and reads row titles by binding fresh view
 * holders. It scrolls to the end to trigger paging and watches the item count rise and then drop
 * by one when the loading footer goes. The hall test counts the two grids' items and taps one item
 * in each. It checks that the web screen starts with a URL that carries the user id and the stored
 * token, plus a page name.
 */
package com.nordelio.zhentian.activity.moerfunctions;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The paged news list, whose rows open the article, and the "more functions" hall, started by intent. */
public class MoreFunctionsTest extends AppTest {

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    /**
     * A detached holder is created and bound for the position, rather than looking up a laid-out
     * child, so any adapter position can be read.
     */
    private static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tv_title_news)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last item, the footer, and then running the main looper for 100 ms lets
        // the queued scroll work run, so the next page can be requested.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void newsArrivePageByPageAndARowOpensTheArticle() {
        for (int day = 1; day <= 20; day++) {
            JsonObject news = new JsonObject();
            news.addProperty("title", "十一月农情 " + day);
            news.addProperty("create_time", String.format("2026-11-%02d 08:00:00", day));
            news.addProperty("info_url", "https://portal.example/News/info/11" + day);
            server.store.insert("news", news);
        }
        // 首页 → 更多 starts the list with a plain intent
        AgriculturaNewsMainActivity screen = open(AgriculturaNewsMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgriculturaNewsMainActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(21, list.getAdapter().getItemCount()); // the first 20 and the loading footer
        assertEquals("产地直供助力蔬菜稳价保供", title(list, 0));

        scrollToEnd(list);
        // Worked count: the first page shows 20 rows plus the footer (21). The second page adds
        // the remaining 6 rows, giving 26 plus the footer (27). A third load finds nothing and
        // drops the footer, leaving 26.
        waitFor(() -> list.getAdapter().getItemCount() == 27);
        // Position 25 is the last of the 26 rows and holds the day-1 seed.
        assertEquals("十一月农情 1", title(list, 25));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 26); // nothing more: the footer goes

        // Only laid-out holders can be clicked; after the scroll to the end, position 25 is on
        // screen.
        list.findViewHolderForAdapterPosition(25).itemView.performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(InternatHaveFinshMainActivity.class.getName(), article.getComponent().getClassName());
        // The URL extra equals the day-1 seed's info_url, the prefix with 1 appended.
        assertEquals("https://portal.example/News/info/111", article.getStringExtra("url"));
        assertEquals("农业新闻", article.getStringExtra("name"));
    }

    @Test
    public void aStartedHallScreenOpensThePagesTheServerSignsForTheUser() {
        MoreGNMainActivity hall = open(MoreGNMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreGNMainActivity.class));
        GridView top = hall.findViewById(R.id.gv_home_page);
        GridView fun = hall.findViewById(R.id.gv_yule_page);
        // The top grid holds five entries and the fun grid three.
        assertEquals(5, top.getAdapter().getCount());
        assertEquals(3, fun.getAdapter().getCount());

        // performItemClick with a null view and id 0 fires the grid's item listener for position 0
        // without needing a laid-out child.
        fun.performItemClick(null, 0, 0);
        Intent[] page = new Intent[1];
        // The page intent appears only after a server round trip. The expected URL appends
        // user_id=1 and the stored token as login_code.
        waitFor(() -> (page[0] = shadowOf(hall).getNextStartedActivity()) != null);
        assertEquals(InternatHaveFinshMainActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("https://jg.agri-portal.example/Hall/Index/signInfo?user_id=1&login_code="
                + Store.str(server.store.find("users", "user_id", "1"), "token"), page[0].getStringExtra("url"));
        assertEquals("每日签到", page[0].getStringExtra("name"));

        top.performItemClick(null, 0, 0);
        waitFor(() -> (page[0] = shadowOf(hall).getNextStartedActivity()) != null);
        assertEquals("每日菜价", page[0].getStringExtra("name"));
        assertEquals("https://jg.agri-portal.example/Hall/Price/market?user_id=1&login_code="
                + Store.str(server.store.find("users", "user_id", "1"), "token"), page[0].getStringExtra("url"));

        click(hall, R.id.imv_actionbar_left_back_mysetting);
        // The back button finishes the hall at once, so isFinishing is checked without waiting.
        assertEquals(true, hall.isFinishing());
    }
}
