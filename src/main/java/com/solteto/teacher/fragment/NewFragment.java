/*
 * Shows the chat conversation list. Conversations come from EMChatManager: those with no messages
 * are dropped, the rest are paired with their last message time and sorted by
 * ConversationTimeComparator, and those whose user ChatUserUtils marks as a stranger are removed.
 * The result fills the list behind ConversationAdapter, and refresh rebuilds it when the fragment
 * resumes or is unhidden. A long press deletes a conversation through the chat SDK and
 * ChatMessageStore, and a search box sits above the list.
 */
package com.solteto.teacher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.hxchat.activity.NewMessageActivity;
import com.solteto.teacher.hxchat.adapter.ConversationAdapter;
import com.solteto.teacher.hxchat.db.ChatMessageStore;
import com.solteto.teacher.hxchat.utils.ChatUserUtils;
import com.solteto.teacher.school.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/*
 * 首页-messages
 * */

public class NewFragment extends Fragment {

    public RelativeLayout errorLayout;
    public TextView errorMessageView;
    ConversationAdapter conversationAdapter;
    private ListView listView;
    /**
     * Holds the last value from onHiddenChanged; onResume uses it so a hidden fragment does not
     * reload.
     */
    private boolean hidden;
    /**
     * The same list object is handed to the adapter and later cleared and refilled by refresh,
     * never replaced.
     */
    private List<EMConversation> conversations = new ArrayList<EMConversation>();

    ImageButton searchClear;
    EditText query;
    private InputMethodManager inputMethodManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the saved state flags a conflict, the method returns before any view or adapter is
        // set up and conversationAdapter stays null; refresh checks for that.
        if(savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        errorLayout = (RelativeLayout) getView().findViewById(R.id.rl_error_item);
        errorMessageView = (TextView) errorLayout.findViewById(R.id.tv_connect_errormsg);

        // Any exception while loading is dropped and the screen is still built with whatever the
        // list holds.
        try {
            conversations.addAll(loadConversations());
        } catch (Exception e) {
        }
        listView = (ListView) getView().findViewById(R.id.list);

        conversationAdapter = new ConversationAdapter(getActivity(), 1, conversations);

        listView.setAdapter(conversationAdapter);

        String st1 = getResources().getString(R.string.Cant_chat_with_yourself);
        listView.setOnItemClickListener(new ChatItemClickListener(this, st1));


        registerForContextMenu(listView);
        listView.setOnTouchListener(new SearchTouchListener(this));
        query = ((EditText) getView().findViewById(R.id.query));
        String strSearch = getResources().getString(R.string.search);
        query.setHint(strSearch);
        searchClear = ((ImageButton) getView().findViewById(R.id.search_clear));
        query.addTextChangedListener(new SearchTextWatcher(this));
        searchClear.setOnClickListener(new SearchClearClickListener(this));
    }

    /**
     * Hides the soft keyboard only when the window's input mode is not already hidden and some
     * view has focus, because the window token is taken from that view.
     */
    void hideKeyboard() {
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取所有会话
     */
    private List<EMConversation> loadConversations() {
        // 获取所有会话，包括陌生人
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // Each pair holds the last message time as its first element next to the conversation, for
        // sorting.
        List<Pair<Long, EMConversation>> list = new ArrayList<Pair<Long, EMConversation>>();
        // 过滤掉messages size为0的conversation
        synchronized (conversations) {
            // Hashtable methods lock on the table itself, so holding that lock keeps other threads
            // from changing the table through those methods while its values are iterated.
            for (EMConversation conversation : conversations.values()) {
                // Only conversations with at least one message are kept, and only their last
                // message is read.
                if (conversation.getAllMessages().size() != 0) {
                    list.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the error is printed and the list keeps its unsorted order.
        try {
            sortConversations(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> resultList = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> itemp : list) {
            // Strangers are filtered after sorting, so the kept conversations stay in sorted
            // order.
            if (!ChatUserUtils.isStranger(itemp.second.getUserName())) {
                resultList.add(itemp.second);
            }
        }
        return resultList;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversations(List<Pair<Long, EMConversation>> list) {
        Collections.sort(list, new ConversationTimeComparator(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean isDeleteMessage = false;
        boolean protec = false;
        // Both delete items take the delete path and differ only in the flag passed to
        // deleteConversation; any other item goes to the superclass.
        if (item.getItemId() == R.id.delete_message) {
            protec = true;
            isDeleteMessage = true;
        } else if (item.getItemId() == R.id.delete_conversation) {
            protec = true;
            isDeleteMessage = false;
        }

        if (!protec) {
            return super.onContextItemSelected(item);
        }
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        EMConversation deleteItem = conversationAdapter.getItem(menuInfo.position);

        // The conversation is removed from the chat SDK, its messages from ChatMessageStore by
        // user name, and the row from the adapter, before the host updates its unread count.
        EMChatManager.getInstance().deleteConversation(deleteItem.getUserName(), deleteItem.isGroup(), isDeleteMessage);
        ChatMessageStore chatMessageStore = new ChatMessageStore(getActivity());
        chatMessageStore.deleteMessage(deleteItem.getUserName());
        conversationAdapter.remove(deleteItem);
        conversationAdapter.notifyDataSetChanged();

        // 更新消息未读数
        ((MainActivity) getActivity()).updateUnreadLabel();

        if (protec) {
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * 刷新页面
     */
    public void refresh() {
        // Clears and refills the adapter's list in place, then notifies the adapter only if the
        // views were set up.
        conversations.clear();
        try {
            conversations.addAll(loadConversations());
        } catch (Exception e) {
        }
        if (conversationAdapter != null)
            conversationAdapter.notifyDataSetChanged();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Inside MainActivity the list reloads only when the fragment is visible and the host has
        // no conflict; inside NewMessageActivity it always reloads; other hosts get no reload
        // here.
        if (getActivity() instanceof MainActivity) {
            if (!hidden && !((MainActivity) getActivity()).isConflict) {
                refresh();
            }
        } else if (getActivity() instanceof NewMessageActivity) {
            refresh();
        }
    }

}
