/*
 * Drives a form for creating or editing a sales point's settings: supplier name, phone, province
 * and city, address, front name and market. onCreate reads the "frome" extra, and initFromSource
 * then picks create or edit mode and the labels, before initLists, which needs the presenter made
 * just ahead of it. The presenter answers through the MarketListView callbacks: onResult hands
 * stored settings to the handler, which fills the form and asks for that city's markets, while
 * showProvinceCities and showMarketList replace the lists the two pickers read. saveSetting
 * validates the fields and sends them to saveGroup or updateGroupInfo according to the same
 * source, and showError closes the screen on code 10000.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.StringUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.GroupBaseInfo;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.MarketList;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.MarketListView;
import com.nordelio.zhentian.activity.transparentsales.buySystem.presenter.GroupPresenter;
import com.nordelio.zhentian.been.ProvinceCity;
import com.nordelio.zhentian.libs.bigkoo.pickerview.OptionsPickerView;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.app.AppManager;

import java.util.ArrayList;
import java.util.List;

public class BaseSettingActivity extends BaseTitleActivity implements View.OnClickListener, MarketListView {

    @BindView(R.id.tv_groupname_baseset) EditText tvGroupnameBaseset;
    @BindView(R.id.ed_basename_baseset) EditText ed_bname;
    @BindView(R.id.ed_telephone_baseset) EditText ed_phone;
    @BindView(R.id.tv_location_baseset) TextView tv_location;
    @BindView(R.id.ed_detailed_address_baseset) EditText ed_address;
    @BindView(R.id.bt_preservation_baseset) Button bt_preservation;

    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_marketname_market) TextView tvMarketName;

    //不同性质的布局
    @BindView(R.id.layout_market)
    View layoutMarket;
    @BindView(R.id.layout_fahuo_name)
    View layoutFahuo;

    /**
     * Province entries for the city picker; starts empty from initLists and is replaced by
     * showProvinceCities.
     */
    ArrayList<ProvinceCity> provinceList;

    /**
     * Cities per province, kept in step with provinceList: cityList.get(i) holds the cities of
     * provinceList.get(i).
     */
    ArrayList<List<ProvinceCity.city>> cityList;

    GroupPresenter presenter;
    String cityId;
    String cityName;

    String provinceId;
    String provinceName;

    String userId;
    String loginCode;
    String groupId;

    String groupName;

    /**
     * Value of the "frome" extra; it decides both the setup in initFromSource and which presenter
     * call saveSetting makes, and any other value makes both switches do nothing.
     */
    String fromSource;

    @BindView(R.id.ed_marketname_market)
    EditText edMarketnameMarket;

    private String marketName ;

    /**
     * Markets of the chosen city, filled by showMarketList; both the market picker and the
     * mismatch check in saveSetting read it.
     */
    private List<MarketList>marketList = new ArrayList<>();
    /**
     * Stays "0" when no listed market was picked. The delete button sets it to "" instead, and
     * saveSetting puts it back to "0" when the typed name differs from the pick or no market list
     * is loaded.
     */
    private String marketId = "0";//已开通市场的id

    /**
     * Only set in the chat-screen branch of initFromSource; when opened from
     * BaseAdministrationActivity it stays null, so the "1" and "2" checks in saveSetting and the
     * city picker never match there.
     */
    private String hasBaseMarket;

    /**
     * Takes user, token and group ids from the intent or the session and chooses the labels and
     * which of layoutMarket and layoutFahuo shows. The chat branch keys the layout on
     * hasBaseMarket and keeps create mode; the administration branch keys it on
     * TransparentSalesFragment.saleType and switches to edit mode. It must run after
     * ButterKnife.bind because it writes to bound views, and a null source makes the string switch
     * throw NullPointerException.
     */
    private void initFromSource(String source,Intent intent) {
        switch (source) {
            case "CahtMessegMainActivity": {
                groupId = intent.getStringExtra("group_id");
                groupName = intent.getStringExtra("group_name");

                // 是否有基地市场，1：有 ；2：无
                hasBaseMarket = intent.getStringExtra("is_have_base_market");

                userId = UserSession.getInstance().getUserId();
                loginCode = UserSession.getInstance().getToken();

                isCreating = true;
                tvGroupnameBaseset.setText(groupName);
                if (!"1".equals(hasBaseMarket)) {
                    tvName.setText("销售点名称");
                    ed_address.setHint("如鲜货区716档");
                    tvAddress.setText("档口编号");
                    tvPhone.setText("档口电话");
                    layoutMarket.setVisibility(View.VISIBLE);
                    layoutFahuo.setVisibility(View.GONE);
                } else {
                    tvName.setText("发货点名称");
                    tvAddress.setText("发货点地址");
                    tvPhone.setText("发货点电话");
                    layoutMarket.setVisibility(View.GONE);
                    layoutFahuo.setVisibility(View.VISIBLE);
                }
                break;
            }
            case "BaseAdministrationActivity": {
                userId = intent.getStringExtra("user_id");
                loginCode = intent.getStringExtra("login_code");
                groupId = intent.getStringExtra("group_id");

                layoutMarket.setVisibility(View.GONE);

                isCreating = false;
                if (!"1".equals(TransparentSalesFragment.saleType)) {
                    tvName.setText("销售点名称");
                    tvAddress.setText("销售点地址");
                    tvPhone.setText("销售点电话");

                    layoutMarket.setVisibility(View.VISIBLE);
                    layoutFahuo.setVisibility(View.GONE);
                } else {
                    tvName.setText("发货点名称");
                    tvAddress.setText("发货点地址");
                    tvPhone.setText("发货点电话");
                    layoutMarket.setVisibility(View.GONE);
                    layoutFahuo.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    /**
     * Read only by initLists: true means a new record with nothing to load, false loads the stored
     * settings.
     */
    boolean isCreating = true;

    /**
     * In edit mode asks the presenter for the stored settings, which come back through onResult,
     * so the presenter must already exist; in create mode hides the header's right button.
     */
    private void initLists() {
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        if (!isCreating) {
            presenter.loadGroupBaseInfo(userId, loginCode, groupId);
        } else {
            this.getBaseHeadView().getHeadRightImageButton().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_setting);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("frome");
        initFromSource(fromSource,intent);
        presenter = new GroupPresenter(this);
        initLists();
        getBaseHeadView().showTitle("销售窗设置")
                .showBackButton(this)
                .showHeadRightImageButton(R.drawable.icon_addfuwu, this);
        // City data arrives later through setLocationData; until then the city picker shows the
        // empty lists made in initLists.
        presenter.loadCitiesAsync();
    }

    /**
     * Builds a two-level province and city picker over the current lists. A pick records the ids
     * and names, shows them in tv_location, resets any market choice when the city changed and
     * asks the presenter for the new city's markets, which arrive through showMarketList.
     */
    private void showCityPicker(){
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,  new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceId = provinceList.get(options1).getProvince_id();
                provinceName = provinceList.get(options1).getProvince_name();
                String oldCityId = cityId;
                // option2 indexes the selected province's own city list, which is why the two
                // lists must stay aligned.
                cityId = cityList.get(options1).get(option2).getCity_id();
                cityName = cityList.get(options1).get(option2).getCity_name();
                String tx = provinceList.get(options1).getPickerViewText()
                        + "   "
                        + cityList.get(options1).get(option2).getCity_name();
                tv_location.setText(tx);

                //选择其他城市时需要先清空市场列表和已选的市场
                if (!TextUtils.equals(oldCityId, cityId) && marketList != null) {
                    // With no earlier pick oldCityId is null, and TextUtils.equals(null, "12") is
                    // false, so a first pick in create mode resets the market. The clear empties
                    // the very list object the presenter handed over.
                    marketList.clear();
                    tvMarketName.setText("选择销售点");
                    marketId = "0";
                    marketName = "";
                    edMarketnameMarket.setText("");
                    edMarketnameMarket.setEnabled(true);
                }
                // Only with hasBaseMarket "2" is an empty province or city id stopped before
                // loading markets; otherwise loadMarkets runs even with an empty id.
                if ("2".equals(hasBaseMarket)) {
                    if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) {
                        ToastUtil.showShort(BaseSettingActivity.this,"请先选择城市");
                        return;
                    }
                }

                presenter.loadMarkets(cityId);

            }
        }).setTitleText("城市选择")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(provinceList, cityList);//添加数据源

        pvOptions.show();
    }

    /**
     * Lists marketList by name. A pick stores its id and name and locks the text field, so the
     * field keeps matching marketName and saveSetting keeps that id.
     */
    private void showMarketPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                MarketList markets = marketList.get(options1);

                marketId = markets.getMarket_id();

                marketName  = markets.getMarket_name();
                tvMarketName.setText(marketName);

                edMarketnameMarket.setText(marketName);
                edMarketnameMarket.setEnabled(false);

            }
        }).setTitleText("城市市场")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(marketList);
        pvOptions.show();
    }

    /**
     * Built with the no-argument Handler on the activity's thread, so handleMessage fills the
     * views there even if onResult is called from elsewhere. msg.obj must be a GroupBaseInfo; any
     * other object fails the cast.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GroupBaseInfo g = (GroupBaseInfo)msg.obj;
            tvGroupnameBaseset.setText(g.getGroup_name());
            // 将光标移到末端
            StringUtil.MoveCursorToEnd(tvGroupnameBaseset, g.getGroup_name());
            ed_bname.setText(g.getGroup_base());
            StringUtil.MoveCursorToEnd(ed_bname, g.getGroup_base());
            ed_bname.setTextColor(getResources().getColor(R.color.hei));

            // Sale type "1" shows the plain phone, any other type the stall phone.
            if ("1".equals(TransparentSalesFragment.saleType)) {
                ed_phone.setText(g.getTel());
            } else {
                ed_phone.setText(g.getStalls_tel());
            }
            StringUtil.MoveCursorToEnd(ed_phone, ed_phone.getText().toString());
            ed_phone.setTextColor(getResources().getColor(R.color.hei));
            tv_location.setText(g.getProvince_name() + "    " + g.getCity_name());
            String addr;
            // An empty address falls back to the stall name, for example address "" and stall name
            // "A12" fills the field with "A12".
            if (TextUtils.isEmpty(g.getAddress())) {
                addr = g.getStalls_name();
            } else {
                addr = g.getAddress();
            }
            ed_address.setText(addr);
            // 将光标移到末端
            StringUtil.MoveCursorToEnd(ed_address, addr);
            ed_address.setTextColor(getResources().getColor(R.color.hei));
            provinceId = g.getProvince_id();
            cityId = g.getCity_id();

            // Taking the stored market as the current pick lets saveSetting keep its id while the
            // field text is unchanged and a market list has loaded.
            marketId = g.getMarket_id();
            marketName = g.getGroup_market();
            edMarketnameMarket.setText(marketName);
            // 将光标移到末端
            StringUtil.MoveCursorToEnd(edMarketnameMarket, marketName);

            // 加载该城市的市场列表
            presenter.loadMarkets(cityId);
        }
    };

    /**
     * Checks fields in order and stops at the first failure with a toast: supplier name (only with
     * hasBaseMarket "1"), region, address, front name, market name (only with hasBaseMarket "2"),
     * then phone.
     */
    void saveSetting() {
        String supplierName = ed_bname.getText().toString();
        if ("1".equals(hasBaseMarket) && supplierName.isEmpty()) {
            ToastUtils.getInstance().show(this,supplierName + "供货商不能为空！");
            return;
        }
        String location = tv_location.getText().toString();
        if (location.isEmpty()) {
            ToastUtils.getInstance().show(this,"所属地区不能为空！");
            return;
        }
        String address = ed_address.getText().toString();
        if (address.isEmpty()) {
            ToastUtils.getInstance().show(this,"详细地址不能为空！");
            return;
        }
        groupName = tvGroupnameBaseset.getText().toString();
        if (groupName == null || groupName.isEmpty()) {
            ToastUtils.getInstance().show(this,"前台名称不能为空！");
            return;
        }

        // A typed name that differs from the pick, or any name with no market list loaded, is
        // sent with id "0", replacing the earlier pick.
        if (!edMarketnameMarket.getText().toString().equals(marketName) || marketList == null || marketList.size() == 0) {
            // Example: market "East" with id "15" picked, then the field edited to "East 2", gives
            // marketId "0" and marketName "East 2". After the delete button both are "" and the
            // field is empty, so with a list loaded the id "" is sent.
            marketId = "0";
            marketName = edMarketnameMarket.getText().toString();
        }

        if ("2".equals(hasBaseMarket) && TextUtils.isEmpty(marketName)) {
            ToastUtil.showShort(this,"请填写销售点名称");
            return;
        }

        String phone = ed_phone.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.getInstance().show(this,"联系电话不能为空！");
            return;
        }

        // Create mode also sends hasBaseMarket; edit mode updates the existing group with the same
        // fields.
        switch (fromSource) {
            case "CahtMessegMainActivity": {
                presenter.saveGroup(userId, loginCode, groupId, supplierName, provinceId, cityId, address, groupName, phone,marketId,marketName,hasBaseMarket);
                break;
            }
            case "BaseAdministrationActivity": {
                presenter.updateGroupInfo(userId, loginCode, groupId, supplierName, provinceId, cityId, address, groupName, phone,marketId,marketName);
                break;
            }
        }
    }

    @Override
    public void showError(int result, String msg) {
        if(result == 10000 ){
            ToastUtils.getInstance().show(this,msg);
            //延时1.5秒后再销毁
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(1500);
                        setResult(10640);
                        AppManager.getInstance().finishActivity(BaseSettingActivity.this);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        }else{
            ToastUtils.getInstance().show(this,msg);
        }
    }

    @Override
    public void onResult(Object o) {
        if(o != null){
            Message message = new Message();
            message.obj = o;
            handler.sendMessage(message);
        }
    }

    @Override
    public void showProvinceCities(ArrayList<ProvinceCity> province, ArrayList<List<ProvinceCity.city>> city) {
        if(province != null){
            provinceList = province;
        }
        if(city != null){
            cityList = city;
        }
    }

    @Override
    public void showMarketList(List<MarketList> list) {
        if (list != null) {
            marketList = list;
        }
    }

    @OnClick({R.id.img_delete_markt, R.id.tv_location_baseset, R.id.bt_preservation_baseset,
            R.id.tv_marketname_market})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.headBackButton:{
                AppManager.getInstance().finishActivity(this);
                break;
            }
            case R.id.bt_preservation_baseset:{
                //保存
                saveSetting();
                break;
            }
            case R.id.HeadRightImageButton: {
                // Makes the supplier, phone and address fields editable.
                isCreating = true;
                ed_bname.setEnabled(true);
                ed_phone.setEnabled(true);
                ed_address.setEnabled(true);
                break;
            }
            case R.id.tv_location_baseset: {
                //选择城市
                if (this.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
                showCityPicker();
                break;
            }
            case R.id.tv_marketname_market:
                // Needs a chosen region; with an empty market list the click does nothing, leaving
                // the field for a typed name.
                String loaction = tv_location.getText().toString();
                if (loaction == null || loaction.isEmpty()) {
                    ToastUtils.getInstance().show(this,"请选择城市");
                    return;
                } else {
                    if (marketList != null && marketList.size() != 0) {
                        showMarketPicker();
                    }
                }
                break;
            case R.id.img_delete_markt:
                String marketTv = edMarketnameMarket.getText().toString();
                // An empty field makes the button do nothing; otherwise id and name become "" and
                // the field unlocks for typing.
                if (marketTv == null || marketTv.isEmpty()) {
                    return;
                }
                marketId = "";
                marketName = "";
                edMarketnameMarket.setText("");
                edMarketnameMarket.setEnabled(true);
                break;

        }
    }

}
