/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.chat;

import java.io.File;

/** A voice message: the local audio file and its length in seconds. */
public class VoiceMessageBody extends MessageBody {

    private final String localUrl;
    private final int length;

    public VoiceMessageBody(File localFile, int length) {
        this.localUrl = localFile.getAbsolutePath();
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "voice:" + localUrl + "," + length + "s";
    }
}
