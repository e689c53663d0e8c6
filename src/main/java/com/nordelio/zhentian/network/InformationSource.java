/*
 * Contract for square list and detail, price, favorite and comment requests; every method is
 * asynchronous and reports through an ApiCallback typed with the expected response body instead of
 * returning a value. SquareRepositoryImpl implements it against the main API.
 */
package com.nordelio.zhentian.network;

import com.valdelio.commlibrary.data.BaseSource;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.been.HistoryListBean;
import com.nordelio.zhentian.been.PricesListBean;
import com.nordelio.zhentian.been.VetetablePricesBean;

import java.util.HashMap;
import java.util.List;

public interface InformationSource extends BaseSource {
    /**
     * The id and type are passed through unchanged; callers supply no token, because
     * SquareRepositoryImpl reads it from UserSession.
     */
    void addFavorite(String id, String type, ApiCallback<Object> callback);

    void queryPrices(String intentcode, String endcode, String weights, String price, ApiCallback<PricesListBean> callback);


    void getSquareList(HashMap<String, String> params, ApiCallback<List<SquareInformation>> callback);

    void cancelFavorite(String id, String type, ApiCallback<Object> callback);

    void getSquareDetail(HashMap<String, String> params, ApiCallback<SquareInformation> callback);

    void getVegetablePrice(String market_id, String vegetable_night_id, ApiCallback<VetetablePricesBean> callback);

    void getCommentList(HashMap<String, String> params, ApiCallback<List<SquareInformation.Comments>> callback);

    void getPriceHistory(String id, String time, ApiCallback<HistoryListBean> callback);

    void addComment(HashMap<String, String> params, ApiCallback<SquareInformation.Comments> callback);
}
