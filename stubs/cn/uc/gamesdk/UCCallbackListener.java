// Stand-in for UC's game SDK: the one listener type every UC call answers through (code, data).
package cn.uc.gamesdk;

public interface UCCallbackListener {
    void callback(int statuscode, Object data);
}
