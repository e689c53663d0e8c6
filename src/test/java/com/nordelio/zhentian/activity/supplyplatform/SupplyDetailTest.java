/*
 * Robolectric tests of the two post-detail screens against the stub server's squares,
 * square_comments and users tables. On the newer SupplyDetailActivity, tapping a comment addresses
 * a reply to that comment, stored with its id in p_id, while the comment button stores p_id 0 for
 * the post itself. Its photos open CommonPhothViewActivity on the tapped page. The older
 * SquareDynamicDetailsMainActivity is opened through openOlderDetail, which holds the server's
 * detail reply until the screen is set up. Its comment list first shows a limited number and then
 * all of them on request.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity;
import com.nordelio.zhentian.myview.commentlistview.CommentListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A post's detail with its comments; a reply; its photos in the viewer; the older detail screen. */
public class SupplyDetailTest extends AppTest {

    /** Taps the comment button (a second after the dialog's last open: it takes one open in 500 ms) and sends the text. */
    private static void commentOnThePost(SupplyDetailActivity detail, String text) {
        // Without moving the looper clock forward a second, a tap that comes soon after the
        // dialog's last open would be ignored, and the lookup below would find no dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(detail, R.id.iv_comment);
        // The dialog is a fragment tagged with its own simple class name.
        DynamicCommentDialog dialog = (DynamicCommentDialog) detail.getSupportFragmentManager()
                .findFragmentByTag(DynamicCommentDialog.class.getSimpleName());
        dialog.getContentEditText().setText(text);
        dialog.getView().findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void showsThePostRepliesToACommentAndOpensAPhoto() {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplyDetailActivity.class).putExtra("id", "1");
        SupplyDetailActivity detail = open(SupplyDetailActivity.class, intent);
        TextView name = detail.findViewById(R.id.tv_name);
        // The poster's name appearing means the detail has been loaded; the post starts with two
        // stored comments.
        waitFor(() -> "王农".equals(name.getText().toString()));
        CommentListView comments = detail.findViewById(R.id.commentList);
        assertEquals(2, comments.getChildCount());
        assertEquals("潍坊市", text(detail, R.id.tv_city));
        assertEquals("#我要卖货", text(detail, R.id.tv_type));

        // reply to 王农's answer (comment 2)
        click(comments.getChildAt(1));
        // Tapping a comment opens the dialog addressed to that comment's author, and the hint
        // names him.
        DynamicCommentDialog dialog = (DynamicCommentDialog) detail.getSupportFragmentManager()
                .findFragmentByTag(DynamicCommentDialog.class.getSimpleName());
        assertEquals("回复 王农：", dialog.getContentEditText().getHint().toString());
        dialog.getContentEditText().setText("好的，明天装车");
        dialog.getView().findViewById(R.id.tv_send).performClick();
        waitFor(() -> comments.getChildCount() == 3);
        // The third stored comment has p_id 2, the id of the comment it answers.
        assertEquals("2", server.store.all("square_comments", "square_id", "1").get(2).get("p_id").getAsString());
        // After a comment is added, the screen's result is set to RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // the comment button then comments on the post itself
        commentOnThePost(detail, "还有货吗");
        waitFor(() -> comments.getChildCount() == 4);
        // The fourth comment has p_id 0, so once the reply is sent the dialog no longer targets
        // comment 2.
        assertEquals("0", server.store.all("square_comments", "square_id", "1").get(3).get("p_id").getAsString());

        // the second photo opens the viewer on page 2 of 2
        RecyclerView photos = detail.findViewById(R.id.rv_circle_home_item);
        // Child 1 of the photo strip is the second of the post's two photos.
        photos.getChildAt(1).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        CommonPhothViewActivity photo = open(CommonPhothViewActivity.class, viewer);
        // The viewer opens on page index 1, and its indicator counts from 1, giving 2/2.
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.own2_photo_pager)).getCurrentItem());
        assertEquals("2/2", text(photo, R.id.own2_photo_indicator));

        // the first comment on a post without comments shows at once
        SupplyDetailActivity bare = open(SupplyDetailActivity.class, new Intent(intent).putExtra("id", "4"));
        waitFor(() -> "#土地信息".equals(text(bare, R.id.tv_type)));
        commentOnThePost(bare, "租金多少");
        CommentListView first = bare.findViewById(R.id.commentList);
        // The new comment shows without a reload, growing the list from 0 to 1.
        waitFor(() -> first.getChildCount() == 1);
    }

    /** Opens the older detail screen on a post; as on a phone, the screen is laid out before the post arrives. */
    private SquareDynamicDetailsMainActivity openOlderDetail(String squareId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareDynamicDetailsMainActivity.class)
                .putExtra("square_id", squareId);
        // The latch is released only after setup, so the activity is fully laid out before the
        // detail data reaches it.
        CountDownLatch shown = new CountDownLatch(1);
        StubServer.Handler details = server.handler("Api/Circle/squareInfo");
        // The wrapper waits at most 10 seconds for the latch and then answers through the original
        // handler, so the server thread is never blocked for good.
        server.register("Api/Circle/squareInfo", r -> {
            try {
                shown.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return details.handle(r);
        });
        SquareDynamicDetailsMainActivity detail = Robolectric.buildActivity(SquareDynamicDetailsMainActivity.class, intent)
                .setup().get();
        shown.countDown();
        return detail;
    }

    @Test
    public void olderDetailScreenShowsPhotosAndCommentsAndTakesAComment() {
        loginAs("13800000002");
        SquareDynamicDetailsMainActivity detail = openOlderDetail("1");
        TextView content = detail.findViewById(R.id.tv_context_square_ditails);
        // The content text starting with the post's text means the held reply has arrived and been
        // bound.
        waitFor(() -> content.getText().toString().startsWith("寿光大棚黄瓜"));
        GridView photos = detail.findViewById(R.id.gl_img_square_ditails);
        // The photo grid's adapter is set only once the data is in, so the check guards against
        // null before counting.
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 2);
        assertEquals(2, ((ListView) detail.findViewById(R.id.lin_comment_layout_square_ditails)).getAdapter().getCount());

        // This screen's comment input is a plain dialog, found as the latest dialog shown.
        click(detail, R.id.img_comment_add_ditails);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_comment_context)).setText("明天要两吨");
        dialog.findViewById(R.id.bt_send_comment).performClick();
        waitFor(() -> server.store.all("square_comments", "square_id", "1").size() == 3);
        assertEquals("明天要两吨", server.store.all("square_comments", "square_id", "1").get(2).get("content").getAsString());
    }

    @Test
    public void olderDetailScreenShowsThePostersHeadAndAllComments() {
        // The poster (user 1) gets a green head image and the viewer (user 2) a blue one, so a
        // pixel check can tell which user's image is shown.
        server.store.find("users", "user_id", "1").addProperty("head_img", server.keepFile("poster.png", png(Color.GREEN)));
        server.store.find("users", "user_id", "2").addProperty("head_img", server.keepFile("viewer.png", png(Color.BLUE)));
        // Comments 91 and 92 are added to the post's two seeded ones, making four in all.
        for (String id : new String[]{"91", "92"}) {
            JsonObject comment = new JsonObject();
            comment.addProperty("square_reply_id", id);
            comment.addProperty("square_id", "1");
            comment.addProperty("reply_user_id", "2");
            comment.addProperty("p_id", "0");
            comment.addProperty("content", "还要" + id + "箱");
            comment.addProperty("create_time", "1797126000");
            server.store.insert("square_comments", comment);
        }
        loginAs("13800000002");
        SquareDynamicDetailsMainActivity detail = openOlderDetail("1");
        ListView comments = detail.findViewById(R.id.lin_comment_layout_square_ditails);
        // Only three of the four comments show at first.
        waitFor(() -> comments.getAdapter().getCount() == 3);

        // 王农's head, not mine, beside his name
        ImageView head = detail.findViewById(R.id.img_head_portrait_square_ditails);
        waitFor(() -> head.getBackground() instanceof BitmapDrawable);
        // A green top-left pixel shows that the poster's head was loaded, not the logged-in
        // viewer's blue one.
        assertEquals(Color.GREEN, ((BitmapDrawable) head.getBackground()).getBitmap().getPixel(0, 0));

        // "all comments" right away shows the four
        click(detail, R.id.tv_add_comment_display_square_ditails);
        // The full list of four is counted straight after the click, with no wait, so it must come
        // from data already loaded.
        assertEquals(4, comments.getAdapter().getCount());
    }
}
