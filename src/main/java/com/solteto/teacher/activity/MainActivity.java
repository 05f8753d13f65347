/*
 * Runs the app's main tabbed screen. It puts a home, a message and a "my" fragment into one
 * container and switches between them by hiding and showing them when the radio group changes. It
 * also sets badge views from locally stored flags and from chat unread counts. On create it asks
 * for location and audio permissions, requests update information through TeacherApi, builds views
 * and fragments, registers chat SDK listeners for contacts, connection and groups plus several
 * broadcast receivers, and fetches the user's profile. onDestroy removes those listeners and
 * receivers. Chat callbacks hand UI work to runOnUiThread, and conflict or account-removed states,
 * from intent extras or saved state, are shown in non-cancelable dialogs.
 */
package com.solteto.teacher.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.api.AreaApi;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.bean.AdsBean;
import com.solteto.teacher.animation.UpdateDialog;
import com.solteto.teacher.fragment.AddressFragment;
import com.solteto.teacher.fragment.HomeFragment;
import com.solteto.teacher.fragment.MessageFragment;
import com.solteto.teacher.fragment.MyFragment;
import com.solteto.teacher.fragment.NewFragment;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.domain.InviteMessage;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.model.json.bean.MyFriendDetail;
import com.solteto.teacher.model.json.db.MyInfoDetail;
import com.solteto.teacher.pages.MyHomeWorkActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.CacheHelper;
import com.solteto.teacher.utils.CalendarUtils;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.NotificationUtils;
import com.solteto.teacher.utils.PermissionHelper;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.zujuan.SelectGradeSubjectActivity;
import com.solteto.teacher.zujuan.SetFilterActivity;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMGroupChangeListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.umeng.socialize.UMShareAPI;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as the radio group's tab listener and as the chat notifier's event listener; the event
 * registration is made in onResume and removed in onStop.
 */
public class MainActivity extends FragmentActivity implements
        RadioGroup.OnCheckedChangeListener, EMEventListener {
    public static final String TAG = "MainActivity";
    private RadioGroup radioGroup;
    private RelativeLayout scheduleNoteLayout;
    private TextView titleView;
    private TextView subtitleView;
    private BroadcastReceiver courseReceiver;
    private BroadcastReceiver orderReceiver;
    private BroadcastReceiver messageReceiver;
    private BroadcastReceiver submitHomeworkReceiver;
    private BroadcastReceiver authIdentityReceiver;
    private BroadcastReceiver spareReceiver;
    private Fragment currentFragment;
    private HomeFragment homeFragment;
    private NewFragment newFragment;
    private AddressFragment addressFragment;
    MessageFragment messageFragment;
    private Button[] tabButtons;
    /**
     * Set only after the conflict dialog has been shown; it is saved in onSaveInstanceState and
     * stops unReadData and the message badge from updating.
     */
    public boolean isConflict = false;
    /**
     * Set only after the account-removed dialog has been shown; a restored instance with this flag
     * saved goes straight to the login screen in onCreate.
     */
    private boolean isAccountRemoved = false;
    private int pendingTab;
    private CacheHelper cacheHelper;
    MyInfoDetail myInfo;
    MyFragment myFragment;
    View newNoteSchedule;
    View newNoteOrder;
    View newNoteMessage;
    RelativeLayout scheduleLayout;
    List<MyFriendDetail.FriendDetail> friendList;
    AlertDialog.Builder conflictDialogBuilder;
    AlertDialog.Builder removedDialogBuilder;
    /**
     * conflictShown and removedShown are set at the start of the show methods, even if the dialog
     * then fails, so each intent extra leads to at most one attempt per instance.
     */
    private boolean conflictShown;
    private boolean removedShown;
    private ConnectionListener connectionListener = null;
    private GroupChangeListener groupChangeListener = null;

    private com.solteto.teacher.hxchat.db.ChatMessageStore inviteMessageDao;
    com.solteto.teacher.hxchat.db.ContactDao contactDao;
    /**
     * Receives the empty message 0 that handleBackPress posts two seconds after the first back
     * press.
     */
    Handler handler = new ResetLoadingHandler(this);

    /**
     * Static, so every instance of this activity shares the back-press state.
     */
    static boolean isBackPressed = false;
    /**
     * handleInviteMessage refreshes the message fragment's address list only when this equals 1.
     */
    int currentPage;
    private String cacheDurationMillis = "86400000";
    AdsBean adsBean;
    Dialog adsDialog;
    UpdateDialog updateDialog;
    public boolean getCurrentAccountRemoved() {
        return isAccountRemoved;
    }

    /**
     * setToDefaults resets every configuration field, for example fontScale back to 1.0, and the
     * result is pushed into the resources on each resume, so views inflated afterwards use the
     * default configuration.
     */
    private void resetConfiguration() {
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101 is the request code used for the location and audio request in onCreate.
        if(requestCode==101){
            // Each denied entry shows its own toast and opens the permission page, so with both
            // permissions denied this happens twice.
            for (int i=0;i<grantResults.length;i++){
                if(grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(MainActivity.this, "请授予录音，定位等权限", Toast.LENGTH_LONG).show();
                    PermissionHelper mHelper = new PermissionHelper(this);
                    mHelper.jumpPermissionPage();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the Umeng update check before anything else in onCreate.
        UmengUpdateAgent.update(this);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the bitwise OR is non-zero
        // whenever either permission is missing, e.g. 0 | -1 = -1 asks again while 0 | 0 = 0 skips
        // the request.
        int check = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                | ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if(check!=0){
            ActivityCompat.requestPermissions(this,new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.RECORD_AUDIO},101);
            // Shows a short hint when the system reports that a rationale should be given for the
            // contacts permission.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this,android.Manifest.permission.READ_CONTACTS)){
                Toast.makeText(MainActivity.this, "请赋予权限", Toast.LENGTH_SHORT).show();
            }
        }
        // adsDialog is still null here, so getAppVersion is always called from onCreate.
        checkAppVersion();
        // Adds this activity to MyApplication's activity list.
        MyApplication.addActivity(this);
        // A restored instance that had already shown the account-removed dialog goes to the login
        // screen, as the dialog's button does, before any view is set up.
        if (savedInstanceState != null
                && savedInstanceState.getBoolean("account_removed", false)) {
            finish();
            startActivity(new Intent(this, UserLoginActivity.class));
            return;
        }
        if (savedInstanceState != null
                && savedInstanceState.getBoolean("isConflict", false)) {

        }
        // cacheHelper is created before the content view and is not read again in this class.
        cacheHelper = new CacheHelper(this);
        // initViews must run before initDefaultFragment, because it creates the fragment instances
        // that showHomeFragment adds.
        setContentView(R.layout.activity_main);
        initViews();
        if ("com.solteto.teacher.school".equals(MyApplication.packageName)) {

        }
        initDefaultFragment();
        initEaseMobListeners();
        // When both extras are present the conflict dialog wins and the account-removed dialog is
        // not shown.
        if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed",
                false) && !removedShown) {
            showAccountRemovedDialog();
        }
        // Backing stores for invite messages and contacts, used by ContactListener and
        // saveInviteMessage.
        inviteMessageDao = new com.solteto.teacher.hxchat.db.ChatMessageStore(this);
        contactDao = new com.solteto.teacher.hxchat.db.ContactDao(this);
        // Requests the user's profile; the response is handled in MyInfoCallback.
        fetchMyInfo();
        EMChat.getInstance().setDebugMode(false);

        // Receivers registered here are unregistered in onDestroy through unregisterReceiverApp
        // and unregisterBroadcastReceivers.
        registerSubmitHomeworkReceiver();
        registerBroadcastReceivers();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start re-attaches this activity as the tab listener; onCheckedChanged maps the
        // checked id to a fragment.
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Does nothing when ACache already holds a "schoolName". Otherwise it shows the school dialog
     * at once if a province is stored in preferences, or else requests provinces, cities and
     * counties through AreaApi with callbacks.
     */
    private void checkSchoolInfo() {
        if (null == ACache.get(this).getAsString("schoolName")) {
            String province = PreferenceHelper.getData(this,
                    "ACacheSchoolPeivince");
            // A non-empty stored province lets the dialog open without any network request.
            if (! "".equals(province)) {
                schoolProvince = province;
                showSchoolDialog();
            } else {
                AreaApi.get_provinces(new ProvinceRequestCallback(this));

                AreaApi.get_citys(new CityCacheCallback(this, this));
                AreaApi.get_countys(new CountyCacheCallback(this, this));
            }
        }
    }

    /**
     * Package-private province string, set from preferences just before showSchoolDialog.
     */
    String schoolProvince;
    private Dialog schoolDialog;

    /**
     * Builds the school-completion prompt through DialogHelper with an icon, message, button text
     * and SchoolSelectClickListener. The dialog is kept in schoolDialog so that result code 8 in
     * onActivityResult can dismiss it.
     */
    final void showSchoolDialog() {
        schoolDialog = DialogHelper.checkSchool(
                this,
                getResources().getDrawable(R.drawable.ic_school),
                "您还没有完善您的学校信息哟",
                "马上完善",
                null,
                new SchoolSelectClickListener(this),
                null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked apart from the request code; result code 8 closes the school
        // dialog.
        switch (resultCode) {
            case 8:

                schoolDialog.dismiss();
                break;
            default:
                break;
        }

        switch (requestCode) {
            // For request 100, a non-empty "jpush_red" preference shows the home fragment's red
            // dot; otherwise it becomes INVISIBLE, which keeps its layout space.
            case 100:
                if (!PreferenceHelper.getData(this, "jpush_red").isEmpty()) {
                    homeFragment.jpushRedDot.setVisibility(View.VISIBLE);
                } else {
                    homeFragment.jpushRedDot.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                break;
        }
        // Every result is also passed to UMShareAPI so its share and login flows receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The receiver is created once and reused, and registered for the "submit_homework" action.
     */
    private void registerSubmitHomeworkReceiver() {
        IntentFilter filter = new IntentFilter("submit_homework");
        if (submitHomeworkReceiver == null) {
            submitHomeworkReceiver = new HomeworkNotifyReceiver(this);
        }
        registerReceiver(
                submitHomeworkReceiver,
                filter
        );
    }
    /**
     * Only one contact listener is set on the contact manager. The connection and group listeners
     * are kept in fields so onDestroy can remove those same instances. setAppInited is called
     * last, after the listeners are in place.
     */
    private void initEaseMobListeners() {
        EMContactManager.getInstance().setContactListener(
                new ContactListener());
        connectionListener = new ConnectionListener();
        EMChatManager.getInstance().addConnectionListener(connectionListener);
        groupChangeListener = new GroupChangeListener();
        EMGroupManager.getInstance().addGroupChangeListener(
                groupChangeListener);
        EMChat.getInstance().setAppInited();
    }


    /**
     * Requests ad information; the response goes to AdsCallback.
     */
    public void getAdsDataFirst() {
        TeacherApi.getAdInformation(new AdsCallback(MainActivity.this,this));
    }
    /**
     * Update information is requested only while no ads dialog is showing.
     */
    private void checkAppVersion() {
        if (adsDialog == null || !adsDialog.isShowing()) {
            getAppVersion();
        }
    }

    public void getAppVersion() {
                TeacherApi.updateApp(new UpdateAppCallback(this, MainActivity.this));
    }
    /**
     * Uses a once-a-day ad cache. When ADSKEY matches the current formatted time, it parses
     * ADSDATA, posts the results on BusHolder's bus and looks for the first jump_banner entry with
     * state "0" and an image. That entry is shown as an update dialog only if its URL ends in
     * ".apk" and its version code differs from "2.2.9". The entry is then marked "1" and both
     * cache entries are written back. A missing or different key fetches fresh data instead.
     */
    private void showAdsDialog() {
        if (adsDialog!=null) {
            adsDialog.dismiss();
        }
        String adsKey=ACache.get(this).getAsString("ADSKEY");
        LogUtils.e("dbg","adskey:"+adsKey);
        if (StringUtils.isEmpty(adsKey)) {
            getAdsDataFirst();
        }else if(adsKey.equals(CalendarUtils.longToStringTime(System.currentTimeMillis()))){
            String adsData=ACache.get(this).getAsString("ADSDATA");
            LogUtils.e("dbg","adsData:"+adsData);
            if (!StringUtils.isEmpty(adsData)) {
                try {
                    AdsBean adsBean= JsonUtils.getObject(adsData,AdsBean.class);
                    // The whole results object is posted before banners are checked, so
                    // subscribers receive it even when no dialog appears.
                    BusHolder.getBusInstance().post(adsBean.getResults());
                    List<AdsBean.ResultsEntity.JumpBannerEntity> jumpBanner= adsBean.getResults().getJump_banner();
                    if (!jumpBanner.isEmpty()) {
                        for (int i=0;i<jumpBanner.size();i++) {
                            // State "0" marks a banner not yet handled; entries already set to "1"
                            // are skipped.
                            if (jumpBanner.get(i).getState().equals("0")) {
                                if (!StringUtils.isEmpty(jumpBanner.get(i).getImg())) {
                                    String url=jumpBanner.get(i).getUrl();
                                    if (!StringUtils.isEmpty(url)&&url.endsWith(".apk")) {
                                        // A banner whose version code equals "2.2.9" gets no
                                        // dialog, but it is still marked handled below.
                                        if (!jumpBanner.get(i).getVersion_code().equals("2.2.9")) {
                                            adsDialog = new UpdateDialog(this,jumpBanner.get(i).getDes(),"0",new AdsDialogUpdateListener(this,url));
                                            if (adsDialog != null) {
                                                adsDialog.setCanceledOnTouchOutside(true);
                                            }
                                            if (adsBean.getResults().getJump_banner().get(i).getState().equals("0") || ActivityUtils.isTopActivity(this)) {
                                                adsDialog.show();
                                            }
                                        }
                                    }
                                    // Marking the entry "1" before saving means the next call in
                                    // the same day finds no "0" entry and shows nothing.
                                    adsBean.getResults().getJump_banner().get(i).setState("1");
                                    // Both entries are stored with a lifetime of ACache.TIME_DAY (86400
                                    // seconds, one day), matching the daily ADSKEY comparison.
                                    ACache.get(this).put("ADSDATA", JSON.toJSONString(adsBean), ACache.TIME_DAY);
                                    ACache.get(this).put("ADSKEY", CalendarUtils.longToStringTime(System.currentTimeMillis()), ACache.TIME_DAY);
                                    // Only the first matching banner is handled per call.
                                    return;
                                }
                            }

                        }
                    }
                } catch (JSONException e) {
                    LogUtils.showToastForever(this,"数据异常");
                }

            }
        }else {
            getAdsDataFirst();
        }
    }
    /**
     * scheduleLayout and scheduleNoteLayout are found by the same id. The three tab fragments are
     * created here before any transaction uses them.
     */
    private void initViews() {
        newNoteOrder = findViewById(R.id.new_note_order);
        newNoteSchedule = findViewById(R.id.new_note_schede);
        scheduleLayout = (RelativeLayout)findViewById(R.id.schedule_note_main_activity);
        newNoteMessage = findViewById(R.id.new_note_message);
        radioGroup = (RadioGroup) findViewById(R.id.activity_main_rg);
        homeFragment = new HomeFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyFragment();
        scheduleNoteLayout = (RelativeLayout) findViewById(R.id.schedule_note_main_activity);

    }

    private void initDefaultFragment() {
        showHomeFragment();

    }

    /**
     * Does nothing when the target is already current. Otherwise it hides the current fragment and
     * either adds the target to the container the first time or shows it later. currentFragment is
     * updated at once even though commit runs asynchronously.
     */
    public void showFragment(Fragment targetFragment) {
        if (currentFragment != targetFragment) {
            FragmentManager fm =  getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (!targetFragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.activity_container, targetFragment)
                        .commit();
            } else {
                ft.hide(currentFragment).show(targetFragment).commit();
            }
            currentFragment = targetFragment;
        }
    }

    /**
     * Sets up the tab fragments in one transaction. All three are added, message and my are hidden
     * and home is shown, so later tab switches only toggle visibility through showFragment.
     */
    private void showHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        FragmentManager fm =  getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Tabs that a saved state brought back are taken away, so only the new ones are shown.
        if (fm.getFragments() != null) {
            for (Fragment restored : fm.getFragments()) {
                if (restored != null) {
                    ft.remove(restored);
                }
            }
        }
        ft.add(R.id.activity_container, homeFragment)
                .add(R.id.activity_container, messageFragment)
                .add(R.id.activity_container, myFragment).hide(messageFragment)
                .hide(myFragment).show(homeFragment).commit();
        currentFragment = homeFragment;
    }



    /**
     * Starts an asynchronous group fetch on the chat app instance; the result goes to
     * GroupSyncCallback.
     */
    public static void asyncFetchGroupsFromServer() {
        com.solteto.teacher.applib.core.AppInstance.getInstance().asyncFetchGroupsFromServer(
                new GroupSyncCallback());
    }

    /**
     * Same pattern for the contact list, with ContactListSyncCallback.
     */
    static void fetchContactsFromServer() {
        com.solteto.teacher.applib.core.AppInstance.getInstance().asyncFetchContactsFromServer(
                new ContactListSyncCallback());
    }

    /**
     * Same pattern for the black list, with BlackListSyncCallback.
     */
    static void fetchBlackListFromServer() {
        com.solteto.teacher.applib.core.AppInstance.getInstance().asyncFetchBlackListFromServer(
                new BlackListSyncCallback());
    }

    /**
     * Picks the display name in the order note name, nick, username, then sets the sorting header.
     * "item_new_friends" gets an empty header and a leading digit gets "#". Any other name takes
     * the uppercased first letter of the pinyin target of its first character, falling back to "#"
     * when that letter is not a to z. For example, a target starting with "z" gives "Z".
     * headerName must be non-empty, since charAt(0) is called on it.
     */
    public static void setUserHearder(String username, User user) {
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNoteName())) {
            headerName = user.getNoteName();
        } else if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            user.setHeader(HanziToPinyin.getInstance()
                    .get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                    .toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }


    /**
     * New messages are first passed to the notifier and then trigger a refresh. Offline messages,
     * conversation list changes and command messages only refresh, and command messages also show
     * a toast and a log entry.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                com.solteto.teacher.applib.core.AppInstance.getInstance().getNotifier().onNewMsg(message);
                refreshConversations();
                break;
            case EventOfflineMessage:
                refreshConversations();
                break;
            case EventConversationListChanged:
                refreshConversations();
                break;
            case EventNewCMDMessage:
                LogUtils.showToast(this,"透传消息2");
                LogUtils.e("dbg","透传消息2");
                refreshConversations();
                break;

            default:
                break;
        }
    }

    /**
     * Chat events may not come on the main thread, so the label refresh is posted to the UI
     * thread.
     */
    private void refreshConversations() {
        runOnUiThread(new UnreadLabelRefresher(this));
    }

    /**
     * Removes the exact listener instances stored in initEaseMobListeners, clears the contact
     * listener and unregisters all five broadcast receivers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (conflictDialogBuilder != null) {
            conflictDialogBuilder.create().dismiss();
            conflictDialogBuilder = null;
        }
        if (connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(
                    connectionListener);
        }
        if (groupChangeListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(
                    groupChangeListener);
        }
        EMContactManager.getInstance().removeContactListener();
        unregisterReceiverApp();
        unregisterBroadcastReceivers();
    }
    /**
     * Unregisters only the homework receiver; the other four are handled by
     * unregisterBroadcastReceivers.
     */
    public void unregisterReceiverApp() {
        if (submitHomeworkReceiver != null) {
            unregisterReceiver(submitHomeworkReceiver);
        }
    }

    /**
     * The message dot is visible whenever the count from getUnreadMsgCountTotal is above zero.
     */
    public void updateUnreadLabel() {
        int count = getUnreadMsgCountTotal();
        if (count > 0) {
            newNoteMessage.setVisibility(View.VISIBLE);
        } else {
            newNoteMessage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posts the address badge refresh to the UI thread, so it can be called from chat callbacks.
     */
    public void updateUnreadAddressLable() {
        runOnUiThread(new AddressBadgeRefresher(this));
    }

    /**
     * Reads the unread count stored on the "item_new_friends" pseudo-contact. Any exception, such
     * as a missing contact list, leaves the result at 0, and the return inside finally always
     * gives back the value reached so far.
     */
    public int getUnreadAddressCountTotal() {
        int unreadAddressCountTotal = 0;
        try {
            if (((ChatHelper) com.solteto.teacher.applib.core.AppInstance.getInstance()).getContactList()
                    .get("item_new_friends") != null)
                unreadAddressCountTotal = ((ChatHelper) com.solteto.teacher.applib.core.AppInstance.getInstance())
                        .getContactList().get("item_new_friends")
                        .getUnreadMsgCount();
        } catch (Exception e) {
        }
        finally {

            return unreadAddressCountTotal;
        }
    }

    /**
     * Subtracts chat-room unread messages from the SDK's global unread total. For example, a total
     * of 7 with chat rooms holding 3 and 1 gives 3.
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        int chatroomUnreadMsgCount = 0;
        unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
        for (EMConversation conversation : EMChatManager.getInstance()
                .getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount = chatroomUnreadMsgCount
                        + conversation.getUnreadMsgCount();
        }
        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }

    /**
     * Stores the invite, plays the notifier's vibration and tone with no message attached, and
     * refreshes the address badge. The address list is refreshed only while currentPage is 1.
     */
    private void handleInviteMessage(InviteMessage msg) {
        saveInviteMessage(msg);
        com.solteto.teacher.applib.core.AppInstance.getInstance().getNotifier().viberateAndPlayTone(null);

        updateUnreadAddressLable();
        if (currentPage == 1)
            messageFragment.addressFragment.refresh();
    }

    /**
     * The pseudo-contact's unread count only goes from 0 to 1, so it acts as a has-new-invites
     * flag rather than a running total. The "item_new_friends" user must be in the contact list,
     * because its count is read without a null check.
     */
    private void saveInviteMessage(InviteMessage msg) {
        inviteMessageDao.saveMessage(msg);
        User user = ((ChatHelper) com.solteto.teacher.applib.core.AppInstance.getInstance()).getContactList().get(
                "item_new_friends");
        if (user.getUnreadMsgCount() == 0)
            user.setUnreadMsgCount(user.getUnreadMsgCount() + 1);
    }

    /**
     * Handles contact events from the chat SDK. It keeps the database, the in-memory contact map
     * and the invite messages in step before handing UI changes to runnables and callbacks.
     */
    public class ContactListener implements EMContactListener {
        final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onContactAdded(List<String> usernameList) {
            final Map<String, User> users = ((ChatHelper) com.solteto.teacher.applib.core.AppInstance.getInstance())
                    .getContactList();
            final Map<String, User> toAddUsers = new HashMap<String, User>();
            for (final String username : usernameList) {
                final User user = buildUserFromName(username);
                if (!users.containsKey(username)) {
                    contactDao.saveContact(user);
                }
                toAddUsers.put(username, user);
            }
            TeacherApi.getMailList(new FriendListCallback(this, MainActivity.this, usernameList, users, toAddUsers));
        }

        @Override
        public void onContactDeleted(final List<String> usernameList) {
            Map<String, User> users = ((ChatHelper) com.solteto.teacher.applib.core.AppInstance.getInstance())
                    .getContactList();
            for (String username : usernameList) {
                users.remove(username);
                contactDao.deleteContact(username);
                inviteMessageDao.deleteMessage(username);
            }
            runOnUiThread(new ContactRemovedRunnable(this, usernameList));
        }

        @Override
        public void onContactInvited(String username, String reason) {
            List<InviteMessage> msgs = inviteMessageDao.getMessagesList();
            for (InviteMessage inviteMessage : msgs) {
                if (inviteMessage.getGroupId() == null
                        && inviteMessage.getFrom().equals(username)) {
                    inviteMessageDao.deleteMessage(username);
                }
            }
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setUserCode(username);
            msg.setTime(System.currentTimeMillis());
            msg.setReason(reason);
            Log.d(TAG, username + "请求加你为好友,reason: " + reason);
            msg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED
                    .ordinal());
            MainActivity.this.handleInviteMessage(msg);
        }

        @Override
        public void onContactAgreed(String username) {
            List<InviteMessage> msgs = inviteMessageDao.getMessagesList();
            for (InviteMessage inviteMessage : msgs) {
                if (inviteMessage.getFrom().equals(username)) {
                    return;
                }
            }
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            Log.d(TAG, username + "同意了你的好友请求");
            msg.setStatus(InviteMessage.InviteMesageStatus.BEAGREED.ordinal());
            MainActivity.this.handleInviteMessage(msg);

        }

        @Override
        public void onContactRefused(String username) {
            Log.d(username, username + "拒绝了你的好友请求");
        }

    }

    /**
     * Creates a User from a bare name and sets its header with the same fallback order and letter
     * rule as setUserHearder.
     */
    User buildUserFromName(
            String username) {
        User user = new User();
        user.setUsername(username);
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNoteName())) {
            headerName = user.getNoteName();
        } else if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            user.setHeader(HanziToPinyin.getInstance()
                    .get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                    .toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
        return user;
    }

    /**
     * Skipped while the activity is finishing. The builder is reused across calls, and the dialog
     * cannot be cancelled, so the only way out is the LogoutDialogListener button. isConflict is
     * set only after show succeeds, and errors are logged.
     */
    @SuppressWarnings("deprecation")
    final void showConflictDialog() {
        conflictShown = true;
        String st = getResources().getString(
                R.string.Logoff_notification);
        if (!isFinishing()) {
            try {
                if (conflictDialogBuilder == null) {
                    conflictDialogBuilder = new AlertDialog.Builder(this);
                }

                conflictDialogBuilder.setTitle(st);
                conflictDialogBuilder.setMessage(R.string.connect_conflict);
                conflictDialogBuilder.setPositiveButton(
                        R.string.ok,
                        new LogoutDialogListener(this));

                conflictDialogBuilder.setCancelable(false);
                conflictDialogBuilder.create().show();
                isConflict = true;
            } catch (Exception e) {
                EMLog.e("MainActivity", "---------color conflictBuilder error"
                        + e.getMessage());
            }

        }

    }

    /**
     * Logs the chat account out before anything else, even when the activity is finishing. It then
     * shows a non-cancelable dialog whose button goes through RelogDialogListener, and sets
     * isAccountRemoved only after a successful show.
     */
    @SuppressWarnings("deprecation")
    final void showAccountRemovedDialog() {
        removedShown = true;
        ChatHelper.getInstance().logout(true, null);
        String st5 = getResources().getString(
                R.string.Remove_the_notification);
        if (!isFinishing()) {
            try {
                if (removedDialogBuilder == null) {
                    removedDialogBuilder = new AlertDialog.Builder(
                            this);
                }
                removedDialogBuilder.setTitle(st5);
                removedDialogBuilder
                        .setMessage(R.string.em_user_remove);
                removedDialogBuilder.setPositiveButton(R.string.ok,
                        new RelogDialogListener(this)
                );
                removedDialogBuilder.setCancelable(false);
                removedDialogBuilder.create().show();
                isAccountRemoved = true;
            } catch (Exception e) {
                EMLog.e("MainActivity",
                        "---------color userRemovedBuilder error"
                                + e.getMessage());
            }

        }

    }

    /**
     * Uses the same extra checks as onCreate, so a conflict or removal notice that arrives while
     * this activity is on top still opens its dialog once.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are read from here on.
        setIntent(intent);
        if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed",
                false) && !removedShown) {
            showAccountRemovedDialog();
        }
    }

    /**
     * Runs on each resume: it resets the configuration, refreshes all badges, adds this activity
     * to ChatHelper's stack and registers for three chat event types. The last two are undone in
     * onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resetConfiguration();
        note_new_red_by_local_data();
        ((ChatHelper) ChatHelper.getInstance()).pushActivity(this);
        EMChatManager.getInstance().registerEventListener(
                this,
                new EMNotifierEvent.Event[] {
                        EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventConversationListChanged});
    }

    /**
     * Registers four receivers for the "order", "auth_identity", "course" and "message" actions.
     * Each receiver is created only once, so repeated calls would register the same instances
     * again.
     */
    private void registerBroadcastReceivers() {
        IntentFilter intentFilter = new IntentFilter("order");
        if (orderReceiver == null) {
            orderReceiver = new NewOrderReceiver(this);
        }
        registerReceiver(
                orderReceiver,
                intentFilter
        );

        IntentFilter authIdentityFilter = new IntentFilter("auth_identity");
        if (authIdentityReceiver == null) {
            authIdentityReceiver = new CertificateReceiver(this);
        }
        registerReceiver(
                authIdentityReceiver,
                authIdentityFilter
        );

        IntentFilter filter = new IntentFilter("course");
        if (courseReceiver == null) {
            courseReceiver = new BadgeShowReceiver(this);
        }
        registerReceiver(
                courseReceiver,
                filter
        );

        IntentFilter messageFilter = new IntentFilter("message");
        if (messageReceiver == null) {
            messageReceiver = new MessageNotifyReceiver(this);
        }
        registerReceiver(
                messageReceiver,
                messageFilter
        );

    }


    /**
     * Undoes the event registration and stack push made in onResume, before the superclass stop.
     */
    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        ((ChatHelper) ChatHelper.getInstance()).popActivity(this);
        super.onStop();
    }

    /**
     * "account_removed" is read back in onCreate to go straight to login on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isAccountRemoved);
        super.onSaveInstanceState(outState);
    }

    /**
     * Maps each tab id to its fragment; the message fragment is recreated if it became null, and
     * unknown ids are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity_main_rb_home:

                showFragment(homeFragment);

                break;
            case R.id.activity_main_rb_message: {
                if (messageFragment == null) {
                    this.messageFragment = new MessageFragment();
                }
            }
                showFragment(messageFragment);

                break;

            case R.id.activity_main_rb_my:

                showFragment(myFragment);

                break;

            default:
                break;
        }
    }

    // First back press shows a hint; a second one within two seconds moves the app to the background
    private void handleBackPress() {
        // A second press with the flag still set sends the task to the background instead of
        // finishing the activity.
        if (!isBackPressed) {
            isBackPressed = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            // The delayed message 0 arrives at the handler after 2000 ms.
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown, so the default back handling, finishing the
        // activity, does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            handleBackPress();

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * The profile request is sent with null as its first argument; MyInfoCallback handles the
     * reply.
     */
    private void fetchMyInfo() {
        LogUtils.e("dbg", "token0");
        TeacherApi.getMyInfoDetail(null
                ,new MyInfoCallback(this,this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each receiver is unregistered only if it was created; the homework receiver is handled
     * separately by unregisterReceiverApp.
     */
    private void unregisterBroadcastReceivers() {
        if (courseReceiver != null) {
            unregisterReceiver(courseReceiver);
        }
        if (orderReceiver != null) {
            unregisterReceiver(orderReceiver);
        }
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
        if (authIdentityReceiver != null) {
            unregisterReceiver(authIdentityReceiver);
        }
    }

    /**
     * Runs only without a conflict or removal and with a logged-in chat account. It then updates
     * both badges and calls activityResumed on the chat manager.
     */
    public void unReadData() {
        if (!isConflict && !isAccountRemoved) {
            if (ChatHelper.getInstance().isLogined()) {
                updateUnreadLabel();
                updateUnreadAddressLable();
                EMChatManager.getInstance().activityResumed();
            }
        }
    }

    /**
     * Sets each badge from flags kept by MyApplication.
     */
    public void note_new_red_by_local_data() {

        if (MyApplication.isIsHasNewSchedule(this)) {
            newNoteSchedule.setVisibility(View.VISIBLE);
            scheduleLayout.setVisibility(View.VISIBLE);
        } else {
            newNoteSchedule.setVisibility(View.GONE);
            scheduleLayout.setVisibility(View.GONE);
        }
        if (MyApplication.isIsHasNewOrder(this)) {
            newNoteOrder.setVisibility(View.VISIBLE);
        } else {
            newNoteOrder.setVisibility(View.GONE);
        }
        // This check runs after the order check and sets newNoteOrder again, so its result is what
        // stays on screen.
        if (MyApplication.isIsHasNewCertificates(this) || MyApplication.isIsHasNewDownPaper(this)) {
            newNoteOrder.setVisibility(View.VISIBLE);
        } else {
            newNoteOrder.setVisibility(View.GONE);
        }
        // When the dot is hidden, unReadData still runs, and its updateUnreadLabel may make the
        // dot visible again if messages are unread.
        if (!isConflict && !isAccountRemoved && ChatHelper.getInstance().isLogined()
                && getUnreadMsgCountTotal() > 0) {
            newNoteMessage.setVisibility(View.VISIBLE);
        } else {
            newNoteMessage.setVisibility(View.GONE);
            unReadData();
        }
        // A pending-homework flag posts a notification that opens MyHomeWorkActivity.
        if (MyApplication.isIsHasNewHomework(this)) {
            NotificationUtils.getNotificationWork(
                    this, MyHomeWorkActivity.class, "您有学生交作业啦!",
                    "贴心小提示", "有学生提交了作业，请及时批改。");
        }
    }






    /**
     * View click handler: it clears notification 1 and opens LiveActivity.
     */
    public void playerOnClick(View v) {
        NotificationUtils.clearNotification(MainActivity.this,1);
        ActivityUtils.intentActivity(MainActivity.this, LiveActivity.class,
                false);
    }

    /**
     * With neither a cached subject name nor id, it sends the user to pick a grade and subject,
     * passing "MainActivity" as the origin. If either value is cached, it opens SetFilterActivity
     * with both values, one of which may be null.
     */
    public void zuJuanOnClick(View v) {
        String gradeDisplayName = ACache.get(MainActivity.this).getAsString(
                "xuekeName");
        String gradeId = ACache.get(MainActivity.this).getAsString("xuekeId");
        if (gradeDisplayName == null && gradeId == null) {
            Intent intent = new Intent(MainActivity.this,
                    SelectGradeSubjectActivity.class);
            intent.putExtra("from",
                    "MainActivity");
            startActivity(intent);
        } else {
            Intent intent = new Intent(MainActivity.this, SetFilterActivity.class);
            intent.putExtra("gradeSubjectDisplayName",
                    gradeDisplayName);
            intent.putExtra("GradeSubjectId",
                    gradeId);
            startActivity(intent);
        }

    }

    /**
     * Clears notification 1 and opens the homework list.
     */
    public void zuoYeOnClick(View v) {
        NotificationUtils.clearNotification(MainActivity.this,1);
        ActivityUtils.intentActivity(MainActivity.this, MyHomeWorkActivity.class,
                false);
    }


    /**
     * Reacts to chat server connection changes and always sends the resulting UI work through
     * runOnUiThread.
     */
    public class ConnectionListener implements EMConnectionListener {
        final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onConnected() {
            // When groups and contacts are both synced, an EventReceivingThread starts. Otherwise
            // only a missing group sync triggers a fetch here; contacts are not fetched. The
            // loading view is hidden in every case.
            boolean groupSynced = com.solteto.teacher.applib.core.AppInstance.getInstance()
                    .isGroupsSyncedWithServer();
            boolean contactSynced = com.solteto.teacher.applib.core.AppInstance.getInstance()
                    .isContactsSyncedWithServer();

            if (groupSynced && contactSynced) {
                new EventReceivingThread(this).start();
            } else {
                if (!groupSynced) {
                    asyncFetchGroupsFromServer();
                }
            }
            runOnUiThread(new HideLoadingRunnable(this));
        }

        @Override
        public void onDisconnected(final int error) {
            // Both message strings are resolved before posting, and the runnable receives them
            // together with the error code.
            final String st1 = getResources().getString(
                    R.string.can_not_connect_chat_server_connection);
            final String st2 = getResources().getString(
                    R.string.the_current_network);
            runOnUiThread(new NetworkErrorRunnable(this, error, st1, st2));
        }

    }

    /**
     * Turns group events into locally saved chat messages or invite entries, then refreshes the UI
     * on the main thread.
     */
    public class GroupChangeListener implements EMGroupChangeListener {
        final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onInvitationReceived(String groupId, String groupName,
                                         String inviter, String reason) {
            // Invitations for groups missing from the local group list are ignored.
            boolean hasGroup = false;
            for (EMGroup group : EMGroupManager.getInstance()
                    .getAllGroups()) {
                if (group.getGroupId().equals(groupId)) {
                    hasGroup = true;
                    break;
                }
            }
            if (!hasGroup)
                return;

            String st3 = getResources().getString(
                    R.string.Invite_you_to_join_a_group_chat);
            // Builds a received text message in the group conversation, sent from the inviter,
            // with a random UUID as its id. It is saved locally and never sent to the server.
            EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            msg.setChatType(EMMessage.ChatType.GroupChat);
            msg.setFrom(inviter);
            msg.setTo(groupId);
            msg.setMsgId(UUID.randomUUID().toString());
            msg.addBody(new TextMessageBody(inviter + " " + st3));
            EMChatManager.getInstance().saveMessage(msg);
            com.solteto.teacher.applib.core.AppInstance.getInstance().getNotifier().viberateAndPlayTone(msg);
            runOnUiThread(new RefreshConversationRunnable(this));
        }

        @Override
        public void onInvitationAccpted(String groupId, String inviter,
                                        String reason) {

        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee,
                                         String reason) {

        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            // Removal from a group only triggers a UI refresh.
            runOnUiThread(new SafeRefreshRunnable(this));
        }

        @Override
        public void onGroupDestroy(String groupId, String groupName) {
            // A destroyed group only triggers an unread label refresh.
            runOnUiThread(new RefreshUnreadLabelRunnable(this));
        }

        @Override
        public void onApplicationReceived(String groupId, String groupName,
                                          String applyer, String reason) {
            // A join request is stored as a BEAPPLYED invite carrying the group id and name, and
            // goes through the same handleInviteMessage path as contact invites.
            InviteMessage msg = new InviteMessage();
            msg.setFrom(applyer);
            msg.setTime(System.currentTimeMillis());
            msg.setGroupId(groupId);
            msg.setGroupName(groupName);
            msg.setReason(reason);
            Log.d(TAG, applyer + " 申请加入群聊：" + groupName);
            msg.setStatus(InviteMessage.InviteMesageStatus.BEAPPLYED.ordinal());
            MainActivity.this.handleInviteMessage(msg);
        }

        @Override
        public void onApplicationAccept(String groupId, String groupName,
                                        String accepter) {
            String st4 = getResources().getString(
                    R.string.Agreed_to_your_group_chat_application);
            // Uses the same local-message pattern as onInvitationReceived, but from the accepter,
            // then refreshes the top groups view.
            EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            msg.setChatType(EMMessage.ChatType.GroupChat);
            msg.setFrom(accepter);
            msg.setTo(groupId);
            msg.setMsgId(UUID.randomUUID().toString());
            msg.addBody(new TextMessageBody(accepter + " " + st4));
            EMChatManager.getInstance().saveMessage(msg);
            com.solteto.teacher.applib.core.AppInstance.getInstance().getNotifier().viberateAndPlayTone(msg);

            runOnUiThread(new RefreshTopGroupsRunnable(this));
        }

        @Override
        public void onApplicationDeclined(String groupId, String groupName,
                                          String decliner, String reason) {
        }

    }
}
