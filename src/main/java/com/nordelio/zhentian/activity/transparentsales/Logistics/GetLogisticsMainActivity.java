/*
 * Shows a prompt built from a JSON payload passed in the launching intent and lets the user either
 * leave or start a logistics request. onCreate parses the "context" extra with Gson into a
 * Contexts object, closes the screen if nothing was parsed, and otherwise shows its message. Any
 * of the three bound buttons closes the screen through AppManager. The third button first starts
 * MyService with action GET_LOGISTICS and three values from the parsed payload.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nordelio.zhentian.MyService.MyService;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Logistics.Been.Contexts;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;

public class GetLogisticsMainActivity extends Activity {

    @BindView(R.id.img_closs)
    ImageView imgCloss;
    @BindView(R.id.rl_tile_systemsetting_finish)
    RelativeLayout rlTileSystemsettingFinish;
    @BindView(R.id.tv_prompt_title)
    TextView tvPromptTitle;
    @BindView(R.id.tv_prompt_content)
    TextView tvPromptContent;
    @BindView(R.id.bt_access_system)
    Button btAccessSystem;
    @BindView(R.id.bt_gongnengqun_get_into)
    Button btGongnengqunGetInto;
    /**
     * Set once in onCreate; the click handler reads it without a null check, relying on onCreate
     * having finished the screen when parsing produced nothing.
     */
    Contexts contexts = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_logistics_main);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(GetLogisticsMainActivity.this);

        String contextLog = getIntent().getStringExtra("context");
        Gson gson = new Gson();
        // Gson returns null when given a null string, so a missing "context" extra leads to the
        // finish branch below.
        contexts = gson.fromJson(contextLog, Contexts.class);
        if (contexts == null) {
            finish();
            // The return stops onCreate from calling getMsg on a null object.
            return;
        }
        tvPromptContent.setText(contexts.getMsg());
    }

    @OnClick({R.id.img_closs, R.id.bt_access_system, R.id.bt_gongnengqun_get_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon and the access button do nothing of their own and only fall through
            // to finishing the activity.
            case R.id.img_closs:
                break;
            case R.id.bt_access_system:
                break;
            case R.id.bt_gongnengqun_get_into:
                // The application instance serves as the context, and the service receives
                // service_id, entity_name and order_sn taken from the parsed payload.
                Intent intent = new Intent(MyApp.instance, MyService.class);
                intent.setAction("GET_LOGISTICS");
                intent.putExtra("service_id", contexts.getService_id());
                intent.putExtra("entity_name", contexts.getEntity_name());
                intent.putExtra("order_sn", contexts.getOrder_sn());
                startService(intent);
                break;
            default:
                // An id not listed here returns early, so the activity stays open.
                return;
        }
        AppManager.getInstance().finishActivity(GetLogisticsMainActivity.this);
    }
}
