/*
 * Robolectric tests that drive the conversation tab of the main screen. Each test logs in as user
 * 13800000001, builds MainActivity and turns its pager to page 3, where the tab's list sits. The
 * tests then feed the tab incoming messages, bus events or database changes and check three
 * things: the rows, the local database of conversations and the chat SDK's own conversation map.
 * The list redraws after the work is done, so every check on rows waits for the expected text to
 * appear or vanish instead of asserting straight away.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.valdelio.commlibrary.utils.EventBusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.nordelio.zhentian.ChatTestViews.clickInLatestDialog;
import static com.nordelio.zhentian.ChatTestViews.find;
import static com.nordelio.zhentian.ChatTestViews.findText;
import static com.nordelio.zhentian.ChatTestViews.longPress;
import static com.nordelio.zhentian.ChatTestViews.receiveText;
import static com.nordelio.zhentian.ChatTestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The conversation list on the chat tab. */
public class ChatFragmentTest extends AppTest {

    @Test
    public void receivedMessageShowsWithUnreadCountAndCanBeDeleted() {
        grantStartPermissions();
        loginAs("13800000001");
        // setup() takes the activity through create, start and resume, so the fragments in the
        // pager exist before page 3 is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vPg_main_fr)).setCurrentItem(3, false);
        // The sender's friend record has to be in the local database before the messages arrive,
        // because the row is then found by the name 李老板 rather than by the account id.
        waitFor(() -> DatabaseManager.getInstance().getUserFriendByHxUser("hx_13800000002") != null);

        // Two incoming texts from the same sender make one conversation row: the row previews the
        // later text, and its badge counts both messages.
        receiveText("hx_13800000002", "hx_13800000001", false, "明天的白菜还有吗");
        receiveText("hx_13800000002", "hx_13800000001", false, "要两吨");
        RecyclerView list = find(main.findViewById(R.id.lv_chatfragment_chat), RecyclerView.class);
        waitFor(() -> findText(list, "要两吨") != null);
        // The last row is the fallback, and any row that contains 李老板 replaces it; if several rows
        // match, the last one wins.
        View row = list.getChildAt(list.getChildCount() - 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), "李老板") != null) {
                row = list.getChildAt(i);
            }
        }
        assertEquals("要两吨", ((TextView) row.findViewById(R.id.tv_chat_listview_item_context)).getText().toString());
        // The badge reads 2 because neither received message has been opened.
        assertEquals("2", ((TextView) row.findViewById(R.id.msgView)).getText().toString());

        // the tab hears its events: the network bar shows while the chat is down
        View bar = ((View) main.findViewById(R.id.lv_chatfragment_chat).getParent()).findViewById(R.id.lin_neterror);
        // The events are posted on the same thread that checks the bar, so each visibility check
        // directly follows its event: a connected event hides the bar and a disconnected one shows
        // it.
        EventBusUtil.post(new Event.EventEMConnectBean(true));
        assertEquals(View.GONE, bar.getVisibility());
        EventBusUtil.post(new Event.EventEMConnectBean(false));
        assertEquals(View.VISIBLE, bar.getVisibility());

        // The count is taken before the delete, so the check below proves that exactly one
        // conversation record went away.
        int before = DatabaseManager.getInstance().getAllNearlists().size();
        // A long press asks for confirmation in a dialog, and 确定 accepts it.
        longPress(row);
        clickInLatestDialog("确定");
        waitFor(() -> findText(list, "李老板") == null);
        assertEquals(before - 1, DatabaseManager.getInstance().getAllNearlists().size());
        assertNull(DatabaseManager.getInstance().getNearlistByHxUser("hx_13800000002"));
        // The delete also removes the conversation from the SDK's in-memory map, not only the row
        // in the local database.
        assertNull(EMClient.getInstance().chatManager().getAllConversations().get("hx_13800000002"));
    }

    @Test
    public void aRowTappedWhileTheListReloadsOpensItsOwnChat() throws InterruptedException {
        grantStartPermissions();
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vPg_main_fr)).setCurrentItem(3, false);
        receiveText("hx_13800000002", "hx_13800000001", false, "在吗");
        RecyclerView list = find(main.findViewById(R.id.lv_chatfragment_chat), RecyclerView.class);
        // The test waits for the new text and also for the adapter count to match the database, so
        // no earlier reload is still pending when the test starts its own.
        waitFor(() -> findText(list, "在吗") != null
                && list.getAdapter().getItemCount() == DatabaseManager.getInstance().getAllNearlists().size());
        View row = findText(list, "在吗");
        // findText returns the text view, so the loop climbs parents until it reaches the list's
        // direct child, which is the row that gets tapped.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        ChatFragment tab = null;
        // The tab instance is taken from the activity's fragment manager, so the test can start a
        // reload itself and look into the tab's handler.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) {
                tab = (ChatFragment) fragment;
            }
        }

        // the conversation is removed elsewhere, and a reload has read the database but not yet redrawn the list
        DatabaseManager.getInstance().deleteNearlistByHxUser("hx_13800000002");
        // The conversation has already been deleted from the database, so this reload reads a list
        // without it while the old row stays on screen.
        tab.loadConversations();
        // The loop checks every 10 ms, up to 1000 times (about 10 seconds), and stops as soon as a
        // message with what 3 is queued on the tab's handler; the old row is still drawn when the
        // tap comes.
        for (int i = 0; i < 1000 && !tab.handler.hasMessages(3); i++) {
            Thread.sleep(10);
        }
        // The tapped row is stale: the list it was built from no longer matches the freshly read
        // data, yet the chat it opens must be the one that row showed.
        tap(row);
        Intent chat = awaitStarted(main);
        // The chat screen gets the other party's id through the userId entry of the conversation
        // bundle.
        assertEquals("hx_13800000002", chat.getBundleExtra("conversation").getString("userId"));
        // Once the queued redraw runs, the deleted conversation's row disappears.
        waitFor(() -> findText(list, "在吗") == null);
    }

    @Test
    public void theTabIsBuiltAgainWhenItsScreenIsRecreated() {
        grantStartPermissions();
        loginAs("13800000001");
        // The controller is kept, rather than only the activity, so that the same screen can be
        // recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.vPg_main_fr)).setCurrentItem(3, false);
        // also when the chat went down for a conflict, which the tab saves with its state
        Event.EventEMConnectBean conflict = new Event.EventEMConnectBean(false);
        // The disconnect carries error code 206, so the tab has this error in hand when its state
        // is saved during the recreate below.
        conflict.EMError = 206;
        EventBusUtil.post(conflict);
        // recreate() saves state, destroys the activity and builds a new one from that state;
        // controller.get() then returns the new instance, and the tab's list must exist in it
        // again.
        controller.recreate();
        assertNotNull(controller.get().findViewById(R.id.lv_chatfragment_chat));
    }
}
