/*
 * Offers two ways to add a member: choosing from contacts in ChoiceFriendsActivity, or searching
 * in SearchUserActivity. Both are started for result with request code 10000 and receive the
 * "frome", "org_id" and "group_id" extras this screen was given. When a child returns 10000, this
 * screen returns 10000 too and finishes, so one successful add closes the whole chain back to the
 * screen that opened it.
 */
package com.nordelio.zhentian.activity.transparentsales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.gngroup.ChoiceFriendsActivity;

public class FuncAddMemberActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 10000. Cancelling a child, or any other result, leaves this screen
        // open.
        if (requestCode == 10000 && resultCode == 10000) {
            setResult(10000);
            finish();
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_contract})
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_contract:
                intent = new Intent(this, ChoiceFriendsActivity.class);
                intent.putExtra("frome", getIntent().getStringExtra("frome"));
                intent.putExtra("org_id", getIntent().getStringExtra("org_id"));
                intent.putExtra("group_id", getIntent().getStringExtra("group_id"));
                // Only the contacts path forwards the "bundle" extra. The search path does not
                // pass it on.
                intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
                startActivityForResult(intent, 10000);
                break;
            case R.id.tv_search:
                intent = new Intent(this, SearchUserActivity.class);
                intent.putExtra("frome", getIntent().getStringExtra("frome"));
                intent.putExtra("org_id", getIntent().getStringExtra("org_id"));
                intent.putExtra("group_id", getIntent().getStringExtra("group_id"));
                startActivityForResult(intent, 10000);
                break;
            // The back button reaches onClick through showBackButton(this) in onCreate, not
            // through the @OnClick binding.
            case R.id.headBackButton:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_func_add_member);

        getBaseHeadView().showTitle("添加销售窗成员").showBackButton(this);

    }
}
