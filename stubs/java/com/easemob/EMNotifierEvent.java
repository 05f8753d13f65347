/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob;

/**
 * An event for EMEventListener: its kind and its data (an EMMessage, or a List of them for
 * offline messages).
 */
public class EMNotifierEvent {

    public enum Event {
        EventNewMessage,
        EventNewCMDMessage,
        EventReadAck,
        EventDeliveryAck,
        EventOfflineMessage,
        EventConversationListChanged
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "EMNotifierEvent{event=" + event + ", data=" + data + "}";
    }
}
