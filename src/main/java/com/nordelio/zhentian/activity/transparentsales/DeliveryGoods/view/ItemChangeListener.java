/*
 * Reports a changed list item by two string ids, its position and a change-type code.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view;

public interface ItemChangeListener {

    void onItemChanged(String pId,int position,String bId,int changeType);
}
