package com.nordelio.zhentian.activity.moerfunctions;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myutils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 12, the paged agriculture news list, and job 131, the hall of more functions. */
public class MoreFunctionsTest extends AppTest {

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    @After
    public void logOut() {
        AppPreferences.getInstance().saveLoginInfo("", "", "", "", "", "", "", "", false);
        EMClient.getInstance().logout(true);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void newsListLoadsPageByPageAndOpensAnArticle() {
        for (int i = 1; i <= 20; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("title", "旧闻" + i);
            row.addProperty("create_time", String.format("2026-11-%02d 08:00:00", i));
            row.addProperty("info_url", "https://portal.example/News/info/old" + i);
            server.store.insert("news", row);
        }
        AgriculturaNewsMainActivity news = Robolectric.buildActivity(AgriculturaNewsMainActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 21); // the first 20 and the loading footer

        // scrolling to the footer asks for the next page; an empty page after it ends the paging
        list.scrollToPosition(20);
        waitFor(() -> {
            layOut(list);
            return list.getAdapter().getItemCount() == 26;
        });
        list.scrollToPosition(25);
        layOut(list);
        View oldest = list.getLayoutManager().findViewByPosition(25);
        assertEquals("旧闻1", ((TextView) oldest.findViewById(R.id.tv_title_news)).getText().toString());

        oldest.performClick();
        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(InternatHaveFinshMainActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://portal.example/News/info/old1", article.getStringExtra("url"));
    }

    @Test
    public void hallButtonsOpenTheirSignedPages() {
        MoreGNMainActivity hall = Robolectric.buildActivity(MoreGNMainActivity.class).setup().get();
        GridView games = hall.findViewById(R.id.gv_yule_page);
        assertEquals(3, games.getAdapter().getCount());
        shadowOf(games).performItemClick(1);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(hall).getNextStartedActivity()) != null);
        assertEquals(InternatHaveFinshMainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("幸运转盘", started[0].getStringExtra("name"));
        assertEquals("https://jg.agri-portal.example/Hall/Lottery/index?user_id=1&login_code="
                + Store.str(server.store.find("users", "user_id", "1"), "token"), started[0].getStringExtra("url"));
    }
}
