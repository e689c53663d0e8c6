/*
 * Opens the "mine" fragment in a bare host, follows the profile and nickname screens by hand, and
 * checks the bound-phone rule. Each screen started for a result is read from the starting
 * activity's shadow and opened with that intent. Results are then handed back with receiveResult
 * from the innermost screen outward, so a name saved on the server shows first on the profile
 * screen and then on the tab. The second test clears the session's phone number and listens on the
 * default EventBus for the bind-phone event.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.maillist.ChangeNameMainActivity;
import com.nordelio.zhentian.activity.mine.personalsettings.AboutMeMainActivity;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab (account header, bound-phone rule) with jobs 121 (my profile) and 123 (change nickname). */
public class MineFragmentTest extends AppTest {

    private FragmentActivity host;
    private MineFragment mine;

    private void openTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheAccountAndANewNicknameReachesTheTab() {
        loginAs("13800000001");
        openTab();
        assertEquals("王农", text(R.id.tv_myname_mianfragment));
        assertEquals("13800000001", text(R.id.tv_mynumber_mianfragment));

        mine.getView().findViewById(R.id.lin_mine_1).performClick();
        Intent toProfile = shadowOf(host).getNextStartedActivityForResult().intent;
        AboutMeMainActivity profile = open(AboutMeMainActivity.class, toProfile);
        assertEquals("王农", text(profile, R.id.tv_mine_mane_adout));
        assertEquals("13800000001", text(profile, R.id.tv_ismymunber));

        profile.findViewById(R.id.rl_ningcheng).performClick();
        Intent toName = shadowOf(profile).getNextStartedActivityForResult().intent;
        ChangeNameMainActivity change = open(ChangeNameMainActivity.class, toName);
        ((EditText) change.findViewById(R.id.ed_name_changNmae_cn)).setText("王大农");
        change.findViewById(R.id.headRightButton).performClick();
        waitFor(change::isFinishing);
        // The save is checked on the stub server's users row, independently of what the screens
        // show.
        assertEquals("王大农", server.store.find("users", "user_id", "1").get("nick_name").getAsString());

        // Results are delivered by hand with null data, so the updated name that both screens show
        // comes from somewhere other than the result intent.
        shadowOf(profile).receiveResult(toName, shadowOf(change).getResultCode(), null);
        assertEquals("王大农", text(profile, R.id.tv_mine_mane_adout));
        shadowOf(host).receiveResult(toProfile, shadowOf(profile).getResultCode(), null);
        assertEquals("王大农", text(R.id.tv_myname_mianfragment));
    }

    public static class BindPhoneListener {
        /**
         * Collects every bind-phone event posted while the listener is registered; the test checks
         * only how many arrived.
         */
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(Event.EventBindPhoneBean event) {
            posted.add(event);
        }
    }

    @Test
    public void withoutABoundPhoneEntriesAskToBindIt() {
        loginAs("13800000001");
        // The session's phone number is cleared before the tab is built, and the finally block
        // puts it back so later tests see the usual account.
        UserSession.getInstance().setPhoneNumber("");
        BindPhoneListener listener = new BindPhoneListener();
        EventBus.getDefault().register(listener);
        try {
            openTab();
            click(mine.getView().findViewById(R.id.li_shezhi_fragment_mine));
            assertEquals(1, listener.posted.size());
            // The settings entry posts exactly one bind-phone event and starts no screen.
            assertNull(shadowOf(host).getNextStartedActivity());
        } finally {
            // Unregistering in finally keeps the listener from catching events in later tests even
            // when an assertion above fails.
            EventBus.getDefault().unregister(listener);
            UserSession.getInstance().setPhoneNumber("13800000001");
        }
    }
}
