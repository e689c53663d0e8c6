/*
 * Shows a forced sign-out notice. On creation it runs AppManager's finishAllActivity, registers
 * itself, and clears the stored login by saving empty fields with a false flag. It then shows a
 * message, stamped with the current time, saying the account signed in on another phone. Both
 * buttons do the same thing: run finishAllActivity again, open LoginActivity and finish this
 * screen.
 */
package com.nordelio.zhentian.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.DateUtils;

public class DailogMainActivity extends Activity {

    AppPreferences userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailog_main);
        // The sweep runs before this activity registers itself with AppManager, so the
        // registration made just after it is not part of that sweep.
        AppManager.getInstance().finishAllActivity();
        AppManager.getInstance().addActivity(this);
        userSession = AppPreferences.getInstance();
        userSession.saveLoginInfo("", "", "", "", "", "", "","" ,false);

        TextView sure = (TextView) findViewById(R.id.textview_dialog_sure);
        TextView dialog = (TextView) findViewById(R.id.textview_dialog_quxiao);
        TextView content = (TextView) findViewById(R.id.textview_dialo);
       // The time shown is when this screen opened. It is passed as text because formatTimeOfDay
       // takes the millisecond count as a string.
       long dateTime=System.currentTimeMillis();
        String time = DateUtils.getInstance().formatTimeOfDay(""+dateTime);
        String msg = "\t\t您的账号于"+time+"在另一台手机登录。如非本人操作，则密码可能泄露，建议尽快重置密码。";
        content.setText(msg);
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishAllActivity();
                Intent in = new Intent(MyApp.instance, LoginActivity.class);
                DailogMainActivity.this.startActivity(in);
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishAllActivity();
                Intent in = new Intent(MyApp.instance, LoginActivity.class);
                DailogMainActivity.this.startActivity(in);
                finish();
            }
        });

    }
}
