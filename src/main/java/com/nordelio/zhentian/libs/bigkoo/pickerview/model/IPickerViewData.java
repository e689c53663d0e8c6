package com.nordelio.zhentian.libs.bigkoo.pickerview.c;

/**
 * An item that an options picker can show: the text of its row in the wheel.
 */
public interface a {
    String getPickerViewText();
}
