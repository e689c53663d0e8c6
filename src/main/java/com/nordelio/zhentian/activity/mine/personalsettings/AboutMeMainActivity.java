/*
 * Shows the signed-in user's nickname, phone number and avatar, all read from UserSession, and
 * opens editors for them. Tapping the avatar or the nickname row starts an editing screen for a
 * result. When either returns, the matching view is reloaded from UserSession and result code
 * 12050 is set for this activity's own caller. The QR row opens MyERWEIMAMainActivity without
 * expecting a result.
 */
package com.nordelio.zhentian.activity.mine.personalsettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.maillist.ChangeNameMainActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.UserSession;

public class AboutMeMainActivity extends BaseTitleActivity {


    @BindView(R.id.img_myphoto_about)
    ImageView imgMyphotoAbout;
    @BindView(R.id.tv_mine_mane_adout)
    TextView tvMineManeAdout;
    @BindView(R.id.rl_ningcheng)
    RelativeLayout rlNingcheng;
    @BindView(R.id.rl_erweima)
    RelativeLayout rlErweima;
    @BindView(R.id.tv_ismymunber)
    TextView tvIsmymunber;
    @BindView(R.id.tv_erweima_mine)
    ImageView tvErweimaMine;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me_main);
        // Registered with AppManager so the back button can finish it through the same manager.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    public void initData() {
        // Text and avatar come from UserSession, so they reflect whatever the editing screens
        // stored there.
        tvMineManeAdout.setText(UserSession.getInstance().getNickName());
        tvIsmymunber.setText(UserSession.getInstance().getPhoneNumber());
        ImageHelper.loadImage(this,imgMyphotoAbout,UserSession.getInstance().getHeadImg());
    }

    @Override
    public void initListener() {
        imgMyphotoAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMeMainActivity.this, UpPhotoMainActivity.class);
                // Request code 12031 is matched in onActivityResult to reload the avatar.
                startActivityForResult(intent,12031);
            }
        });
        rlNingcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //改昵称事件
                Intent intent = new Intent(AboutMeMainActivity.this,ChangeNameMainActivity.class);
                intent.putExtra("isf",0);
                // Request code 12032 routes the return to the nickname refresh in
                // onActivityResult.
                startActivityForResult(intent,12032);
            }
        });
        rlErweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //二维码事件
                Intent intent = new Intent(AboutMeMainActivity.this,MyERWEIMAMainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        getBaseHeadView().showTitle("个人信息").showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishActivity(AboutMeMainActivity.this);
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not inspected, so the refresh and setResult happen even if the
        // editor was cancelled.
        if (requestCode == 12031) {
            // Passes 12050 back to the activity that launched this one.
            setResult(12050);
            ImageHelper.loadImage(this,imgMyphotoAbout,UserSession.getInstance().getHeadImg());
        }else if (requestCode == 12032){
            setResult(12050);
            tvMineManeAdout.setText(UserSession.getInstance().getNickName());
        }
    }


}
