/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

/**
 * The SDK entry point. Events raised before setAppInited are held back and delivered then, so
 * that the app's listeners see them once they are attached.
 */
public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    private volatile boolean appInited;

    private EMChat() {
    }

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }

    public void setAppInited() {
        appInited = true;
        EMChatManager.getInstance().deliverHeldEvents();
    }

    boolean isAppInited() {
        return appInited;
    }
}
