/*
 * Shows the chat contact list with a sidebar index, search box and per-contact context menu.
 * Contacts load right away when ChatHelper is already logged in; otherwise a chat login is started
 * and ContactsLoadCallback gets the fragment. loadContacts rebuilds the shared users list that the
 * adapter displays. Three sync listeners are registered with AppInstance and the profile manager,
 * and each hops onto the UI thread through a task class. They are unregistered in onDestroy. The
 * context menu leads to delete confirmation or note-name editing, and both act on selectedUser.
 */
package com.solteto.teacher.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.activity.MessageActivity;
import com.solteto.teacher.api.FriendApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.applib.core.AppInstance.SyncListener;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.adapter.ContactAdapter;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.hxchat.widget.Sidebar;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 地址列表页面
 */
public class AddressFragment extends Fragment {

    InputMethodManager inputMethodManager;
    /**
     * Backing list for the adapter. loadContacts edits this same instance in place, so the adapter
     * keeps showing it without being rebuilt.
     */
    private List<User> users;
    private ListView listView;
    EditText searchEdit;
    ContactSyncListener contactSyncListener;
    BlackListSyncListener blackListSyncListener;
    ContactInfoSyncListener contactInfoSyncListener;
    /**
     * Usernames that loadContacts excludes; read from EMContactManager in onActivityCreated when
     * already logged in.
     */
    List<String> blackListUsernames;
    ContactAdapter adapter;
    ImageButton clearButton;
    /**
     * Mirrors onHiddenChanged so onResume skips refreshing while the fragment is hidden.
     */
    private boolean hidden;
    private Sidebar sidebar;
    /**
     * Set when a context menu opens; the delete and note-name flows read it afterwards, so they
     * depend on a menu having been shown first.
     */
    User selectedUser;
    Handler handler = new Handler();
    private String selectedUsername;
    ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 账号冲突时不初始化
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) return;
        inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = (ListView) getView().findViewById(R.id.list);
        sidebar = (Sidebar) getView().findViewById(R.id.sidebar);
        sidebar.setListView(listView);
        // Created before loadContacts runs and before the adapter is built, so both share this
        // instance.
        users = new ArrayList<User>();
        // 黑名单列表
        if (ChatHelper.getInstance().isLogined()) {
            // Any exception while fetching the blacklist or loading contacts is swallowed, leaving
            // users as the empty list just created.
            try {
                blackListUsernames = EMContactManager.getInstance().getBlackListUsernames();
                loadContacts();
            }catch (Exception ex){}
        } else {
            //加载好友列表
            String currentUsername = MyApplication.getUserName(getActivity());
            String currentPassword = MyApplication.getPsw(getActivity());
            // Login runs asynchronously with the stored credentials; the fragment is handed to
            // ContactsLoadCallback for the follow-up.
            EMChatManager.getInstance().login(currentUsername,currentPassword, new ContactsLoadCallback(this));
        }
        searchEdit = (EditText) getView().findViewById(R.id.query);
        searchEdit.setHint(R.string.search);
        clearButton = (ImageButton) getView().findViewById(R.id.search_clear);
        searchEdit.addTextChangedListener(new ContactSearchTextWatcher(this));
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        // The adapter wraps the same users list that loadContacts fills.
        adapter = new ContactAdapter(getActivity(), R.layout.row_contact, users);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ContactItemClickListener(this));
        listView.setOnTouchListener(new HideKeyboardTouchListener(this));
        registerForContextMenu(listView);
        contactSyncListener = new ContactSyncListener();
        // Each listener registered here has a matching removal in onDestroy.
        AppInstance.getInstance().addSyncContactListener(contactSyncListener);
        blackListSyncListener = new BlackListSyncListener();
        AppInstance.getInstance().addSyncBlackListListener(blackListSyncListener);
        contactInfoSyncListener = new ContactInfoSyncListener();
        ((ChatHelper) AppInstance.getInstance()).getUserProfileManager().addSyncContactInfoListener(
                contactInfoSyncListener);
        if (!AppInstance.getInstance().isContactsSyncedWithServer()) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Refreshes only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Rows at positions 0 and 1 get no menu. When item_new_friends and item_groups both exist,
        // loadContacts places them in exactly those rows.
        if (((AdapterView.AdapterContextMenuInfo) menuInfo).position > 1) {
            selectedUser = adapter.getItem(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
            selectedUsername = selectedUser.getUsername();
            getActivity().getMenuInflater().inflate(R.menu.context_contact_list, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_contact) {
            try {

                // A toast with the friend id appears before the confirmation dialog; the positive
                // button is handled by DeleteContactDialogListener.
                LogUtils.showToast(getActivity(),selectedUser.getFriend_id());
                AlertDialog.Builder deleteDialog = DialogHelper.showAlertDialog(getActivity());
                deleteDialog.setMessage("确定删除好友吗？")
                        .setPositiveButton("确定", new DeleteContactDialogListener(this))
                        .setNegativeButton("取消", new CancelDialogListener(this));
                deleteDialog.create().show();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        else if (item.getItemId() == R.id.update_note_name) {
            // The editor is started from the parent fragment, so the result for request code 2
            // goes to the parent's onActivityResult, not this fragment's. EditMaxLength is 9,
            // matching the under-10-characters hint.
            AddressFragment.this.getParentFragment().startActivityForResult((new Intent(getActivity(),
                    com.solteto.teacher.hxchat.activity.AlertDialog.class).putExtra("msg", "添加备注名").putExtra("cancel", true)
                    .putExtra("editTextShow", true).putExtra("edit_hint", "少于10个字符")
                    .putExtra("EditMaxLength", 9)), 2);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Applies the new note name to selectedUser locally, then sends it to the server through
     * addNoteName.
     */
    public void resultForAddNoteName(String name) {
        LogUtils.e("dbg", "返回的user:" + name);
        selectedUser.setNoteName(name);
        addNoteName(selectedUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds users from the contact map, keeping only normal contacts that are not blacklisted
     * and have an empty stranger marker. After sorting, the special entries are inserted at index
     * 0 in the order robots, chatroom, groups, new friends. The list therefore starts new friends,
     * groups, chatroom, robots. Example: map {item_new_friends, item_groups, alice, bob}, with bob
     * blacklisted, gives [new friends, groups, alice].
     */
    final void loadContacts() {
        users.clear();
        Map<String, User> userlist = ((ChatHelper) AppInstance.getInstance()).getContactList();
        for (Map.Entry<String, User> entry : userlist.entrySet()) {
            if (!entry.getKey().equals("item_new_friends")
                    && !entry.getKey().equals("item_groups")
                    && !entry.getKey().equals("item_chatroom")
                    && !entry.getKey().equals("item_robots")
                    && !blackListUsernames.contains(entry.getKey()) && StringUtils.isEmpty(entry.getValue().getIsStranger())) {
                users.add(entry.getValue());
            }
        }
        // Sorting happens before the special entries are inserted, so they stay on top regardless
        // of the comparator.
        Collections.sort(users, new UserHeaderComparator(this));
        if (userlist.get("item_robots") != null) {
            users.add(0, userlist.get("item_robots"));
        }

        if (userlist.get("item_chatroom") != null) {
            users.add(0, userlist.get("item_chatroom"));
        }
        if (userlist.get("item_groups") != null) {
            users.add(0, userlist.get("item_groups"));
        }
        // 添加"申请与通知"
        if (userlist.get("item_new_friends") != null) {
            users.add(0, userlist.get("item_new_friends"));
        }
    }

    /**
     * Forwards contact sync results to DispatchResultTask on the UI thread.
     */
    class ContactSyncListener implements SyncListener {
        /**
         * Gives the task classes that receive this listener access to the enclosing fragment.
         */
        final AddressFragment fragment = AddressFragment.this;
        @Override
        public void onSyncSucess(final boolean success) {
            getActivity().runOnUiThread(new DispatchResultTask(this, success));
        }
    }

    class BlackListSyncListener implements SyncListener {
        final AddressFragment fragment = AddressFragment.this;

        @Override
        public void onSyncSucess(final boolean success) {
            // The success flag is not passed on; LoadBlacklistTask runs after every blacklist
            // sync.
            getActivity().runOnUiThread(new LoadBlacklistTask(this));
        }
    }

    class ContactInfoSyncListener implements SyncListener {
        final AddressFragment fragment = AddressFragment.this;
        @Override
        public void onSyncSucess(final boolean success) {
            // Passes the success flag so the task can decide whether to refresh.
            getActivity().runOnUiThread(new RefreshIfSuccessTask(this, success));
        }
    }


    /**
     * 隐藏软键盘
     */
    void hideSoftKeyboard() {
        // Skips the call when the window's soft input mode is already the hidden state. It also
        // needs a focused view to supply the window token.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity()
                        .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 设置备注名
    public void addNoteName(final User user) {
        // The progress dialog is shown before the request; RemarkNameCallback receives the
        // activity and the user being updated.
        progressDialog = DialogHelper.showProgressDialog(getActivity());
        progressDialog.show();
        FriendApi.addNoteName(user.getFriend_id(), user.getNoteName(),
                new RemarkNameCallback(this, getActivity(), user));
    }

    /**
     * Shows a progress dialog that touches outside it cannot dismiss, then sends the delete
     * request. The dialog and the pre-resolved failure text go to DeleteFriendCallback.
     */
    public void deleteContact(final User tobeDeleteUser) {
        String st1 = getResources().getString(R.string.deleting);
        final String st2 = getResources().getString(R.string.Delete_failed);
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        LogUtils.showToast(getActivity(), "删除id" + tobeDeleteUser.getFriend_id());
        FriendApi.deleteFriends(tobeDeleteUser.getFriend_id(),
                new DeleteFriendCallback(this, getActivity(), tobeDeleteUser, pd, st2));

    }

    /**
     * The blacklist work runs on a new background thread. The dialog plus the success and failure
     * texts are handed to AddBlacklistTask so it can report the outcome.
     */
    private void moveToBlacklist(final String username) {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        String st1 = getResources().getString(R.string.Is_moved_into_blacklist);
        final String st2 = getResources().getString(R.string.Move_into_blacklist_success);
        final String st3 = getResources().getString(R.string.Move_into_blacklist_failure);
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new AddBlacklistTask(this, username, pd, st2, st3)).start();

    }

    /**
     * If the fragment is detached, getActivity() returns null. The resulting exception is caught
     * and printed instead of crashing.
     */
    public void refresh() {
        try {
            getActivity().runOnUiThread(new RefreshAdapterTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (contactSyncListener != null) {
            AppInstance.getInstance().removeSyncContactListener(contactSyncListener);
            contactSyncListener = null;
        }

        if (blackListSyncListener != null) {
            AppInstance.getInstance().removeSyncBlackListListener(blackListSyncListener);
        }

        if (contactInfoSyncListener != null) {
            ((ChatHelper) AppInstance.getInstance()).getUserProfileManager().removeSyncContactInfoListener(
                    contactInfoSyncListener);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).isConflict) {
                outState.putBoolean("isConflict", true);
            } else if (((MainActivity) getActivity()).getCurrentAccountRemoved()) {
                outState.putBoolean("account_removed", true);
            }
        } else if (getActivity() instanceof MessageActivity) {
            if (((MessageActivity) getActivity()).isConflict) {
                outState.putBoolean("isConflict", true);
            } else if (((MessageActivity) getActivity()).getCurrentAccountRemoved()) {
                outState.putBoolean("account_removed", true);
            }
        }

    }

}
