/*
 * Contract for reporting success or failure of a print action.
 */
package net.posprinter.callback;

/**
 * Description：打印运行时的动作反馈
 */
public interface PrintCallback {
    public void onSuccess();
    public void onFailure();
}
