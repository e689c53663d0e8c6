package net.posprinter.callback;

/**
 * Description：打印服务的 Binder 接口，由绑定打印服务时的 IBinder 转换得到
 */
public interface b {
    /**
     * Connects to the printer with this Bluetooth MAC address. c.a() reports the connection,
     * c.b() its failure.
     */
    public void a(String mac, c callback);
    /**
     * Watches the current connection: c.b() is called when it is lost.
     */
    public void a(c callback);
}
