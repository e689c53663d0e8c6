/*
 * Collects the details of one system's sale point or shipping point and sends them to the server
 * through MarketPresenter. onCreate asks the presenter for the province and city lists and for the
 * saved system index. These arrive in showProvinceCities and showOrgIndex, and showOrgIndex fixes
 * saleType and relabels the form. Picking a city stores provinceId and cityId and asks for that
 * city's markets, which showMarketList keeps for the market picker. On submit the inputs are
 * checked in a fixed order and a map goes to saveMarketGroup or createMarketGroup; onError and
 * showFunctionalGroup later close the screen.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.MarketList;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.TransparentSalesView;
import com.nordelio.zhentian.activity.transparentsales.buySystem.presenter.MarketPresenter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.ProvinceCity;
import com.nordelio.zhentian.libs.bigkoo.pickerview.OptionsPickerView;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mysql.com.FunctionalGroup;

/**
 * Form for a system's sale point (saleType "2") or shipping point (any other type). It validates
 * the inputs in order and sends them through MarketPresenter. Presenter results come back through
 * the TransparentSalesView callbacks below.
 */
public class MarketSettingActivity extends BaseTitleActivity implements View.OnClickListener,TransparentSalesView{

    @BindView(R.id.rbt_companny)
    RadioButton         rbtCompanny;
    @BindView(R.id.rbt_getren)
    RadioButton         rbtGetren;
    @BindView(R.id.rg_xitong)
    RadioGroup          rgXitong;
    @BindView(R.id.ed_name_market)
    EditText            edNameMarket;
    @BindView(R.id.ed_company_market)
    EditText            edCompanyMarket;
    @BindView(R.id.ed_geren_market)
    EditText            edGerenMarket;
    @BindView(R.id.ed_phone_munber_market)
    EditText            edPhoneMunberMarket;
    @BindView(R.id.ed_marketname_market)
    EditText            edMarketnameMarket;
    @BindView(R.id.tv_marketname_market)
    TextView            tvMarketnameMarket;
    @BindView(R.id.tv_info_hint)
    TextView            tvInfoHint;
    @BindView(R.id.tv_local_name)
    TextView            tvLocalName;
    @BindView(R.id.ed_stallsname_market)
    EditText            edStallsnameMarket;
    @BindView(R.id.tv_market_address)
    TextView            tvMarketAddress;
    @BindView(R.id.tv_location_market)
    TextView            tv_location;
    @BindView(R.id.ed_stallsname_market_phone)
    EditText            edStallsnameMarketPhone;
    @BindView(R.id.tv_market_phone)
    TextView            tvMarketPhone;
    @BindView(R.id.lin_geren)
    LinearLayout        linGeren;
    @BindView(R.id.lin_company)
    LinearLayout        linCompany;
    @BindView(R.id.bt_submit_system_info)
    Button              btSubmitSystemInfo;

    /**
     * Decides labels, messages and which save call submit uses; it stays "2" (sale point) until
     * showOrgIndex replaces it with the loaded type, and any value other than "2" is handled as a
     * shipping point.
     */
    private String saleType  = "2";    //类型 1 发货点 2销售点

    private String orgId;        //系统 id
    private String systemName;  //系统名称
    /**
     * Set to "1" or "2" by the radio listener; submitMarketSettings checks the personal name for
     * "1" and the company name for "2", and any other value skips both checks.
     */
    private String ownerType = "2";   // 持有人 1 个人 2 公司（默认公司）
    private String personalName;  //个人名称
    private String companyName;   //公司名称
    private String contactPhone;   //联系方式
    private String provinceId;
    private String cityId;
    private String marketId;
    private String marketName;
    private String stallsAddress;
    private String stallsPhone;

    /**
     * Parallel lists for the city picker: cities.get(i) holds the cities of provinces.get(i), so
     * both must come from the same load.
     */
    ArrayList<ProvinceCity>         provinces;
    ArrayList<List<ProvinceCity.city>> cities;
    /**
     * Markets of the last picked city, filled by showMarketList; created empty in onCreate so the
     * size check in onClick works before any load.
     */
    List<MarketList>                markets;


    MarketPresenter presenter;

    private ToastDialog loadingDialog;

    /**
     * Keeps ownerType and the visible input block in step whenever the radio selection changes; a
     * checked id other than the two buttons changes nothing.
     */
    private void initOwnerTypeListener() {
        rgXitong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbt_companny:  //公司选中
                        ownerType = "2";
                        linGeren.setVisibility(View.GONE);
                        linCompany.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbt_getren:  //个人选中
                        ownerType = "1";
                        linGeren.setVisibility(View.VISIBLE);
                        linCompany.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * 初始化省市列表
     */
    private void initLists() {
        // Start empty so the city picker has lists to show before showProvinceCities replaces
        // them; if that load delivers null they stay empty.
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
    }


    /**
     * 点选城市时，弹出城市列表
     */
    private void showCityPicker() {

        // The picker returns the province index as options1 and the city index within that
        // province as option2.
        OptionsPickerView cityPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String province  = provinces.get(options1).getProvince_name();
                String city = cities.get(options1).get(option2).getCity_name();

                String newCityId = cities.get(options1).get(option2).getCity_id();
                // Example: with city A chosen and a market picked (marketId "15"), choosing city B
                // clears the market name and id; choosing A again, or having no id or the id "0",
                // leaves the name box as it is.
                if (!TextUtils.equals(newCityId, cityId) && !TextUtils.isEmpty(marketId) && !"0".equals(marketId)) {
                    // A market picked for another city no longer applies.
                    clearMarket();
                }
                provinceId = provinces.get(options1).getProvince_id();
                cityId = newCityId;

                String location = province+"   "+city;
                tv_location.setText(location);

                // Markets arrive later through showMarketList; until that callback runs, markets
                // still holds the previous city's list.
                presenter.loadMarkets(cityId);
            }
        }).setTitleText("城市选择")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Two columns: provinces first, then the cities of whichever province is selected.
        cityPicker.setPicker(provinces, cities);
        cityPicker.show();
    }

    /**
     * 点选档口名称时，弹出城市拥有的市场
     */
    private void showMarketPicker() {

        OptionsPickerView cityPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column exists here, so options1 indexes markets directly.
                MarketList marketList = markets.get(options1);
                marketId = marketList.getMarket_id();    //得到市场 id
                marketName = marketList.getMarket_name();  //得到市场名称

                //设置并且不能编辑
                edMarketnameMarket.setText(marketName);
                // A picked market locks the box so the typed name and marketId cannot drift apart;
                // clearMarket unlocks it.
                edMarketnameMarket.setEnabled(false);
            }
        }).setTitleText("城市市场")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        cityPicker.setPicker(markets);
        cityPicker.show();
    }

    /**
     * 确认保存数据，将数据传入服务器中
     */
    public void submitMarketSettings(){
        // Checks run in this order and stop at the first failure with a toast, so nothing is sent
        // until all pass: system name, owner name, contact phone, city, market name, address,
        // stall phone.
        systemName = edNameMarket.getText().toString();    //系统名称

        //判断系统名称
        if (systemName==null || systemName.isEmpty()){
            ToastUtils.getInstance().show(MarketSettingActivity.this,"请正确输入系统名称");
            return;
        }

        //判断所有者名称
        personalName = edGerenMarket.getText().toString();
        // Both names are read whatever ownerType is, and both go into the request map below.
        companyName = edCompanyMarket.getText().toString();
        switch (ownerType){
            case "1":  //个人
                if (personalName==null || personalName.isEmpty()){
                    ToastUtils.getInstance().show(MarketSettingActivity.this,"请正确输入个人名称");
                    return;
                }
                break;
            case "2":  //公司
                if (companyName==null || companyName.isEmpty()){
                    ToastUtils.getInstance().show(MarketSettingActivity.this,"请正确输入公司名称");
                    return;
                }
                break;
        }

        //比较电话号码
        contactPhone = edPhoneMunberMarket.getText().toString();
        // Mobile: 1, then a digit from 2 to 9, then nine more digits, 11 in all; 13800000000
        // matches, 10800000000 does not.
        Pattern pattern1 = Pattern.compile("^1[23456789]\\d{9}$");   //手机号
        // Landline: 0, two or three more digits, an optional hyphen, then seven or eight digits;
        // 010-12345678 and 07551234567 match, 010 1234567 with a space does not.
        Pattern pattern2 = Pattern.compile("^0\\d{2,3}(\\-)?\\d{7,8}$"); //座机号

        Matcher matcher11 = pattern1.matcher(contactPhone);
        Matcher matcher12 = pattern2.matcher(contactPhone);
        // Passes when either pattern matches the whole text; an empty box matches neither.
        if (!matcher11.matches() && !matcher12.matches()){
            ToastUtils.getInstance().show(MarketSettingActivity.this,"请正确输入联系电话\n如0xxx-xxxxx\n或者11位手机号");
            return;
        }

        //省份和城市
        String location = tv_location.getText().toString();
        if (location==null || location.isEmpty()){
            ToastUtils.getInstance().show(MarketSettingActivity.this,"请正确选择城市！");
            return;
        }

        // The request carries the ids set by the city picker, not the label text, so they are
        // checked on their own.
        if (TextUtils.isEmpty(provinceId)||TextUtils.isEmpty(cityId)){
            ToastUtils.getInstance().show(MarketSettingActivity.this,"请选择省份、城市!");
            return;
        }

        //市场名
        marketName = edMarketnameMarket.getText().toString();
        if (marketName==null || marketName.isEmpty()){
            // Messages follow saleType: "2" asks for a sale point name, any other value for a
            // shipping point name.
            ToastUtils.getInstance().show(MarketSettingActivity.this,"2".equals(saleType)?"请正确输入或者选择销售点名称！":"请正确输入或者选择发货点名称！");
            return;
        }

        //档口地址
        stallsAddress = edStallsnameMarket.getText().toString();   //档口地址
        if (stallsAddress==null || stallsAddress.isEmpty()){
            ToastUtils.getInstance().show(MarketSettingActivity.this,"2".equals(saleType)?"请正确输入销售点地址!":"请正确输入发货点地址!");
            return;
        }

        //档口电话
        stallsPhone = edStallsnameMarketPhone.getText().toString();
        Matcher matcher21 = pattern1.matcher(stallsPhone);
        Matcher matcher22 = pattern2.matcher(stallsPhone);
        if (!matcher21.matches() && !matcher22.matches()){
            ToastUtils.getInstance().show(MarketSettingActivity.this,"请正确输入联系电话\n如0xxx-xxxxx\n或者11位手机号");
            return;
        }

        //上传请求
        HashMap<String,String> map = new HashMap<>();
        // Fields common to both point types; orgId is the "org_id" extra read in onCreate.
        map.put("user_id",UserSession.getInstance().getUserId());
        map.put("login_code",UserSession.getInstance().getToken());
        map.put("org_id",orgId);
        map.put("org_name",systemName);
        map.put("province_id",provinceId);
        map.put("city_id",cityId);
        map.put("owner_type",ownerType);
        map.put("personal_name",personalName);
        map.put("company_name",companyName);
        map.put("contact_tel",contactPhone);

        //销售点
        if ("2".equals(saleType)){
            // A typed name with no picked market is sent with market_id "0"; that value then stays
            // in marketId, and the city picker treats "0" like no market.
            if (TextUtils.isEmpty(marketId)){
                marketId = "0";    //为空
            }
            map.put("market_id",marketId);
            map.put("market_name",marketName);
            map.put("stalls_name",stallsAddress);
            map.put("stalls_tel",stallsPhone);

            presenter.saveMarketGroup(map);

        }else {   //  saleType=1  发货点
            // Shipping points send the same three inputs under base_name, address and tel and use
            // createMarketGroup instead.
            map.put("base_name",marketName);
            map.put("address",stallsAddress);
            map.put("tel",stallsPhone);

            presenter.createMarketGroup(map);
            return;
        }
    }

    @Override
    public void showError(int errCode, String message) {
        // The dialog is dismissed only when present; the message is shown either way.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        ToastUtils.getInstance().show(MarketSettingActivity.this,message);
    }

                                                        /**
                                                         * 根据类型（销售点、发货点）初始化界面
                                                         * @param data
                                                         */
    @Override
    public void showOrgIndex(TransparentSalesOrgIndex data) {
        // Content is shown before the null check, so a null index leaves the form visible with
        // saleType still "2".
        showContentView();
        if (data==null){
            return;
        }
        // Stored so submitMarketSettings later picks messages, keys and the save call to match.
        saleType = data.getType();    //类型

        //初始化界面
        if ("2".equals(saleType)){//（2销售点 1发货点）
            this.tvLocalName.setText(" 销售点名称");
            this.tvMarketnameMarket.setText("选择销售点");
            this.tvMarketAddress.setText(" 档口编号");
            this.tvMarketPhone.setText(" 档口电话");
            this.edMarketnameMarket.setHint("请输入销售点名称");
            this.edStallsnameMarket.setHint("如鲜货区716档");
            this.edStallsnameMarketPhone.setHint("请输入档口电话");
            this.tvInfoHint.setHint("注：请填写详细档口编号、电话，该地址和电话会显示在发货单上面。");
            // Only sale points offer the market picker label; shipping points hide it, so their
            // name must be typed.
            this.tvMarketnameMarket.setVisibility(View.VISIBLE);

        }else {    //（1发货点）
            this.tvLocalName.setText(" 发货点名称");
            this.tvMarketnameMarket.setText("选择发货点");
            this.tvMarketAddress.setText(" 发货点地址");
            this.tvMarketPhone.setText(" 发货点电话");
            this.edMarketnameMarket.setHint("请输入发货点名称");
            this.edStallsnameMarket.setHint("请输入发货点地址");
            this.edStallsnameMarketPhone.setHint("请输入发货点电话");
            this.tvInfoHint.setHint("注：请填写详发货点地址、电话，该地址和电话会显示在发货单上面。");
            this.tvMarketnameMarket.setVisibility(View.GONE);
        }
    }

                                                       /**
                                                        * 将提供的省市列表信息装载
                                                        * @param data
                                                        * @param list
                                                        */
    @Override
    public void showProvinceCities(ArrayList<ProvinceCity> data, ArrayList<List<ProvinceCity.city>> list) {
        // A null argument keeps the current list, so a failed load leaves the picker with what it
        // had, empty at start.
        if (data!=null){
            this.provinces = data;
        }
        if (list!=null){
            this.cities = list;
        }
    }

                                          /**
                                           * 得到城市市场列表
                                           * @param data
                                           */
    @Override
    public void showMarketList(List<MarketList> data) {
        // Null keeps the previous city's markets.
        if (data!=null){
            markets = data;
        }
    }

                                   /**
                                    * 新建时，创建组，跳转到聊天界面
                                    * @param f
                                    */
    @Override
    public void showFunctionalGroup(FunctionalGroup f) {
        // A null group dismisses the dialog but leaves this screen open.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        if(f==null){
            return;
        }
        // ChatGNActivity receives the group id as "uers_id" and, inside the "conversation" bundle,
        // the hx group id as "userId" with chatType 2; the keys are spelled exactly as written.
        Intent intent = new Intent(MyApp.instance, ChatGNActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("uers_id", f.getGroup_id());
        bundle.putString("userId", f.getHx_group_id());
        bundle.putInt("chatType", 2);
        intent.putExtra("conversation", bundle);
        // This form is closed through AppManager right after the chat is started.
        startActivity(intent);
        //关闭界面
        AppManager.getAppManager().finishActivity(this);

    }

    @Override
    public void showLoading2() {
        getBaseLoadingView().showLoading();
    }

    @Override
    public void hideLoading2() {
        getBaseLoadingView().hideLoading();
    }

                                  /**
                                   * 保存结果回调
                                   * @param code   0、1 保存成功  2 继续处理返回的数据
                                   * @param string
                                   */
    @Override
    public void onError(int code, String string) {
        // Codes 0 and 1 report a finished save: the form returns RESULT_OK to its caller and
        // closes. Code 2 passes string on to presenter.initGroup, and any other code does nothing.
        switch (code){
            case 0:
            case 1:
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                ToastUtil.showShort(MyApp.instance, "保存成功");
                setResult(RESULT_OK);
                finish();
                break;

            case 2:
                presenter.initGroup(string);
                break;
        }

    }



    @Override
    @OnClick({R.id.tv_location_market, R.id.tv_marketname_market, R.id.img_delete_markt, R.id.bt_submit_system_info})
    public void onClick(View view) {
        switch (view.getId()) {
            // The header's back button; onCreate hands this activity to showBackButton, and the
            // @OnClick list does not include this id.
            case R.id.headBackButton:
                AppManager.getAppManager().finishActivity(this);     //关闭界面
                break;

            case R.id.tv_location_market:   //城市点选
                showCityPicker();  //点选了城市名称以后，才能点选市场名称
                break;

            case R.id.tv_marketname_market:     //市场点选
                String location = tv_location.getText().toString();
                if (location!=null && !location.isEmpty()) {
                    // With a city chosen but an empty market list, the tap does nothing and shows
                    // no message.
                    if (markets.size()!=0) {
                        showMarketPicker();
                    }
                }else {
                    ToastUtils.getInstance().show(MarketSettingActivity.this,"请选择城市");
                }
                break;

            case R.id.img_delete_markt:   //清空已选的市场名称，恢复可编辑
                String marketName = edMarketnameMarket.getText().toString();
                // Only a non-empty name is cleared; the local marketName shadows the field, which
                // clearMarket resets.
                if (marketName!=null && !marketName.isEmpty()) {
                    clearMarket();
                }
                break;

            case R.id.bt_submit_system_info:  //提交
                submitMarketSettings();
                break;
        }
    }

    /** Forgets the picked market and lets its name be typed again. */
    private void clearMarket() {
        // Also called from the city picker when the city changes; afterwards the submit check on
        // the name box fails until a name is typed or picked again.
        marketName = "";
        marketId = "";
        edMarketnameMarket.setText("");
        edMarketnameMarket.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_setting);

        // Registers with AppManager so the finishActivity(this) calls in this class can close it.
        AppManager.getAppManager().addActivity(this);

        Intent orgIndex = getIntent();
        orgId = orgIndex.getStringExtra("org_id");


        // Created here, before any tap can reach the market size check in onClick.
        markets = new ArrayList<>();

        getBaseHeadView().showTitle("系统资料").showBackButton(this);
        presenter = new MarketPresenter(this);

        initLists();

        //监控单选按钮
        initOwnerTypeListener();


        //装载省市信息
        presenter.loadCitiesAsync();    //加载城市信息到本地

        //加载已经保存的系统资料
        hideContentView();
        // The form stays hidden until showOrgIndex calls showContentView, so the labels match the
        // loaded type before they are seen.
        presenter.loadOrgIndex(orgId);
    }
}
