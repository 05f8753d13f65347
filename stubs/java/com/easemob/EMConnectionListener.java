/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
