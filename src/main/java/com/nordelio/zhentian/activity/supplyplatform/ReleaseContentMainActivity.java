/*
 * Runs the screen for composing and publishing a post: text, a category picked from an eight-tile
 * grid, up to nine photos, and a province, city and district. onCreate asks ReleaseContentModel
 * for region data, and the reply in onProvinceCityLoaded stores three parallel nested lists. Those
 * lists feed both the manual picker and the matching of the device location, which starts only
 * after they arrive. The photo list always ends with a "+" tile; picked photos go in before it,
 * preview removals come back under request 666, and maxSelectCount is recomputed after each
 * change. The header's right button sends everything to publishContent, and the model's onError
 * reply is passed through a worker thread and the Handler, which close the progress dialog and can
 * finish the screen.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valdelio.commlibrary.base.BaseRecyclerAdapter;
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.FileUtil;
import com.valdelio.commlibrary.utils.LocaUtil;
import com.valdelio.commlibrary.utils.LogUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.valdelio.commlibrary.utils.WindowUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.adapter.ImageGridAdapter;
import com.nordelio.zhentian.activity.supplyplatform.adapter.ReleaseClassNameAdapter;
import com.nordelio.zhentian.activity.supplyplatform.callback.ProvinceCityCallback;
import com.nordelio.zhentian.activity.supplyplatform.presenter.ReleaseContentModel;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.ProvinceCity;
import com.nordelio.zhentian.libs.bigkoo.pickerview.OptionsPickerView;
import com.nordelio.zhentian.myutils.DialogUtils;
import com.nordelio.zhentian.myutils.PermissionUtils;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.DividerItemDecoration2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布内容
 */

public class ReleaseContentMainActivity extends BaseTitleActivity implements View.OnClickListener, PictureConfig.OnSelectResultCallback,ProvinceCityCallback {

    @BindView(R.id.rg_release_content)
    CustomGridView         rgReleaseContent;
    @BindView(R.id.gv_photo_release_content)
            RecyclerView     mPhotoView;
    @BindView(R.id.tv_province_city_release)
    TextView               tvProvinceCityRelease;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    private   LocationClient locationClient;
    ReleaseClassNameAdapter categoryAdapter = null;
    private ImageGridAdapter photoAdapter;
    @BindView(R.id.editText)
    EditText editText;
    /**
     * Limit handed to the picker on each open; starts at 9 and is recomputed after every add or
     * removal as the number of free photo slots.
     */
    private       int              maxSelectCount = 9;
    /**
     * Total photo cap; the adapter list also holds the "+" tile, so each slot formula adds 1 back.
     */
    private final int              maxPhotoCount  =9;
    ReleaseContentModel publishPresenter=null;
    private LocationReceiver locationReceiver;//监听定位
    @BindView(R.id.lin_choose_city_name_release_content)
    LinearLayout linChooseCityNameReleaseContent;

    public static List<String> extraOptionsOne;
    public static List<String> extraOptionsTwo;
    /**
     * Parallel nested lists indexed by province, then city, then district; showCityPicker and
     * LocationReceiver read them, and they are null until onProvinceCityLoaded runs.
     */
    ArrayList<ProvinceCity>provinces;
    ArrayList<List<ProvinceCity.city>>cities;
    ArrayList<ArrayList<ArrayList<ProvinceCity.city.District>>>districts;
    private CustomDialog pictureDialog;
    int pageType;
    /**
     * 1-based category code sent with the post; the default of 1 stands for the first tile when
     * the user never taps one.
     */
    int categoryPosition=1;
    /**
     * Region ids stay null until the location listener or the picker sets them, and publishContent
     * receives them as they are.
     */
    String provinceId;
    String cityId;
    String provinceName;
    String cityName;
    String selectedCategory;
    /**
     * Start as empty strings so publishContent gets "" rather than null when no district is picked
     * or matched.
     */
    String districtName="";
    String districtId="";
    /**
     * Static, and rebuilt in initViews on each creation of the screen.
     */
    public static List<String>categoryNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_content_main);
        AppManager.getInstance().addActivity(ReleaseContentMainActivity.this);
        pageType=getIntent().getIntExtra("type",0);
        // The model calls back into this activity; loadCityData answers through
        // onProvinceCityLoaded, which also starts location, so region lookups wait for that reply.
        publishPresenter=new ReleaseContentModel(this);
        publishPresenter.loadCityData();
        initViews();
        initListeners();
    }

    private void initViews() {
        // Both header buttons are wired to this activity, so their taps land in onClick.
        getBaseHeadView().showTitle("发布内容")
                .showBackButton(this)
                .showHeadRightImageButton(R.drawable.icon_storage, this);//发布

        // The order of these eight labels fixes each tile's position, and position plus 1 becomes
        // the category code in initListeners.
        categoryNames=new ArrayList<>();
        categoryNames.add("我要卖货");
        categoryNames.add("土地信息");
        categoryNames.add("农资农药");
        categoryNames.add("种植经验");
        categoryNames.add("我要买货");
        categoryNames.add("政策补贴");
        categoryNames.add("杂谈趣闻");
        categoryNames.add("其他");

        categoryAdapter = new ReleaseClassNameAdapter(this, categoryNames);
        rgReleaseContent.setAdapter(categoryAdapter);

        List<String> mPhotoList = new ArrayList<>();
        // The "+" tile starts as the only item; every insert goes at size minus 1, so it stays
        // last.
        mPhotoList.add("+");
        photoAdapter = new ImageGridAdapter(this, mPhotoList, R.layout.item_releasecontent_grida);

        mPhotoView.addItemDecoration(new DividerItemDecoration2(this,2, WindowUtil.dip2px(this,5), getResources().getColor(R.color.white)));
        // Four columns per row.
        mPhotoView.setLayoutManager(new GridLayoutManager(this, 4));
        mPhotoView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickLisntener(new BaseRecyclerAdapter.OnItemClickLisntener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Tapping "+" opens the picker; any other tile opens the preview screen.
                if("+".equals(photoAdapter.getList().get(position))){
                    openPhotoPicker();
                }else{
                    Intent intent =new Intent(ReleaseContentMainActivity.this,CirclePhothViewActivity.class);
                    ArrayList<Uri> images=new ArrayList<>();
                    // Stops before the last entry to leave out "+" and skips empty strings; for
                    // [a, b, "+"] it sends the Uris a and b along with the tapped position.
                    for (int i=0;i<photoAdapter.getList().size()-1;i++){
                        if(!TextUtils.isEmpty(photoAdapter.getList().get(i))) {
                            images.add(Uri.parse(photoAdapter.getList().get(i)));
                        }
                    }
                    intent.putExtra("photo",images);
                    intent.putExtra("position",position);
                    // Request code 666 ties the preview's list of removed photos to
                    // onActivityResult.
                    startActivityForResult(intent,666);
                }
            }
        });
    }

    private void initLocation() {

        // The null check creates and starts the client only once, even if onProvinceCityLoaded
        // fires again.
        if(locationClient==null){
            LocationClientOption option = new LocationClientOption();
            // Address details are requested because the receiver reads the province, city and
            // district names.
            option.setIsNeedAddress(true);
            locationReceiver=new LocationReceiver();
            locationClient = new LocationClient(MyApp.instance);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationReceiver);
            locationClient.start();
        }

    }
    private void openPhotoPicker(){

        // Asks for the camera and storage groups; the choice dialog is built only in onAllGranted.
        PermissionUtils.of(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE)
                .setResultListener(new PermissionUtils.ResultListener() {
                    @Override
                    public void onAllGranted(List<String> permissions) {
                        // Options are rebuilt on every open so setMaxSelectNum picks up the
                        // current maxSelectCount.
                        final FunctionOptions options = new FunctionOptions.Builder()
                                .setType(1)
                                .setSelectMode(1)
                                .setMaxSelectNum(maxSelectCount)
                                .setImageSpanCount(3)
                                .setEnablePreview(true)
                                .setEnableSource(true)
                                .setCompress(true)
                                .setCompressFlag(2)
                                .setMaxB(500*1024)
                                .setShowCamera(true)
                                .setPreviewVideo(true)
                                .create();

                        pictureDialog = DialogUtils.showPhotoPickDialog(ReleaseContentMainActivity.this, new DialogUtils.OnPhotoPickListener() {
                            @Override
                            public void onUploadClick(View v) {
                                pictureDialog.dismiss();
                                // Passing this activity as the callback delivers gallery picks to
                                // onSelectSuccess.
                                PictureConfig.getInstance().init(options).openPhoto(ReleaseContentMainActivity.this, ReleaseContentMainActivity.this);
                            }

                            @Override
                            public void onCameraClick(View v) {
                                pictureDialog.dismiss();
                                PictureConfig.getInstance().init(options).startOpenCamera(ReleaseContentMainActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onResult(List<String> grantedPermissions, List<String> deniedPermissions) {
                        // onResult shows this message whatever the two lists hold.
                        ToastUtil.showShort(ReleaseContentMainActivity.this, "应用没有打开相机权限, 请在系统设置中打开");
                    }

                }).request();
    }

    private void initListeners() {
        linChooseCityNameReleaseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showCityPicker();
            }
        });

        rgReleaseContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Turns the 0-based tile index into the category code; tapping the fifth tile (i =
                // 4) gives 5.
                categoryPosition = i + 1;
                switch (categoryPosition){//各个分类:1 产品供应 2 土地信息 3 农资农药 4 种植经验 5 物流信息 6 政策补贴 7 杂谈趣闻 8 其他
                    case 1:
                        selectedCategory="产品供应";
                        break;
                    case 2:
                        selectedCategory="土地信息";
                        break;
                    case 3:
                        selectedCategory="农资农药";
                        break;
                    case 4:
                        selectedCategory="种植经验";
                        break;
                    case 5:
                        selectedCategory="物流信息";
                        break;
                    case 6:
                        selectedCategory="政策补贴";
                        break;
                    case 7:
                        selectedCategory="杂谈趣闻";
                        break;
                    case 8:
                        selectedCategory="其他";
                        break;
                }
                // Recolors every tile: the tapped one green with white text, the rest white. It
                // looks children up by index, so each tile must be present as a child at that
                // index.
                for (int index = 0; index < categoryAdapter.getCount(); index++) {
                    TextView textView = (TextView) rgReleaseContent.getChildAt(index).findViewById(R.id.tv_item_releasecontent_tepyname);
                    if (index == i) {
                        textView.setBackgroundResource(R.drawable.shape_btn_green);
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_btn_white);
                        textView.setTextColor(getResources().getColor(R.color.text_color_5353));
                    }
                }
            }
        });
    }

    private void showCityPicker() {

            OptionsPickerView cityPicker=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int i, int i1, int i2, View v) {

                    // The picker's three indices go straight into the parallel lists, so they must
                    // already be loaded by onProvinceCityLoaded.
                    provinceId=provinces.get(i).getProvince_id();
                    provinceName=provinces.get(i).getProvince_name();
                    cityId=cities.get(i).get(i1).getCity_id();
                    cityName=cities.get(i).get(i1).getCity_name();

                    ProvinceCity.city.District district=districts.get(i).get(i1).get(i2);
                    String province;

                    // With no district at that index the label shows only province and city, and
                    // districtId and districtName keep their earlier values.
                    if(district!=null){
                        districtId=district.getDistrict_id();
                        districtName=district.getName();
                        province = provinces.get(i).getPickerViewText()+"     "+cities.get(i).get(i1).getCity_name() +"     "+districtName;
                    }else {
                        province = provinces.get(i).getPickerViewText()+"   "+cities.get(i).get(i1).getCity_name() ;
                    }
                    tvProvinceCityRelease.setText(province);
                }
            }).setTitleText("城市选择")
                    .setCancelColor(0xFF000000)//取消按钮颜色
                    .setSubmitColor(0xFF000000)//确定按钮颜色
                    .setContentTextSize(20)//文字大小
                    .build();

            // Hands all three levels to the picker, giving province, city and district columns.
            cityPicker.setPicker(provinces, cities, districts);//三级选择器
            cityPicker.show();
    }
     ToastDialog progressDialog ;
     /**
      * Created while the activity is being built, so messages from the worker thread in onError
      * run on that thread's looper, where the dialog and finish calls are made.
      */
     Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 picks the action: 2 closes the progress dialog and, when arg2 is 10000, sets
            // result 13060; 3 finishes the activity.
            switch (msg.arg1) {
                case 2:
                    if(progressDialog != null)progressDialog.dismiss();
                    if(msg.arg2==10000){
                        setResult(13060);
                    }
                    break;
                case 3:
                    AppManager.getInstance().finishActivity(ReleaseContentMainActivity.this);
                    break;
            }
        }
    };

    @Override
    public void onError(final int code, String errorMessage) {
        // The worker waits 1000 ms before posting message 2, then 600 ms more before posting
        // message 3, which it does only when code is 10000 (about 1.6 s in all).
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                    Message message=new Message();
                    message.arg1=2;
                    message.arg2=code;
                    handler.sendMessage(message);
                    sleep(600);
                    if(code==10000){
                        Message message2=new Message();
                        message2.arg1=3;
                        handler.sendMessage(message2);
                    }
                } catch (InterruptedException e) {
                    // If the thread is interrupted, the messages not yet posted are skipped.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onProvinceCityLoaded(ArrayList<ProvinceCity> provinceCityArrayList, ArrayList<List<ProvinceCity.city>> ListcityArrayList, ArrayList<ArrayList<ArrayList<ProvinceCity.city.District>>>districtArrayList ) {
        // A null argument keeps the list already stored.
        if(provinceCityArrayList!=null){
            provinces=provinceCityArrayList;
        }

        if(ListcityArrayList!=null){
            cities=ListcityArrayList;
        }

        if(districtArrayList!=null){
            districts=districtArrayList;
        }

        // Started only after the lists are stored, so the receiver has data to match against.
        initLocation();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.HeadRightImageButton:
                String content = editText.getText().toString();
                // Only an empty string is rejected; text made only of whitespace passes.
                if(content.isEmpty()){
                    ToastUtils.getInstance().show(ReleaseContentMainActivity.this,"内容不能为空");
                }else {
                    progressDialog= new ToastDialog(this);
                    // The dialog can't be dismissed by the user, so it stays up until the Handler
                    // receives message 2.
                    progressDialog.setDismissible(false);
                    progressDialog.setMessage("正在提交...");
                    progressDialog.show();
                    // A copy without the trailing "+" tile is passed on, so it holds only photo
                    // paths and the grid stays as it is for a retry.
                    publishPresenter.publishContent(content,categoryPosition+"",provinceId,cityId,districtId,
                            new ArrayList<>(photoAdapter.getList().subList(0,photoAdapter.getItemCount()-1)));
                }
                break;
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(ReleaseContentMainActivity.this);
                break;
        }
    }

    @Override
    public void onSelectSuccess(LocalMedia localMedia) {

   }

    @Override
    public void onSelectSuccess(List<LocalMedia> localMedias) {
        if(localMedias!=null){
            // Counts free slots after the insert below; with [a, b, "+"] (size 3) and 3 picks, 9 -
            // 3 - 3 + 1 = 4, and 5 photos then fill 5 of 9.
            maxSelectCount=maxPhotoCount-photoAdapter.getList().size()-localMedias.size()+1;
            List<String> selectPaths=new ArrayList<>();
            for (LocalMedia picture1 : localMedias) {
                // Both the log and the stored path use the compressed file, which the picker
                // produces because setCompress(true) is set.
                LogUtil.i("上传文件大小    :  "+ LocaUtil.formatFileSize(FileUtil.getSize(new File(picture1.getCompressPath()))));
                selectPaths.add(picture1.getCompressPath());
            }
            // Inserts at itemCount minus 1, just before "+", which relies on itemCount matching
            // the list size.
            photoAdapter.getList().addAll(photoAdapter.getItemCount()-1,selectPaths);
            photoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The preview's result carries, under "data", the Uris the user removed.
        if(requestCode==666&&resultCode==RESULT_OK){
            if(data!=null){
                List<Uri> remove = (List<Uri>) data.getSerializableExtra("data");
                if(remove.size()!=0){
                    for(int i=0;i<remove.size();i++){
                        for (int j=0;j<photoAdapter.getList().size();j++){
                            if(!TextUtils.isEmpty(photoAdapter.getList().get(j))) {
                                // Compares each stored path with the Uri's string form, the same
                                // string the preview was given through Uri.parse.
                                if (photoAdapter.getList().get(j).equals(remove.get(i).toString())) {
                                    photoAdapter.removeData(j);
                                }
                            }
                        }
                    }
                    // Recomputes the free slots; 3 photos plus "+" (size 4) give 9 - 4 + 1 = 6.
                    maxSelectCount=maxPhotoCount-photoAdapter.getList().size()+1;
            }
            }
        }

        // Request code 6 returns the picked media under "select_result", which goes through the
        // same onSelectSuccess path as gallery picks.
        if (requestCode == 6 && resultCode == RESULT_OK && data != null){
            List<LocalMedia> result = (List<LocalMedia>) data.getSerializableExtra("select_result");

            onSelectSuccess(result);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped and the receiver unregistered only when initLocation created the
        // client.
        if (locationClient!=null){
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationReceiver);
        }
    }

    public class LocationReceiver extends BDAbstractLocationListener{
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            String province = bdLocation.getProvince();
            String city = bdLocation.getCity();
            String district= bdLocation.getDistrict();
            // A province matches when the loaded name contains the first two characters of the
            // located name; a city or district must match its name exactly.
            if(provinces!=null&&!TextUtils.isEmpty(province)&&province.length()>=2){
                for (ProvinceCity p : provinces) {
                    String subProvince = province.substring(0, 2);
                    // Every branch after a province match sets the label and returns, so the
                    // Guangzhou default runs only when no province matches or the province name or
                    // list is missing.
                    if (p.getProvince_name().contains(subProvince)) {
                        provinceId= p.getProvince_id();
                        if (cities != null&&!TextUtils.isEmpty(city)) {
                            for (ProvinceCity.city c : p.getCity()) {
                                if (city.equals(c.getCity_name())) {
                                    cityId= c.getCity_id();
                                    if(districts != null&&!TextUtils.isEmpty(district)){
                                        for(ProvinceCity.city.District d: c.getDistrict()){
                                            if (district.equals(d.getName())){
                                                districtId=d.getDistrict_id();
                                                tvProvinceCityRelease.setText(province + "     " + city+ "     " + district);
                                                return;
                                            }
                                        }
                                    }
                                    // When the city matches but no district does, districtId keeps
                                    // its earlier value, while the label still shows the located
                                    // district text.
                                    tvProvinceCityRelease.setText(province + "     " + city+ "     " + district);
                                    return;
                                }
                            }
                        }
                        // When the province matches but no city does, only provinceId is updated
                        // and cityId keeps its earlier value.
                        tvProvinceCityRelease.setText(province + "     " + city+ "     " + district);
                        return;
                    }
                }
            }
            // 未能匹配定位结果时默认显示广州
            provinceId="440000";
            // The default sets province and city ids but leaves districtId as it was.
            cityId="440100";
            tvProvinceCityRelease.setText("广东     广州市     ");
        }
    }
}
