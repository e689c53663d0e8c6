/*
 * Shows another user's profile and sends them a friend invitation with an optional note name and
 * explanation. The nickname, avatar URL, user id, phone and friend status come in as intent
 * extras. The avatar is loaded with Glide, and the button hands the form to InviteFriendModel. The
 * model answers through onWarning. A success-type code sets result 12070 and closes the screen for
 * the caller to act on.
 */
package com.nordelio.zhentian.activity.maillist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.maillist.presenter.InviteFriendModel;
import com.nordelio.zhentian.activity.maillist.view.WarningCallback;
import com.nordelio.zhentian.app.AppManager;

public class AddFDetailMainActivity extends BaseTitleActivity implements View.OnClickListener, WarningCallback {

    @BindView(R.id.img_friend_photo_addfd)
    ImageView img_photo;
    @BindView(R.id.tv_nicheng_addfdetail)
    TextView tv_name;
    @BindView(R.id.tv_phone_addfd)
    TextView tv_phone;
    @BindView(R.id.ed_beizhuming_addfd)
    EditText edBeizhumingAddfd;
    @BindView(R.id.img_delete_beizhu)
    ImageView imgDeleteBeizhu;
    @BindView(R.id.ed_apply_for_explain)
    EditText ed_explain;
    @BindView(R.id.img_delete_Addfd)
    ImageView imgDeleteAddfd;
    @BindView(R.id.bt_addtofriend_addfd)
    Button bt_subbt;

    String nickname = "";
    String imgUrl = "";
    String userId = "";
    String phone;
    String isFriend = "";

    /**
     * needVerify is never changed in this class, so every invitation is sent with needAgree "0".
     */
    boolean needVerify = true;
    InviteFriendModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fdetail_main);
        AppManager.getInstance().addActivity(this);

        getBaseHeadView().showTitle("").showBackButton(this);

        Intent intent = getIntent();
        presenter = new InviteFriendModel(this);
        nickname = intent.getStringExtra("nickname");
        imgUrl = intent.getStringExtra("img");
        userId = intent.getStringExtra("id");
        isFriend=intent.getStringExtra("isfriend");
        phone = intent.getStringExtra("phone");
        // The "isfriend" extra must be present; calling equals on a missing extra throws.
        if (isFriend.equals("0")){
            bt_subbt.setText("");
        }else if (isFriend.equals("1")){
            bt_subbt.setText("");
        }

        // Integer.MIN_VALUE keeps the original image size
        Glide.with(this)
                .load(imgUrl)
                .asBitmap()
                .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    // The loaded bitmap is wrapped in a BitmapDrawable and set as the view's
                    // background, not its image source.
                    public void showImage(Bitmap bitmap, GlideAnimation animation) {
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        Log.i("AddFDetailMainActivity", "showImage: "+drawable);
                        img_photo.setBackground(drawable);
                    }

                    @Override
                    public void onResourceReady(Object resource, GlideAnimation animation) {
                        showImage((Bitmap) resource, animation);
                    }
                });
        tv_name.setText(nickname);
        tv_phone.setText("" + phone);
    }

    /**
     * headBackButton is not in this annotation. Its click reaches onClick through the listener
     * passed to showBackButton(this) in onCreate.
     */
    @OnClick({R.id.img_delete_Addfd, R.id.img_delete_beizhu, R.id.bt_addtofriend_addfd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(this);
                break;
            // Clearing the note-name field shows the friend's nickname as its hint, which stands
            // in as the default name.
            case R.id.img_delete_beizhu:
                edBeizhumingAddfd.setText("");
                edBeizhumingAddfd.setHint(nickname);
                break;
            // Clears the explanation text and also blanks the note-name hint set by the other
            // delete button.
            case R.id.img_delete_Addfd:
                ed_explain.setText("");
                edBeizhumingAddfd.setHint("");
                break;
            case R.id.bt_addtofriend_addfd:
                sendFriendRequest();
                break;
        }
    }

    private void sendFriendRequest(){
        String explain = ed_explain.getText().toString();
        // The note name is trimmed but the explanation is sent as typed.
        String noteName = edBeizhumingAddfd.getText().toString().trim();
        String needAgree = needVerify?"0":"1";
        presenter.sendInvite(userId,explain,noteName,needAgree);
    }

    /**
     * Codes 10000 and 11002 both count as done and close the screen with result 12070. Any other
     * code leaves the form open for another try.
     */
    @Override
    public void onWarning(int code, String msg) {
        if(code == 10000 || code == 11002){
            setResult(12070);
            AppManager.getInstance().finishActivity(this);
        }
    }
}
