/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sign-in, conversations and messages, kept in memory per user. Any non-empty user name and
 * password sign in. Callbacks and event listeners run on the SDK's background thread, in order.
 */
public class EMChatManager {

    /** Error codes of the SDK. */
    static final int NOT_CONNECTED = -1003;
    static final int INVALID_PASSWORD_USERNAME = -1005;
    static final int USER_ALREADY_EXISTS = -1015;

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(new WorkerThreadFactory());
    private final Map<String, ChatStore> stores = new HashMap<String, ChatStore>();
    private final Set<String> accounts = new HashSet<String>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    /** Chat rooms are not joined in this process, so these hear nothing yet. */
    private final List<EMChatRoomChangeListener> chatRoomListeners = new CopyOnWriteArrayList<EMChatRoomChangeListener>();
    /** Each listener with the events it wants; null means all. */
    private final Map<EMEventListener, Set<EMNotifierEvent.Event>> eventListeners =
            new LinkedHashMap<EMEventListener, Set<EMNotifierEvent.Event>>();
    private final List<EMNotifierEvent> heldEvents = new ArrayList<EMNotifierEvent>();
    private String currentUser;

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    // ---- account ----

    /** Signs in on the background thread, then calls back there. */
    public void login(String username, String password, EMCallBack callback) {
        worker.execute(new LoginTask(this, username, password, callback));
    }

    void doLogin(String username, String password, EMCallBack callback) {
        // Any non-empty pair signs in here. Names from createAccountOnServer are not checked and
        // no password is kept, unlike the SDK, whose server checks both at sign-in.
        if (isEmpty(username) || isEmpty(password)) {
            if (callback != null) {
                callback.onError(INVALID_PASSWORD_USERNAME, "invalid user name or password");
            }
            return;
        }
        synchronized (this) {
            currentUser = username;
            storeOf(username);
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Signs out; the user's data stay in memory for the next sign-in. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            worker.execute(new SuccessTask(callback));
        }
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    /** Registers a user name; blocks, as the SDK does. */
    public void createAccountOnServer(String username, String password) throws EaseMobException {
        if (isEmpty(username) || isEmpty(password)) {
            throw new EaseMobException(INVALID_PASSWORD_USERNAME, "invalid user name or password");
        }
        synchronized (this) {
            if (!accounts.add(username)) {
                throw new EaseMobException(USER_ALREADY_EXISTS, "user already exists");
            }
        }
    }

    /** Sets the nick that others see; false when nobody is signed in. */
    public synchronized boolean updateCurrentUserNick(String nick) {
        if (currentUser == null) {
            return false;
        }
        storeOf(currentUser).nick = nick;
        return true;
    }

    /** The SDK's own notifications are not used here: the app notifies with HxNotifier. */
    public void activityResumed() {
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (listener != null && !chatRoomListeners.contains(listener)) {
            chatRoomListeners.add(listener);
        }
    }

    // ---- conversations ----

    /** Brings back the conversations that were taken off the list with their messages kept. */
    public synchronized void loadAllConversations() {
        ChatStore store = currentStore();
        if (store != null) {
            store.conversations.putAll(store.unloaded);
            store.unloaded.clear();
        }
    }

    /** A copy of the current user's conversations by name. */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        ChatStore store = currentStore();
        return store == null ? new Hashtable<String, EMConversation>()
                : new Hashtable<String, EMConversation>(store.conversations);
    }

    /** The one-to-one conversation with username, made when there is none. */
    public synchronized EMConversation getConversation(String username) {
        ChatStore store = requireStore();
        EMConversation conversation = store.conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username, EMConversation.EMConversationType.Chat);
            store.conversations.put(username, conversation);
        }
        return conversation;
    }

    public synchronized int getUnreadMsgsCount() {
        ChatStore store = currentStore();
        int count = 0;
        if (store != null) {
            for (EMConversation conversation : store.conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    /**
     * Takes the conversation off the list; with deleteMessages its messages are gone, else
     * loadAllConversations brings it back.
     */
    public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        EMConversation removed;
        synchronized (this) {
            ChatStore store = currentStore();
            if (store == null || username == null) {
                return false;
            }
            removed = store.conversations.remove(username);
            if (removed == null) {
                removed = store.unloaded.remove(username);
            }
            if (removed != null && !deleteMessages) {
                store.unloaded.put(username, removed);
            }
        }
        if (removed != null) {
            raise(EMNotifierEvent.Event.EventConversationListChanged, null);
        }
        return removed != null;
    }

    // ---- messages ----

    /** Stores the message in its conversation (replacing one with the same id). */
    public void saveMessage(EMMessage message) {
        synchronized (this) {
            addToConversation(requireStore(), message);
        }
        raise(EMNotifierEvent.Event.EventConversationListChanged, null);
    }

    /**
     * Sends a message from the current user: it is stored in its conversation and marked sent;
     * the callback runs on the background thread.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.INPROGRESS;
        synchronized (this) {
            if (currentUser != null) {
                message.setFrom(currentUser);
                addToConversation(storeOf(currentUser), message);
            }
        }
        worker.execute(new SendTask(this, message, callback));
    }

    void finishSend(EMMessage message, EMCallBack callback) {
        // Success here only means someone is signed in. The message reaches no other account,
        // whereas the SDK's server would deliver it to the recipient.
        boolean sent = isConnected();
        message.status = sent ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        message.progress = sent ? 100 : 0;
        if (callback != null) {
            if (sent) {
                callback.onSuccess();
            } else {
                callback.onError(NOT_CONNECTED, "not signed in");
            }
        }
        if (sent) {
            raise(EMNotifierEvent.Event.EventConversationListChanged, null);
        }
    }

    /**
     * A message arriving for the current user (what the chat server would push): a command
     * message is only announced (EventNewCMDMessage), any other is stored unread and announced
     * (EventNewMessage).
     */
    public void receiveMessage(EMMessage message) {
        message.direct = EMMessage.Direct.RECEIVE;
        message.status = EMMessage.Status.SUCCESS;
        if (message.getType() == EMMessage.Type.CMD) {
            raise(EMNotifierEvent.Event.EventNewCMDMessage, message);
            return;
        }
        message.unread = true;
        synchronized (this) {
            if (message.getTo() == null) {
                message.setTo(currentUser);
            }
            addToConversation(requireStore(), message);
        }
        raise(EMNotifierEvent.Event.EventNewMessage, message);
    }

    /** Marks a received message read and acknowledged. */
    public void ackMessageRead(String username, String msgId) throws EaseMobException {
        synchronized (this) {
            ChatStore store = currentStore();
            if (store == null) {
                throw new EaseMobException(NOT_CONNECTED, "not signed in");
            }
            EMConversation conversation = store.conversations.get(username);
            EMMessage message = conversation == null ? null : conversation.findMessage(msgId);
            if (message != null) {
                // This is marked only in this process. No read acknowledgement goes to the sender,
                // as the SDK would send one.
                message.unread = false;
                message.isAcked = true;
            }
        }
    }

    public void setMessageListened(EMMessage message) {
        message.listened = true;
        message.unread = false;
    }

    /**
     * Fetches the attachment of a received message. Attachments live in local files here, so the
     * message is ready when its file exists and failed otherwise.
     */
    public void asyncFetchMessage(EMMessage message) {
        boolean ready = true;
        if (message.getBody() instanceof VoiceMessageBody) {
            String path = ((VoiceMessageBody) message.getBody()).getLocalUrl();
            ready = path != null && new File(path).isFile();
        }
        message.status = ready ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        message.progress = ready ? 100 : 0;
    }

    /** A message that asks not to be notified (attribute "em_ignore_notification"). */
    public boolean isSlientMessage(EMMessage message) {
        return message.getBooleanAttribute("em_ignore_notification", false);
    }

    // ---- events ----

    public void registerEventListener(EMEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.put(listener, null);
        }
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        synchronized (eventListeners) {
            eventListeners.put(listener, new HashSet<EMNotifierEvent.Event>(Arrays.asList(events)));
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.remove(listener);
        }
    }

    /** Announces an event on the background thread, or holds it until EMChat.setAppInited. */
    void raise(EMNotifierEvent.Event event, Object data) {
        EMNotifierEvent notifierEvent = new EMNotifierEvent(event, data);
        synchronized (heldEvents) {
            if (!EMChat.getInstance().isAppInited()) {
                heldEvents.add(notifierEvent);
                return;
            }
        }
        worker.execute(new EventTask(this, notifierEvent));
    }

    void deliverHeldEvents() {
        List<EMNotifierEvent> events;
        synchronized (heldEvents) {
            events = new ArrayList<EMNotifierEvent>(heldEvents);
            heldEvents.clear();
        }
        for (EMNotifierEvent event : events) {
            worker.execute(new EventTask(this, event));
        }
    }

    void dispatch(EMNotifierEvent event) {
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (eventListeners) {
            for (Map.Entry<EMEventListener, Set<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue() == null || entry.getValue().contains(event.getEvent())) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : targets) {
            listener.onEvent(event);
        }
    }

    // ---- store ----

    /** The signed-in user's store, or null. Call while holding this. */
    ChatStore currentStore() {
        return currentUser == null ? null : storeOf(currentUser);
    }

    /** The signed-in user's store; a store with no owner when nobody is signed in. Call while holding this. */
    ChatStore requireStore() {
        return storeOf(currentUser == null ? "" : currentUser);
    }

    /** Runs the task on the SDK's background thread. */
    void execute(Runnable task) {
        worker.execute(task);
    }

    /** The user's store, made when there is none. Call while holding this. */
    ChatStore storeOf(String username) {
        ChatStore store = stores.get(username);
        if (store == null) {
            store = new ChatStore();
            stores.put(username, store);
        }
        return store;
    }

    private static void addToConversation(ChatStore store, EMMessage message) {
        String name = message.getUserName();
        if (name == null) {
            name = "";
        }
        EMConversation conversation = store.conversations.get(name);
        if (conversation == null) {
            conversation = store.unloaded.remove(name);
        }
        if (conversation == null) {
            conversation = new EMConversation(name, EMConversation.typeOf(message.getChatType()));
        }
        store.conversations.put(name, conversation);
        conversation.addMessage(message);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    private static class LoginTask implements Runnable {
        private final EMChatManager manager;
        private final String username;
        private final String password;
        private final EMCallBack callback;

        LoginTask(EMChatManager manager, String username, String password, EMCallBack callback) {
            this.manager = manager;
            this.username = username;
            this.password = password;
            this.callback = callback;
        }

        @Override
        public void run() {
            manager.doLogin(username, password, callback);
        }
    }

    private static class SendTask implements Runnable {
        private final EMChatManager manager;
        private final EMMessage message;
        private final EMCallBack callback;

        SendTask(EMChatManager manager, EMMessage message, EMCallBack callback) {
            this.manager = manager;
            this.message = message;
            this.callback = callback;
        }

        @Override
        public void run() {
            manager.finishSend(message, callback);
        }
    }

    private static class SuccessTask implements Runnable {
        private final EMCallBack callback;

        SuccessTask(EMCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onSuccess();
        }
    }

    private static class EventTask implements Runnable {
        private final EMChatManager manager;
        private final EMNotifierEvent event;

        EventTask(EMChatManager manager, EMNotifierEvent event) {
            this.manager = manager;
            this.event = event;
        }

        @Override
        public void run() {
            manager.dispatch(event);
        }
    }

    private static class WorkerThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "easemob-worker");
            thread.setDaemon(true);
            return thread;
        }
    }
}
