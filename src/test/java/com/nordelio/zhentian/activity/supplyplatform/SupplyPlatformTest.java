/*
 * Robolectric tests of the square screens, each logged in as 13800000001 through the @Before
 * method. One test comments on the user's own post, deletes a comment on it and then deletes the
 * whole post. Another opens one author's posts and loads them page by page. A third publishes a
 * post placed in the device's district after one failed attempt. The last checks that recycled
 * category rows show no place for posts without one. The confirm helper is shared by every delete,
 * and it taps the OK text in the latest dialog.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.commentlistview.CommentListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.StubServer;

import static com.nordelio.zhentian.ChatTestViews.find;
import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The square list (all, one author's, paged), comments and deletes, publishing a post. */
public class SupplyPlatformTest extends AppTest {

    @Before
    public void logIn() {
        // This runs before every test.
        loginAs("13800000001");
    }

    /**
     * This overload fixes the activity class for the shared open helper, so a test only supplies
     * the intent.
     */
    private static SupplyPlatformActivity open(Intent intent) {
        return open(SupplyPlatformActivity.class, intent);
    }

    @Test
    public void commentsDeletesACommentThenTheWholePost() {
        SupplyPlatformActivity square = open(new Intent(RuntimeEnvironment.getApplication(), SupplyPlatformActivity.class));
        RecyclerView list = square.findViewById(R.id.recyclerview);
        // Five posts are stored in the square to start with.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View mine = list.getChildAt(0);  // 王农's newest post, square 1, with two comments
        assertEquals(2, ((CommentListView) mine.findViewById(R.id.commentList)).getChildCount());

        // a reply to 李商 begun and cancelled leaves the comment button commenting on the post
        click(((CommentListView) mine.findViewById(R.id.commentList)).getChildAt(0));
        ((DynamicCommentDialog) square.getSupportFragmentManager()
                .findFragmentByTag(DynamicCommentDialog.class.getSimpleName())).dismiss();
        // The dialog was just opened and dismissed, so the looper clock is moved forward a second
        // to let the comment button open it again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(mine.findViewById(R.id.iv_comment));
        // After the cancelled reply, the dialog opened from the comment button must target the
        // post itself, which the p_id 0 check below confirms.
        DynamicCommentDialog dialog = (DynamicCommentDialog) square.getSupportFragmentManager()
                .findFragmentByTag(DynamicCommentDialog.class.getSimpleName());
        // The padded text is stored trimmed, as the content check shows.
        dialog.getContentEditText().setText("  还有货，欢迎来电  ");
        dialog.getView().findViewById(R.id.tv_send).performClick();
        waitFor(() -> server.store.all("square_comments", "square_id", "1").size() == 3);
        waitFor(() -> ((CommentListView) list.getChildAt(0).findViewById(R.id.commentList)).getChildCount() == 3);
        assertEquals("还有货，欢迎来电", server.store.all("square_comments", "square_id", "1").get(2).get("content").getAsString());
        assertEquals("0", server.store.all("square_comments", "square_id", "1").get(2).get("p_id").getAsString());

        // as the author I may delete 李商's comment on my post
        ((CommentListView) list.getChildAt(0).findViewById(R.id.commentList)).getChildAt(0).performLongClick();
        // A long press on a comment asks for confirmation before deleting it.
        confirm();
        // The deleted comment is the stored one with id 1, 李商's comment on this post.
        waitFor(() -> server.store.find("square_comments", "square_reply_id", "1") == null);
        waitFor(() -> ((CommentListView) list.getChildAt(0).findViewById(R.id.commentList)).getChildCount() == 2);

        // Deleting the post also goes through a confirmation dialog.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor(() -> server.store.find("squares", "square_id", "1") == null);
        // With square 1 gone, four posts remain, and 李商's post moves to the top.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("李商", rowText(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void anAuthorsHeadOpensTheirPostsPagedByTwenty() {
        // Twenty more posts by user 2 are added with ids 500 to 519; create_time falls as i rises,
        // so 土豆第0批 is the newest of them.
        for (int i = 0; i < 20; i++) {
            JsonObject post = new JsonObject();
            post.addProperty("square_id", String.valueOf(500 + i));
            post.addProperty("square_user_id", "2");
            post.addProperty("class_id", "1");
            post.addProperty("content", "土豆第" + i + "批");
            post.addProperty("create_time", String.valueOf(1796000000 - i));
            server.store.insert("squares", post);
        }
        SupplyPlatformActivity all = open(new Intent(RuntimeEnvironment.getApplication(), SupplyPlatformActivity.class));
        RecyclerView list = all.findViewById(R.id.recyclerview);
        // The awaited first count of 21 is reached before any scrolling.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        click(all, R.id.HeadRightImageButton);  // my posts
        // The header button opens the logged-in user's own posts, passing user id 1.
        assertEquals("1", shadowOf(all).getNextStartedActivity().getStringExtra("squareUserId"));
        assertEquals("李商", rowText(list.getChildAt(1), R.id.tv_name));
        // Tapping row 1's head opens that author's posts, passing user id 2.
        list.getChildAt(1).findViewById(R.id.img_head).performClick();
        Intent toAuthor = shadowOf(all).getNextStartedActivity();
        assertEquals("2", toAuthor.getStringExtra("squareUserId"));

        SupplyPlatformActivity author = open(toAuthor);
        RecyclerView posts = author.findViewById(R.id.recyclerview);
        waitFor(() -> posts.getAdapter().getItemCount() == 21);
        // Scrolling to the last item loads the next page, raising the count from 21 to 23.
        posts.scrollToPosition(20);
        waitFor(() -> posts.getAdapter().getItemCount() == 23);
        posts.scrollToPosition(22);
        // 土豆第19批 is the oldest of the inserted posts, so seeing it means the next page was loaded
        // and shown.
        waitFor(() -> findText(posts, "土豆第19批") != null);
        for (int i = 0; i < posts.getChildCount(); i++) {
            TextView name = posts.getChildAt(i).findViewById(R.id.tv_name);
            // Every visible row that has a name view shows 李商, so the author list holds only user
            // 2's posts.
            assertTrue(name == null || "李商".equals(name.getText().toString()));
        }
    }

    @Test
    public void publishesAPostPlacedInTheDevicesDistrict() {
        // This fixes the location that LocationClient reports, including the province, city and
        // district names.
        LocationClient.setDeviceLocation(36.88, 118.73, "山东省", "潍坊市", "寿光市");
        SupplyPlatformActivity square = open(new Intent(RuntimeEnvironment.getApplication(), SupplyPlatformActivity.class));
        click(square, R.id.img_issue);
        Intent toRelease = shadowOf(square).getNextStartedActivityForResult().intent;
        ReleaseContentMainActivity release = open(ReleaseContentMainActivity.class, toRelease);
        TextView place = release.findViewById(R.id.tv_province_city_release);
        // The place text ends with the district name once the location has been resolved.
        waitFor(() -> place.getText().toString().endsWith("寿光市"));
        type(release, R.id.editText, "新到一批寿光彩椒");
        // a failed publish keeps the "+" tile and can be sent again
        StubServer.Handler add = server.handler("Api/Circle/squareAdd");
        // The counter lives in a one-element array so the lambda can change it. The first call
        // fails with an ApiError, and later calls are answered by the original handler.
        int[] calls = {0};
        server.register("Api/Circle/squareAdd", r -> {
            if (calls[0]++ == 0) {
                throw new StubServer.ApiError("网络繁忙");
            }
            return add.handle(r);
        });
        click(release, R.id.HeadRightImageButton);
        waitFor(() -> calls[0] == 1);
        // After the failure the photo list still holds one item, the add tile, so the post can be
        // sent again.
        assertEquals(1, ((RecyclerView) release.findViewById(R.id.gv_photo_release_content)).getAdapter().getItemCount());
        click(release, R.id.HeadRightImageButton);
        waitFor(() -> server.store.find("squares", "content", "新到一批寿光彩椒") != null);
        JsonObject post = server.store.find("squares", "content", "新到一批寿光彩椒");
        // The stored post carries province, city and district ids resolved from the reported
        // location.
        assertEquals("370000", Store.str(post, "province_id"));
        assertEquals("370700", Store.str(post, "city_id"));
        assertEquals("370783", Store.str(post, "district_id"));
        waitFor(() -> shadowOf(release).getResultCode() == 13060);
    }

    @Test
    public void aCategorysReusedRowsShowNoPlaceForPostsWithoutOne() {
        for (int i = 0; i < 10; i++) {  // the three newest placed in 潍坊, the rest nowhere
            JsonObject post = new JsonObject();
            post.addProperty("square_id", String.valueOf(600 + i));
            post.addProperty("square_user_id", "2");
            post.addProperty("class_id", "8");
            post.addProperty("content", "白菜第" + i + "批");
            // Posts from index 3 onward get empty place ids.
            post.addProperty("province_id", i < 3 ? "370000" : "");
            post.addProperty("city_id", i < 3 ? "370700" : "");
            post.addProperty("create_time", String.valueOf(1796000000 - i));
            server.store.insert("squares", post);
        }
        CategorySquareMainActivity category = open(CategorySquareMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CategorySquareMainActivity.class).putExtra("classid", "8").putExtra("classname", "其他"));
        // find looks inside the screen's list container for the RecyclerView.
        RecyclerView list = find(category.findViewById(R.id.recyclerview_CategorySquares), RecyclerView.class);
        waitFor(() -> findText(list, "白菜第0批") != null);
        for (int step = 0; step < 20; step++) {  // scrolled down bit by bit, rows that leave the top come back below
            // The list is scrolled 100 pixels per step for 20 steps, so rows that leave the top
            // are reused for posts further down.
            list.scrollBy(0, 100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Stripping every non-digit from the content recovers the post's index; for
                // example 白菜第7批 gives 7.
                int n = Integer.parseInt(rowText(row, R.id.tv_context_categorysquare).replaceAll("\\D", ""));
                // Indexes 0 to 2 must show 山东省潍坊市 and every other post an empty place, so a reused
                // row never keeps an earlier post's place.
                assertEquals(n < 3 ? "山东省潍坊市" : "", rowText(row, R.id.tv_positname_categorysuqare));
            }
        }
        // The last post, index 9, has come into view by the end of the scrolling.
        assertTrue(findText(list, "白菜第9批") != null);
    }

    /** Taps 确定 in the latest confirmation dialog. */
    static void confirm() {
        // Idling the main looper lets a pending dialog show before it is looked up.
        ShadowLooper.idleMainLooper();
        String ok = RuntimeEnvironment.getApplication().getString(R.string.common_ok);
        View button = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok);
        // performClick returns true only when a click listener ran, so the assertion fails if the
        // button is missing or does nothing.
        assertTrue(button != null && button.performClick());
    }
}
