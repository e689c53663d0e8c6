package com.nordelio.zhentian.activity.chathuanxin.widget.presenter;

/**
 * Row of an "is_logistics_notification" message: the logistics card of a shipment, the same card as
 * MianLogisticsNoticePresenter's; a tap opens the shipment's logistics (getLogisticsNotification).
 */
public class LogisticsNoticePresenter extends MianLogisticsNoticePresenter {
}
