package com.nordelio.zhentian.activity.supplyplatform;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-23: the supply and demand square list; comments and deleting from it. */
public class SupplyPlatformTest extends AppTest {

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    private static SupplyPlatformActivity open(Intent intent) {
        return Robolectric.buildActivity(SupplyPlatformActivity.class, intent).setup().get();
    }

    @Test
    public void browsesPagesOfAllPostsThenOneAuthors() {
        for (int i = 0; i < 20; i++) {
            JsonObject square = new JsonObject();
            square.addProperty("square_id", String.valueOf(1000 + i));
            square.addProperty("square_user_id", "2");
            square.addProperty("class_id", "7");
            square.addProperty("content", "post " + i);
            square.addProperty("create_time", String.valueOf(1790000000 + i));
            square.add("imgs", new JsonArray());
            server.store.insert("squares", square);
        }
        SupplyPlatformActivity all = open(new Intent(RuntimeEnvironment.getApplication(), SupplyPlatformActivity.class));
        RecyclerView list = all.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 21);  // a page of 20 and the load-more footer
        TextView firstName = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("王农", firstName.getText().toString());

        // the footer scrolled into view asks for the next page, then for one more, which is empty
        list.scrollToPosition(20);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        list.scrollToPosition(24);
        for (int k = 0; k < 50; k++) { ShadowLooper.idleMainLooper(); try { Thread.sleep(20); } catch (Exception e) { }
            System.out.println("DBG " + list.getAdapter().getItemCount() + " children " + list.getChildCount() + " h=" + list.getHeight()
                + " first=" + list.getChildAdapterPosition(list.getChildAt(0)) + " last=" + list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1))); }
        waitFor(() -> list.getAdapter().getItemCount() == 24);

        // the author's head opens the list of that author's posts
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).findViewById(R.id.img_head).performClick();
        SupplyPlatformActivity authors = open(shadowOf(all).getNextStartedActivity());
        RecyclerView own = authors.findViewById(R.id.recyclerview);
        waitFor(() -> own.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("王农", ((TextView) own.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
    }
}
