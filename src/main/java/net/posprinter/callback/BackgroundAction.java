package net.posprinter.callback;

/**
 * Description：打印任务在后台线程执行的动作
 */
public interface BackgroundAction {
    /**
     * Runs on PrintTask's background thread. Returns true when the action succeeded, which leads
     * to PrintCallback.onSuccess; false leads to onFailure.
     */
    public boolean perform();
}
