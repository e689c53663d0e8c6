package com.nordelio.zhentian.activity.supplyplatform;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.commentlistview.CommentListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 23: comments and deletes in the supply and demand square list. */
public class SupplyPlatformTest extends AppTest {

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    private static SupplyPlatformActivity open(Intent intent) {
        return Robolectric.buildActivity(SupplyPlatformActivity.class, intent).setup().get();
    }

    @Test
    public void commentsDeletesACommentThenTheWholePost() {
        SupplyPlatformActivity square = open(new Intent(RuntimeEnvironment.getApplication(), SupplyPlatformActivity.class));
        RecyclerView list = square.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View mine = list.getChildAt(0);  // 王农's newest post, square 1, with two comments
        assertEquals(2, ((CommentListView) mine.findViewById(R.id.commentList)).getChildCount());

        mine.findViewById(R.id.iv_comment).performClick();
        ShadowLooper.idleMainLooper();
        DynamicCommentDialog dialog = (DynamicCommentDialog) square.getSupportFragmentManager()
                .findFragmentByTag(DynamicCommentDialog.class.getSimpleName());
        dialog.getContentEditText().setText("  还有货，欢迎来电  ");
        dialog.getView().findViewById(R.id.tv_send).performClick();
        waitFor(() -> server.store.all("square_comments", "square_id", "1").size() == 3);
        waitFor(() -> ((CommentListView) list.getChildAt(0).findViewById(R.id.commentList)).getChildCount() == 3);
        assertEquals("还有货，欢迎来电", server.store.all("square_comments", "square_id", "1").get(2).get("content").getAsString());

        // as the author I may delete 李商's comment on my post
        ((CommentListView) list.getChildAt(0).findViewById(R.id.commentList)).getChildAt(0).performLongClick();
        confirm();
        waitFor(() -> server.store.find("square_comments", "square_reply_id", "1") == null);
        waitFor(() -> ((CommentListView) list.getChildAt(0).findViewById(R.id.commentList)).getChildCount() == 2);

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor(() -> server.store.find("squares", "square_id", "1") == null);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("李商", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Taps 确定 in the latest confirmation dialog. */
    static void confirm() {
        ShadowLooper.idleMainLooper();
        String ok = RuntimeEnvironment.getApplication().getString(R.string.common_ok);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok));
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
