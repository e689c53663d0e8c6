/*
 * Static helpers that search view trees depth first, press views by dispatching touch events from
 * the root view, and inject incoming chat messages through the chat client; each gesture ends by
 * idling the main looper so the handlers it posted have run before the test continues.
 */
package com.nordelio.zhentian;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** View look-ups and user gestures shared by the chat and contacts tests. */
public final class ChatTestViews {
    private ChatTestViews() {
    }

    /** The first shown view (depth first) whose text equals the given text, or null. */
    public static TextView findText(View root, String text) {
        // Compares the whole text exactly, so a partial or differently spaced string doesn't
        // match; buttons count since they are TextViews.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this class under root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // isInstance also matches subclasses, and root itself is checked before its children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view showing the text in the newest open dialog that has one (the update check's dialog
     * may open over it), then idles.
     */
    public static void clickInLatestDialog(String text) {
        // Searches each dialog's decor view, so titles and buttons are found as well as content.
        View view = AppTest.inDialog(dialog -> findText(dialog.getWindow().getDecorView(), text));
        if (view == null) {
            // Throwing here fails the test with the missing text named, instead of a
            // NullPointerException on the click.
            throw new AssertionError("no open dialog shows " + text);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses on the view and holds it until a long press is recognised. */
    public static void longPress(View target) {
        int[] at = new int[2];
        // Window coordinates are used because the events are dispatched from the root view, whose
        // frame they match.
        target.getLocationInWindow(at);
        View root = target.getRootView();
        long now = SystemClock.uptimeMillis();
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling one second of looper time lets the long-press callback that the down event
        // scheduled run while the finger is still down; the up event is timed to match.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps on the view through the touch events the app's gesture listeners read. */
    public static void tap(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        View root = target.getRootView();
        long now = SystemClock.uptimeMillis();
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // No idle between down and up, so no delayed long-press callback gets a chance to run and
        // the gesture stays a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The peer (another chat account) sends a text to the logged-in user or to a group. */
    public static EMMessage receiveText(String fromHxUser, String toHxId, boolean toGroup, String text) {
        // The message is addressed to toHxId and setFrom then names the peer as sender, so to the
        // logged-in user it appears to come from fromHxUser.
        EMMessage message = EMMessage.createTxtSendMessage(text, toHxId);
        message.setFrom(fromHxUser);
        if (toGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        return message;
    }
}
