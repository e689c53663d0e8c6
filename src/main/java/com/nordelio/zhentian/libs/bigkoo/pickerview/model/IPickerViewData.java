/*
 * Lets any model class become a picker row by supplying its display text.
 */
package com.nordelio.zhentian.libs.bigkoo.pickerview.model;

/**
 * An item that an options picker can show: the text of its row in the wheel.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
