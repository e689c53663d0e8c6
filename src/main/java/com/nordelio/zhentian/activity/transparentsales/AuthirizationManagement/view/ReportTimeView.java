package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.view;

/*
    各群的报告时间对外暴露接口
*/
public interface ReportTimeView {

    //出错回调
    void onError(int errorCode, String error);
}
