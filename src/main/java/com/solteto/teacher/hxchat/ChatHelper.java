package com.solteto.teacher.hxchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.applib.model.MessageNotifier;
import com.solteto.teacher.hxchat.db.ChatDbOpenHelper;
import com.solteto.teacher.hxchat.db.ContactDao;
import com.solteto.teacher.hxchat.domain.RobotUser;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.utils.ACache;
import com.easemob.EMCallBack;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's chat helper: holds the contact and robot lists, routes chat events (ChatEventListener)
 * and notifications (HxNotifier, HxNotifierProvider), and refreshes the cached code lists when
 * the server announces new versions.
 */
public class ChatHelper extends AppInstance {

    /** getcodes type ids of the cached code lists. */
    static final String CODE_TYPE_CLASS_WAYS = "3";
    static final String CODE_TYPE_TEACHER_GROUPS = "6";
    static final String CODE_TYPE_DEGREES = "5";

    /**
     * ACache key of the last data version seen; isNewInformation compares against it and replaces
     * it.
     */
    private static final String KEY_INFORMATION_VERSION = "information_version";

    Context context;
    /** Cached responses and the last announced data version. */
    ACache settings;
    ChatSettings settingsHolder;
    Intent broadcastIntent;
    /** Chat screens in front; while one is, new messages raise no notification. */
    final List<Activity> pendingTasks = new ArrayList<Activity>();
    boolean videoCallActive;
    boolean voiceCallActive;

    private Map<String, User> contactList;
    private Map<String, RobotUser> robotList;
    private UserProfileManager userProManager;
    private ChatEventListener eventListener;

    public ChatHelper() {
        super();
    }

    @Override
    public synchronized boolean onInit(Context context) {
        // The contexts are compared by identity, so the same Context object calling again keeps
        // the cached lists and the screens in front.
        if (this.context != context) {
            // Lists read with another context belong to that run.
            contactList = null;
            robotList = null;
            userProManager = null;
            pendingTasks.clear();
        }
        this.context = context;
        settings = ACache.get(context);
        // context and settings must be set before super.onInit, because createModel reads this
        // field.
        return super.onInit(context);
    }

    @Override
    protected ChatSettings createModel() {
        settingsHolder = new ChatSettings(context);
        return settingsHolder;
    }

    @Override
    protected MessageNotifier createNotifier() {
        return new HxNotifier(this);
    }

    @Override
    protected MessageNotifier.NotifyInfoProvider getNotificationListener() {
        return new HxNotifierProvider(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        eventListener = new ChatEventListener(this);
        // Only these five event types reach ChatEventListener; a new type has to be added to this
        // list.
        EMChatManager.getInstance().registerEventListener(eventListener,
                new EMNotifierEvent.Event[] {
                        EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventNewCMDMessage,
                        EMNotifierEvent.Event.EventDeliveryAck,
                        EMNotifierEvent.Event.EventReadAck});
        EMChatManager.getInstance().addChatRoomChangeListener(new ChatRoomEventListener(this));
    }

    /**
     * Contacts by chat user name, read from the account's database the first time.
     */
    public Map<String, User> getContactList() {
        // The database is read only when there is a context and a chat account. Otherwise the
        // empty map below is kept, and the database is not read again until setContactList(null)
        // or a new account clears it.
        if (contactList == null && context != null && getHXId() != null) {
            contactList = new ContactDao(context).getContactList();
        }
        if (contactList == null) {
            contactList = new HashMap<String, User>();
        }
        return contactList;
    }

    /**
     * Null drops the list held in memory; the next getContactList reads the database again.
     */
    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }

    /**
     * Puts the fetched contacts into the list and saves the whole list.
     */
    public void updateContactList(List<User> contactInfoList) {
        // This may be the empty fallback map; the fetched users still go into it. A user with a
        // name already present replaces the earlier entry.
        Map<String, User> contacts = getContactList();
        for (User user : contactInfoList) {
            contacts.put(user.getUsername(), user);
        }
        // Without a context the merged list stays in memory only.
        if (context != null) {
            // Saves the whole merged map, not just the fetched users.
            new ContactDao(context).saveContactList(new ArrayList<User>(contacts.values()));
        }
    }

    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    public void setRobotList(Map<String, RobotUser> robotList) {
        this.robotList = robotList;
    }

    public synchronized UserProfileManager getUserProfileManager() {
        // Built with the current context on first use. onInit with another context sets it back to
        // null, so the next call builds one for that context.
        if (userProManager == null) {
            userProManager = new UserProfileManager(context);
        }
        return userProManager;
    }

    /**
     * Another chat account has its own contacts and database.
     */
    @Override
    public void setHXId(String hxId) {
        // Read before super.setHXId replaces it.
        String oldId = getHXId();
        super.setHXId(hxId);
        // A null id, or the same id again, keeps the contact list and the open database.
        if (hxId != null && !hxId.equals(oldId)) {
            contactList = null;
            if (context != null) {
                ChatDbOpenHelper.getInstance(context).closeDB();
            }
        }
    }

    @Override
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        super.logout(unbindDeviceToken, new LogoutCallback(this, callback));
    }

    public void pushActivity(Activity activity) {
        // Each activity is held once; the newest one goes first.
        if (!pendingTasks.contains(activity)) {
            pendingTasks.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        pendingTasks.remove(activity);
    }

    /**
     * True once for each new data version the server announces; the version is then kept.
     */
    boolean isNewInformation(String version) {
        // A null or empty version never counts as new and is never stored.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        if (version.equals(settings.getAsString(KEY_INFORMATION_VERSION))) {
            return false;
        }
        // Stored before true is returned, so a second call with this version returns false even if
        // the refresh it started failed.
        settings.put(KEY_INFORMATION_VERSION, version);
        return true;
    }

    void updateGradeClassInfo() {
        ApiRequests.getGradeAndSubject(new GradeInfoCallback(this, context));
    }

    void updateTeacherInfo() {
        ApiRequests.getCodes(CODE_TYPE_TEACHER_GROUPS, new TeacherGroupCallback(this, context));
    }

    void updateTeacheWay() {
        ApiRequests.getCodes(CODE_TYPE_CLASS_WAYS, new ClassWaysCallback(this, context));
    }

    void updateTeacheDegree() {
        ApiRequests.getCodes(CODE_TYPE_DEGREES, new TeacherDegreeCallback(this, context));
    }
}
