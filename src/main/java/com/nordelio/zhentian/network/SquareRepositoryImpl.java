/*
 * Implements InformationSource by turning each call into one request on the main API and
 * delivering the result to the caller's ApiCallback through ApiSubscriber. Every method follows
 * the same chain: build the Observable, subscribe on the io scheduler, observe on the Android main
 * thread so the callback can update views, and hand the resulting Subscription to addSub from
 * BaseRepository. Only the two favorite methods add the logged-in user's token; the others send
 * their arguments unchanged.
 */
package com.nordelio.zhentian.network;

import com.valdelio.commlibrary.data.BaseRepository;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.been.HistoryListBean;
import com.nordelio.zhentian.been.PricesListBean;
import com.nordelio.zhentian.been.VetetablePricesBean;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.HashMap;
import java.util.List;

public class SquareRepositoryImpl extends BaseRepository implements InformationSource {
    @Override
    public void addFavorite(String squareId, String type, ApiCallback<Object> callback) {
        // Read on each call, so the next request picks up any token set after login or logout.
        String token = UserSession.getInstance().getToken();
        // addFavorite goes to the API's deleteSquare method, with arguments passed in the order
        // id, token, type.
        addSub(MainApiProvider.getMainApi()
                .deleteSquare(squareId, token, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(callback)));
    }

    @Override
    public void queryPrices(String intentcode, String endcode, String weights, String price, ApiCallback<PricesListBean> callback) {
        // The four query values are sent unchanged and no token is added.
        addSub(MainApiProvider.getMainApi()
                .getDayPriceList(intentcode, endcode, weights, price)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(callback)));
    }

    @Override
    public void getSquareList(HashMap<String, String> params, ApiCallback<List<SquareInformation>> callback) {
        // The caller's map is passed to getSquareList as is, so any keys the endpoint expects must
        // already be in it.
        addSub(MainApiProvider.getMainApi()
                .getSquareList(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(callback)));
    }

    @Override
    public void cancelFavorite(String squareId, String type, ApiCallback<Object> callback) {
        // Same token lookup as addFavorite.
        String token = UserSession.getInstance().getToken();
        // cancelFavorite goes to deleteSquareComment, with arguments in the same id, token, type
        // order.
        addSub(MainApiProvider.getMainApi()
                .deleteSquareComment(squareId, token, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(callback)));
    }

    @Override
    public void getSquareDetail(HashMap<String, String> params, ApiCallback<SquareInformation> callback) {
        // getSquareDetail maps to getSquareInfo, and ApiSubscriber delivers a single
        // SquareInformation to the callback.
        addSub(MainApiProvider.getMainApi()
                .getSquareInfo(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(callback)));
    }

    @Override
    public void getVegetablePrice(String market_id, String vegetable_night_id, ApiCallback<VetetablePricesBean> callback) {
        // Both ids are forwarded as strings, and the response arrives on the main thread like
        // every other call here.
        addSub(MainApiProvider.getMainApi()
                .getVegetablePrices(market_id, vegetable_night_id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(callback)));
    }

    @Override
    public void getCommentList(HashMap<String, String> params, ApiCallback<List<SquareInformation.Comments>> callback) {
        // The params map goes to getSquareComments unchanged; the callback receives a list of
        // SquareInformation.Comments.
        addSub(MainApiProvider.getMainApi()
                .getSquareComments(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(callback)));
    }

    @Override
    public void getPriceHistory(String id, String time, ApiCallback<HistoryListBean> callback) {
        // getPriceHistory calls getYearMarketList with the id and time as given.
        addSub(MainApiProvider.getMainApi()
                .getYearMarketList(id, time)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(callback)));
    }

    @Override
    public void addComment(HashMap<String, String> params, ApiCallback<SquareInformation.Comments> callback) {
        // addComment sends the map to addSquareComment, and the callback receives one
        // SquareInformation.Comments.
        addSub(MainApiProvider.getMainApi()
                .addSquareComment(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(callback)));
    }


}
