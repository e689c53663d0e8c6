/*
 * Declares four callbacks a listener implements: two pass an int and a String, one a boolean flag,
 * and one a TransparentSalesOrgIndex.
 */
package com.nordelio.zhentian.activity.main.callback;

import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;

public interface SalesOrgCallback {

    void onSelected(int requestCode, String resultData);

    void onCancelled(int currentLevel, String selectedData);

    void onToggled(boolean is_CF);

    void onOrgSelected(TransparentSalesOrgIndex transparentSalesOrgIndex);
}
