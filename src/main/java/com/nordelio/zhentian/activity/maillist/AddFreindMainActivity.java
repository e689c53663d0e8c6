/*
 * Looks up a user by phone number so they can be added as a friend. Typed text is mirrored into a
 * result row. Tapping that row makes FriendSearchModel search by the mirrored number. A found
 * user, reported through sendRequest, opens FriendDetailsMainActivity with request code 12070.
 * When that screen returns result 12070, this one returns 12040 and closes.
 */
package com.nordelio.zhentian.activity.maillist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.maillist.presenter.FriendSearchModel;
import com.nordelio.zhentian.activity.maillist.view.FriendRequestCallback;
import com.nordelio.zhentian.app.AppManager;

public class AddFreindMainActivity extends Activity implements FriendRequestCallback {

  @BindView(R.id.imv_actionbar_left_back_addfMainActivity)
  ImageView img_back;
  @BindView(R.id.ed_chaxunhaoma_addf)
  EditText ed_photo;
  @BindView(R.id.img_delete_phone)
  ImageView img_delete;
  @BindView(R.id.tv_photo_addfriend)
  TextView tvPhone;
  @BindView(R.id.lin_add_freind_result)
  LinearLayout linAddFreindResult;
  @BindView(R.id.tv_gaiyonghubucunzai)
  TextView tvGaiyonghubucunzai;
  @BindView(R.id.img_heisexiang)
  ImageView imgHeisexiang;
  FriendSearchModel presenter = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_freind_main);
    // Views must be bound before the presenter and listeners are set up, since bindListeners uses
    // every field.
    ButterKnife.bind(this);
    presenter = new FriendSearchModel(this);
    AppManager.getInstance().addActivity(this);
    bindListeners();
  }

  private void bindListeners() {
    img_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppManager.getInstance().finishActivity(AddFreindMainActivity.this);
      }
    });
    ed_photo.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Each edit copies the trimmed text into tvPhone, shows the delete icon and hides the views
      // under the result row.
      @Override
      public void afterTextChanged(Editable s) {
        String phone = ed_photo.getText().toString().trim();
        tvPhone.setText(phone);
        img_delete.setVisibility(View.VISIBLE);
        tvGaiyonghubucunzai.setVisibility(View.GONE);
        imgHeisexiang.setVisibility(View.GONE);
      }
    });
    // Clearing the field fires afterTextChanged, which empties tvPhone and shows the icon again.
    // So the text is saved first and restored afterwards, and the icon is hidden after the clear.
    // For example, with "13800000000" shown, the field empties but the row still reads
    // "13800000000".
    img_delete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String addfrend = tvPhone.getText().toString();
        ed_photo.setText("");
        img_delete.setVisibility(View.GONE);
        tvPhone.setText(addfrend);
      }
    });
    linAddFreindResult.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String phone = tvPhone.getText().toString();
        // The search uses the mirrored text, so it still works after the input field has been
        // cleared.
        presenter.searchByPhone(phone);
      }
    });
  }

  @Override
  public void sendRequest(String userId, String nickname, String phone, int type, String imgUrl) {
    Intent intent = new Intent();
    intent.setClass(this, FriendDetailsMainActivity.class);
    intent.putExtra("frome", "AddFreindMainActivity");
    intent.putExtra("f_id", phone);
    startActivityForResult(intent, 12070);


  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result code is checked, not the request code. Any child screen returning 12070
    // closes this one with 12040.
    if (resultCode == 12070) {
      setResult(12040);
      AppManager.getInstance().finishActivity(this);
    }
  }
}
