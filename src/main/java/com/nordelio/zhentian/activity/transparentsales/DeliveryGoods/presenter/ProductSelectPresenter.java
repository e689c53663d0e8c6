/*
 * Builds the three-level product picker tree for a group and removes products from it.
 * loadProductTree fetches the flat product list on an IO thread, splits it into top-level shapes,
 * second-level groups for each shape and leaf lists for each group, and then puts a category built
 * from the local common products at the front. The finished lists reach the view on the main
 * thread. removeProduct deletes a group product on the server and reports the reply with a tag the
 * caller supplies, while deleteCommonProduct removes a common product from the local database
 * only.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter;

import android.os.Handler;
import android.os.Message;

import com.valdelio.commlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ProductTreeCallback;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiResponse;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.CommonProduct;
import mysql.com.Product;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSelectPresenter {
    ApiManager api;
    /**
     * view receives the finished tree and the removal results.
     */
    ProductTreeCallback view;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.arg1;
        }
    };

    public ProductSelectPresenter(ProductTreeCallback callback) {
        this.view = callback;
        api = ApiManager.getInstance();
    }

    /**
     * Adds the local common products as an extra category at index 0 of all three lists, which
     * keeps the indices of shapes, groups and datas aligned; with no common products nothing is
     * added. The category and its single group share one Product whose type and class are "-2".
     */
    private void buildCommonProductGroups(List<Product> shapes, List<List<Product>> groups, List<List<List<Product>>> datas,String groupId){
        List<CommonProduct> commonProducts = DatabaseManager.getInstance().getCommonProducts(groupId);
        if (commonProducts.size() > 0) {
            Product product = new Product();
            product.setShape_name("常用类");
            product.setShape_type("-2");
            product.setShape_class("-2");
            shapes.add(0, product);

            List<Product> plist = new ArrayList<>();
            plist.add(product);
            groups.add(0, plist);

            List<List<Product>> dlist = new ArrayList<>();
            List<Product> ulist = new ArrayList<>();
            for (int i = 0; i < commonProducts.size(); i++) {
                Product up = new Product();
                CommonProduct commonProduct = commonProducts.get(i);
                // Unit label: type "1" uses 件; otherwise unit "1" uses Kg and any other unit uses
                // 斤.
                String unit = "";
                if(commonProduct.getType().equals("1")){
                    unit = "件";
                }else{
                    if(commonProduct.getUnit().equals("1")){
                        unit = "Kg";
                    }else{
                        unit = "斤";
                    }
                }

                String spec_id = "";
                // Spec ids "0" to "6" map to a bracketed tag, and any other id leaves the tag
                // empty.
                switch (commonProduct.getSpec_id()){
                    case "0":
                        spec_id = "[大]";
                        break;
                    case "1":
                        spec_id = "[中]";
                        break;
                    case "2":
                        spec_id = "[小]";
                        break;
                    case "3":
                        spec_id = "[A]";
                        break;
                    case "4":
                        spec_id = "[B]";
                        break;
                    case "5":
                        spec_id = "[精]";
                        break;
                    case "6":
                        spec_id = "[统]";
                        break;
                }

                String name = "";
                // Example: name Apple, type "1", spec "0" and weight 10 give "Apple[件][大]", a new
                // line and "10Kg/件"; type "2" with unit "1" and spec "3" gives "Apple[Kg][A]".
                if(commonProduct.getType().equals("1")){
                    name = commonProduct.getProduct_name()+"["+unit+"]"+spec_id+"\n"+commonProduct.getWeight()+"Kg/件";
                }else{
                    name = commonProduct.getProduct_name()+"["+unit+"]"+spec_id;
                }

                up.setShape_name(name);
                up.setShape_type("-2");
                up.setShape_class("-2");
                up.setCustom_id("-2");
                // shape_id holds the local CommonProduct id as text, and custom_id "-2" marks the
                // entry as a common product; it is the same kind of id that deleteCommonProduct
                // and addProductToConsign parse as a long.
                up.setShape_id(commonProduct.getId()+"");
                ulist.add(up);
            }
            dlist.add(ulist);
            datas.add(0,dlist);
        }
    }

    public void loadProductTree(String groupId){

        String token = UserSession.getInstance().getToken();
        String userId = UserSession.getInstance().getUserId();

        // The three lists are filled on the IO thread inside doOnNext, and onSuccess reads them
        // only after observeOn has switched to the main thread.
        List<Product> shapes = new ArrayList<>();
        List<List<Product>> groups = new ArrayList<>();
        List<List<List<Product>>> datas = new ArrayList<>();
        MainApiProvider.getMainApi().getProductList(userId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(new rx.functions.Action1<ApiResponse<List<Product>>>() {
                    @Override
                    public void call(ApiResponse<List<Product>> listApiResponse) {
                        // A null response or any code other than "10000" leaves all three lists
                        // empty.
                        if(listApiResponse == null || !"10000".equals(listApiResponse.getCode())){
                            return;
                        }
                        // Top-level shapes are the leading entries with shape_type "0"; the scan
                        // stops at the first other entry, so the server must list them first.
                        for (Product p:listApiResponse.getData()) {
                            if("0".equals(p.getShape_type())){
                                shapes.add(p);
                            }else{
                                break;
                            }
                        }

                        for (Product p:shapes) {
                            List<Product> plist = new ArrayList<>();
                            for(Product p1:listApiResponse.getData()){
                                // A second-level entry has shape_class "0" and a shape_type equal
                                // to the shape's shape_id; the scan stops at the first entry whose
                                // shape_class is not "0", so these entries must come before any
                                // entry with another class.
                                if(p.getShape_id().equals(p1.getShape_type()) && "0".equals(p1.getShape_class())){
                                    plist.add(p1);
                                }
                                if(!"0".equals(p1.getShape_class())){
                                    break;
                                }
                            }
                            groups.add(plist);
                        }

                        for (List<Product> plist:groups) {
                            List<List<Product>> dlist = new ArrayList<>();
                            for (Product p:plist) {
                                List<Product> ulist = new ArrayList<>();
                                for(Product p1:listApiResponse.getData()){
                                    // Leaves skip every entry whose type or class is "0" and match
                                    // a group item when shape_type is the same and shape_class
                                    // equals its shape_id. Example: for a shape with id "5" and a
                                    // group item with type "5", class "0" and id "12", a leaf with
                                    // type "5" and class "12" lands under it.
                                    if("0".equals(p1.getShape_type()) || "0".equals(p1.getShape_class())){
                                        continue;
                                    }
                                    if(p1.getShape_type().equals(p.getShape_type()) && p1.getShape_class().equals(p.getShape_id())){
                                        ulist.add(p1);
                                    }
                                }
                                dlist.add(ulist);
                            }
                            datas.add(dlist);
                        }


                        // This runs last, so the common category is put at index 0 only after the
                        // server tree is complete.
                        buildCommonProductGroups(shapes, groups,datas, groupId);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(new ApiCallback<List<Product>>() {
            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(MyApp.instance,msg);
            }

            @Override
            public void onSuccess(List<Product> data) {
                // The view gets the lists built above, not data; data only decides whether the
                // call happens.
                if(data != null){
                    view.onProductsLoaded(shapes,groups,datas);
                }
            }
        }));
    }

    /**
     * what is never sent; it tags the reply so the view can tell which removal finished, and code
     * and msg are passed on for every parsed reply.
     */
    public void removeProduct(String userid, String loginCode, String custom_id, final int what){

        RequestParams params = new RequestParams();
        params.put("user_id", userid);
        params.put("login_code", loginCode);
        params.put("id", custom_id);

        api.deleteGroupProduct(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    view.onStatusChanged(code, what, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void deleteCommonProduct(String string) {
        // This is local only: string must parse as a long or NumberFormatException is thrown, and
        // no server call is made.
        long id = Long.valueOf(string);
        DatabaseManager.getInstance().deleteCommonProductById(id);
    }
}
