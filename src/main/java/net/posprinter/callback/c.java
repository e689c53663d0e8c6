package net.posprinter.callback;

/**
 * Description：打印机操作结果回调（连接、断开）
 */
public interface c {
    /**
     * The operation succeeded.
     */
    public void a();
    /**
     * The operation failed, or the connection was lost.
     */
    public void b();
}
