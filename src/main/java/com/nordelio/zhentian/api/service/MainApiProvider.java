/*
 * Declares the main app's server endpoints as a Retrofit interface and hands out one lazily
 * created implementation bound to ApiClient's Retrofit. Every call therefore shares its OkHttp
 * client, Gson conversion and RxJava adapter. Each method returns a cold Observable of ApiResponse
 * whose data is typed per endpoint; nothing is sent until it is subscribed. Callers pick threads
 * themselves, as UploadHelper does with subscribeOn and observeOn. Most endpoints post form
 * fields, given either as named parameters such as user_id and login_code or as a whole HashMap.
 */
package com.nordelio.zhentian.api.service;

import com.nordelio.zhentian.activity.main.fragment.Been.AgricultureNews;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.GroupBaseInfo;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.PlaceOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SubmitOrderBeen;
import com.nordelio.zhentian.been.BuyerArrearsBean;
import com.nordelio.zhentian.been.CustomerServiceBean;
import com.nordelio.zhentian.been.GreensBreedBean;
import com.nordelio.zhentian.been.HistoryInfoBean;
import com.nordelio.zhentian.been.HistoryListBean;
import com.nordelio.zhentian.been.HistoryStatusBean;
import com.nordelio.zhentian.been.HomeBean;
import com.nordelio.zhentian.been.PricesInfoBean;
import com.nordelio.zhentian.been.PricesListBean;
import com.nordelio.zhentian.been.PricesMoothBean;
import com.nordelio.zhentian.been.SearchUserBean;
import com.nordelio.zhentian.been.UpdataBean;
import com.nordelio.zhentian.been.VetetablePricesBean;
import com.nordelio.zhentian.api.ApiClient;
import com.nordelio.zhentian.api.ApiResponse;

import java.util.HashMap;
import java.util.List;

import mysql.com.Product;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Endpoints fall into groups by path prefix. Price serves daily and yearly vegetable prices.
 * Circle serves the supply-and-demand square and its comments. TradeManage, TradeReport, Wares and
 * Order serve trading. Public, Index, Information and User serve shared data.
 */
public class MainApiProvider {
    /**
     * Cached proxy; it stays null until the first getMainApi call.
     */
    private static MainApi mainApi;

    /**
     * Uses one null check with no lock, unlike ApiClient.getRetrofit. create only builds a proxy
     * from the interface annotations and sends no request.
     */
    public static MainApi getMainApi() {
        if (mainApi == null) {
            // getRetrofit builds the shared Retrofit on demand, so the first call here also runs
            // that setup and needs MyApp.instance.
            mainApi = ApiClient.getRetrofit().create(MainApi.class);
        }
        // Later calls return the same proxy instance.
        return mainApi;
    }

    public interface MainApi {
        /**
         * 首页
         */
        @POST("/Api/Index/index")
        Observable<ApiResponse<HomeBean>> getHome();

        /**
         * 检查更新
         */
        @FormUrlEncoded
        @POST("/Api/Public/clientVersion")
        Observable<ApiResponse<UpdataBean>> checkVersion(@Field("version_type") int versionType);

        /**
         * 首页新闻
         */
        @FormUrlEncoded
        @POST("/Api/Information/agricultureNews")
        Observable<ApiResponse<List<AgricultureNews>>> getAgricultureNews
        (@Field("start") int start, @Field("limit") int limit);

        /**
         * 菜价信息
         */
        @FormUrlEncoded
        @POST("/Api/Price/dayMarketList")
        Observable<ApiResponse<VetetablePricesBean>> getVegetablePrices(@Field("user_id") String userId,
                                                                 @Field("login_code") String loginCode);

        /**
         * 品种表
         */
        @FormUrlEncoded
        @POST("/Api/Public/productList")
        Observable<ApiResponse<List<Product>>> getProductList(@Field("user_id") String userId,
                                                       @Field("login_code") String loginCode);


        /**
         * 删除供需广场
         */
        @FormUrlEncoded
        @POST("/Api/Circle/squareDel")
        Observable<ApiResponse<Object>> deleteSquare(@Field("user_id") String userId,
                                               @Field("login_code") String loginCode,
                                               @Field("square_id") String squareId);

        /**
         * 默认进入列表展示
         */
        @FormUrlEncoded
        @POST("/Api/Price/dayPriceList")
        Observable<ApiResponse<PricesListBean>> getDayPriceList(@Field("user_id") String userId,
                                                         @Field("login_code") String loginCode,
                                                         @Field("market_id") String marketId,
                                                         @Field("run_time") String runTime);

        /**
         * 图片上传
         */
        @POST
        Observable<ApiResponse<List<String>>> uploadImages(
                @Url String url,
                @Body RequestBody requestBody);

        /**
         * 供需广场列表
         */
        @FormUrlEncoded
        @POST("/Api/Circle/squareList")
        Observable<ApiResponse<List<SquareInformation>>> getSquareList(@FieldMap HashMap<String, String> params);

        /**
         * 获取服务热线
         */
        @POST("/Api/Public/customerService")
        Observable<ApiResponse<CustomerServiceBean>> getCustomerService();

        /**
         * 历史菜价信息
         */
        @FormUrlEncoded
        @POST("/Api/Price/yearMarketList")
        Observable<ApiResponse<HistoryListBean>> getYearMarketList(@Field("user_id") String userId,
                                                            @Field("login_code") String loginCode);

        /**
         * 删除供需广场留言
         */
        @FormUrlEncoded
        @POST("/Api/Circle/squareCommentDel")
        Observable<ApiResponse<Object>> deleteSquareComment(@Field("user_id") String userId,
                                               @Field("login_code") String loginCode,
                                               @Field("square_reply_id") String squareReplyId);

        /**
         * 供需广场详情
         */
        @FormUrlEncoded
        @POST("/Api/Circle/squareInfo")
        Observable<ApiResponse<SquareInformation>> getSquareInfo(@FieldMap HashMap<String, String> params);

        /**
         * 通过电话号码查询用户信息
         */
        @FormUrlEncoded
        @POST("/Api/User/userInfoByPhone")
        Observable<ApiResponse<SearchUserBean>> searchUserByPhone(@Field("user_id") String userId,
                                                           @Field("login_code") String loginCode,
                                                           @Field("mobile_phone") String mobilePhone);

        /**
         * 获取对某个帖子的留言列表
         */
        @FormUrlEncoded
        @POST("/Api/Circle/squareComment")
        Observable<ApiResponse<List<SquareInformation.Comments>>> getSquareComments(@FieldMap HashMap<String, String> params);

        /**
         * 添加留言
         */
        @FormUrlEncoded
        @POST("/Api/Circle/squareCommentAdd")
        Observable<ApiResponse<SquareInformation.Comments>> addSquareComment(@FieldMap HashMap<String, String> params);


        /**
         * 获取报价单详情
         */
        @FormUrlEncoded
        @POST("/Api/Wares/priceInfo")
        Observable<ApiResponse<SubmitOrderBeen>> getPriceInfo(@FieldMap HashMap<String, String> params);


        /**
         * 添加报价单
         */
        @FormUrlEncoded
        @POST("/Api/Order/priceOrderAdd")
        Observable<ApiResponse<PlaceOrderBeen>> addPriceOrder(@FieldMap HashMap<String, String> params);

        /**
         * 历史菜价品种列表
         */
        @FormUrlEncoded
        @POST("/Api/Price/yearProductList")
        Observable<ApiResponse<GreensBreedBean>> getYearProductList(@FieldMap HashMap<String, String> params);

        /**
         * 菜价品种详情
         */
        @FormUrlEncoded
        @POST("/Api/Price/dayPriceInfo")
        Observable<ApiResponse<PricesInfoBean>> getDayPriceInfo(@FieldMap HashMap<String, String> params);

        /**
         * 菜价品种月详情
         */
        @FormUrlEncoded
        @POST("/Api/Price/dayPriceMonth")
        Observable<ApiResponse<PricesMoothBean>> getDayPriceMonth(@FieldMap HashMap<String, String> params);

        /**
         * 历史菜价品种详情
         */
        @FormUrlEncoded
        @POST("/Api/Price/yearPriceInfo")
        Observable<ApiResponse<HistoryInfoBean>> getYearPriceInfo(@FieldMap HashMap<String, String> params);

        /**
         * 历史菜价品种月详情
         */
        @FormUrlEncoded
        @POST("/Api/Price/yearPriceMonth")
        Observable<ApiResponse<PricesMoothBean>> getYearPriceMonth(@FieldMap HashMap<String, String> params);

        /**
         * 历史菜价价格区间
         */
        @FormUrlEncoded
        @POST("/Api/Price/yearPriceStatus")
        Observable<ApiResponse<HistoryStatusBean>> getYearPriceStatus(@FieldMap HashMap<String, String> params);

        /**
         * 添加分组市场
         */
        @FormUrlEncoded
        @POST("/Api/TradeManage/groupMarketAdd")
        Observable<ApiResponse<String >> addGroupMarket(@FieldMap HashMap<String, String> params);


        /**
         * 修改分组市场
         */
        @FormUrlEncoded
        @POST("/Api/TradeManage/groupMarketEdit")
        Observable<ApiResponse<String >> editGroupMarket(@FieldMap HashMap<String, String> params);

        /**
         * 分组市场详情
         */
        @FormUrlEncoded
        @POST("/Api/TradeManage/groupMarketInfo")
        Observable<ApiResponse<GroupBaseInfo>> getGroupMarketInfo(@FieldMap HashMap<String, String> params);

        /**
         * 报价单获取买家信息
         */
        @FormUrlEncoded
        @POST("/Api/TradeReport/customerGroupList")
        Observable<ApiResponse<BuyerArrearsBean>> getCustomerGroupList(@FieldMap HashMap<String, String> params);

    }
}
