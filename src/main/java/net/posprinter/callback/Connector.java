/*
 * Contract for attaching a PrintCallback and connecting to a path.
 */
package net.posprinter.callback;

public interface Connector {
    public void setCallback(PrintCallback c);
    public void connect(String path,PrintCallback c);
}
