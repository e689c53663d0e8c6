/*
 * Sale-module counterpart of MainApiProvider: a lazily created Retrofit proxy over ApiClient's
 * shared instance. It covers banners, organisation group info, the organisation index,
 * organisation archive edits and adding admins.
 */
package com.nordelio.zhentian.api.service;

import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;
import com.nordelio.zhentian.been.BannerBean;
import com.nordelio.zhentian.been.SaveSystemBean;
import com.nordelio.zhentian.api.ApiClient;
import com.nordelio.zhentian.api.ApiResponse;

import java.util.HashMap;
import java.util.List;

import mysql.com.FunctionalGroup;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public class SaleApiProvider {
    private static SaleApi saleApi;

    /**
     * Single null check with no lock, the same pattern as MainApiProvider.getMainApi; the first
     * call also runs ApiClient's Retrofit setup.
     */
    public static SaleApi getSaleApi() {
        if (saleApi == null) {
            saleApi = ApiClient.getRetrofit().create(SaleApi.class);
        }
        return saleApi;
    }

    public interface SaleApi {

        /**
         * 广告列表
         */
        @POST("/Api/Ad/sale")
        Observable<ApiResponse<List<BannerBean>>> getSaleBanners();

        /**
         * Posts the map entries as form fields and expects a FunctionalGroup in data; a null key
         * or value in the map makes Retrofit throw.
         */
        @FormUrlEncoded
        @POST("/Api/SaleGroup/orgGroupInfo")
        Observable<ApiResponse<FunctionalGroup>> getOrgGroupInfo(@FieldMap HashMap<String, String> params);

        /**
         * Same form posting to TradeManage/orgIndex, with data parsed as TransparentSalesOrgIndex.
         */
        @FormUrlEncoded
        @POST("/Api/TradeManage/orgIndex")
        Observable<ApiResponse<TransparentSalesOrgIndex>> getOrgIndex(@FieldMap HashMap<String, String> params);

        /**
         * 完善建档信息
         */
        @FormUrlEncoded
        @POST("/Api/TradeManage/orgInfoEdit")
        Observable<ApiResponse<SaveSystemBean>> editOrgInfo(@FieldMap HashMap<String, String> params);
        /**
         * 修改建档的基本信息
         */
        @FormUrlEncoded
        @POST("/Api/TradeManage/orgInfoBaseEdit")
        Observable<ApiResponse<SaveSystemBean>> editOrgInfoBase(@FieldMap HashMap<String, String> params);
        /**
         * 添加管理员
         */
        @FormUrlEncoded
        @POST("/Api/TradeManage/adminAdd")
        Observable<ApiResponse<String>> addAdmin(@FieldMap HashMap<String, String> params);
    }
}
