/*
 * Supplies a HomePageView with two fixed lists of icon buttons, built locally, and with six
 * content sections, each fetched by its own ApiManager call. Every section loader sends empty
 * RequestParams and parses the JSON reply for code, msg and data. Only when code is 10000 does it
 * pass the raw data string, together with the caller's section tag, to showSectionData. Any other
 * code, and any JSON error, reaches the view not at all. The section tag goes through unchanged so
 * one view method can tell the six replies apart.
 */
package com.nordelio.zhentian.activity.moerfunctions.presenter;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.Been.HomePageHead;
import com.nordelio.zhentian.activity.moerfunctions.view.HomePageView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePagePresenter {

    /**
     * Shared instance from ApiManager.getInstance, used by all six section loaders.
     */
    ApiManager api;
    HomePageView view;

    /**
     * Each load call replaces this list with a new one, so repeated calls do not add duplicate
     * buttons.
     */
    List<HomePageHead> topButtons;
    List<HomePageHead> bottomButtons;
    public HomePagePresenter(HomePageView view){
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * Builds five buttons from drawable resources with empty labels; the order of the adds is the
     * order of the list handed to the view.
     */
    public void loadTopButtons(){
        topButtons = new ArrayList<>();
        topButtons.add( new HomePageHead( R.drawable.btn_dao_01,""));
        topButtons.add( new HomePageHead( R.drawable.btn_dao_02,""));
        topButtons.add( new HomePageHead( R.drawable.btn_dao_03,""));
        topButtons.add( new HomePageHead( R.drawable.btn_dao_07,""));
        topButtons.add( new HomePageHead( R.drawable.btn_dao_09,""));
        view.showTopButtons(topButtons);
    }

    public void loadSectionOne(String section){
        RequestParams params = new RequestParams();
        // section is captured by the anonymous callback, so it must stay effectively final.
        api.fetchLottery(params, new ResponseCallback(){
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject ret = new JSONObject(response);
                    // getInt and getString throw JSONException if the key is missing, and the
                    // catch below takes over.
                    int resultCode = ret.getInt("code");
                    String resultMag = ret.getString("msg");
                    String data = ret.getString("data");

                    // Only code 10000 reaches the view; any other code is dropped, and the section
                    // keeps whatever it showed before.
                    if(resultCode == 10000){

                        view.showSectionData(data, section);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the three lower buttons the same way as loadTopButtons, also replacing the list on
     * each call.
     */
    public void  loadBottomButtons(){
        bottomButtons = new ArrayList<>();
        bottomButtons.add( new HomePageHead( R.drawable.btn_dao_04,""));
        bottomButtons.add( new HomePageHead( R.drawable.btn_dao_06,""));
        bottomButtons.add( new HomePageHead( R.drawable.btn_dao_05,""));
        view.showBottomButtons(bottomButtons);
    }
    /**
     * Same parse-and-forward flow as loadSectionOne, using fetchGuess.
     */
    public void loadSectionTwo(String section){
        RequestParams params = new RequestParams();
        api.fetchGuess(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject ret = new JSONObject(response);
                    int resultCode = ret.getInt("code");
                    String resultMag = ret.getString("msg");
                    String data = ret.getString("data");
                    if(resultCode == 10000){
                        view.showSectionData(data, section);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same parse-and-forward flow as loadSectionOne, using fetchDaySign.
     */
    public void loadSectionThree(String section){
        RequestParams params = new RequestParams();
        api.fetchDaySign(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject ret = new JSONObject(response);
                    int resultCode = ret.getInt("code");
                    String resultMag = ret.getString("msg");
                    String data = ret.getString("data");
                    if(resultCode == 10000){

                        view.showSectionData(data, section);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same parse-and-forward flow as loadSectionOne, using fetchInfoUrl.
     */
    public void loadSectionFour(String section){
        RequestParams params = new RequestParams();
        api.fetchInfoUrl(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject ret = new JSONObject(response);
                    int resultCode = ret.getInt("code");
                    String resultMag = ret.getString("msg");
                    String data = ret.getString("data");
                    if(resultCode == 10000){
                        view.showSectionData(data, section);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same parse-and-forward flow as loadSectionOne, using fetchYearPrice.
     */
    public void loadSectionFive(String section){
        RequestParams params = new RequestParams();
        api.fetchYearPrice(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject ret = new JSONObject(response);
                    int resultCode = ret.getInt("code");
                    String resultMag = ret.getString("msg");
                    String data = ret.getString("data");
                    if(resultCode == 10000){
                        view.showSectionData(data, section);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same parse-and-forward flow as loadSectionOne, using fetchMarketPrice.
     */
    public void loadSectionSix(String section){
        RequestParams params = new RequestParams();
        api.fetchMarketPrice(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject ret = new JSONObject(response);
                    int resultCode = ret.getInt("code");
                    String resultMag = ret.getString("msg");
                    String data = ret.getString("data");
                    if(resultCode == 10000){
                        view.showSectionData(data, section);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }
}
