// Stands in for NodeMedia's player SDK interface cn.nodemedia.LivePlayerDelegate (old static 1.x
// API): the player's event callback. A plain stand-in.
package cn.nodemedia;

public interface LivePlayerDelegate {

    /**
     * @param event the player's event code, e.g. 1000 connecting, 1001 connected, 1002 connect
     *              failed
     * @param msg   the event's text
     */
    void onEventCallback(int event, String msg);
}
