/* Stand-in for FlycoDialog (not served): a dialog button's click listener. */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
