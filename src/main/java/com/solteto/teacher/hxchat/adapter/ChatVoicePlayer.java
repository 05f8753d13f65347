/*
 * Plays one voice chat message when its bubble is clicked, and animates the bubble while it plays.
 * The static isPlaying flag and currentPlayer reference are shared by every instance. The
 * activity's playMsgId records which message is playing. So a click on any bubble first stops
 * whatever is playing, and a second click on the same bubble only stops it. Playing a received
 * message can also send a read ack in single chats and mark it listened. When playback ends,
 * PlayCompletionListener releases the player and calls stopPlayVoice, which resets the icon and
 * refreshes the adapter.
 */
package com.solteto.teacher.hxchat.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.activity.ChatActivity;
import com.solteto.teacher.school.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;

import java.io.File;

/**
 * 语音播放控制类
 *
 */
public class ChatVoicePlayer implements View.OnClickListener {

	private static final String TAG = "VoicePlayClickListener";
    EMMessage message;

    VoiceMessageBody voiceBody;
    ImageView voiceImageView;

    ImageView unreadView;

    /**
     * The instance that last started playback. playVoice sets it in the same step that sets
     * isPlaying true, so onClick can stop the current clip through it.
     */
    public static ChatVoicePlayer currentPlayer = null;

    private AnimationDrawable animation = null;
    /**
     * Created in playVoice. It is released either in stopPlayVoice or by PlayCompletionListener,
     * which also sets it to null.
     */
    MediaPlayer mediaPlayer = null;
    public static boolean isPlaying = false;
    BaseAdapter adapter;
    Activity activity;
    private EMMessage.ChatType chatType;

    public ChatVoicePlayer(EMMessage message, ImageView v, ImageView iv_read_status, BaseAdapter adapter, Activity activity, String fromUsery) {
        this.message = message;
        voiceBody = (VoiceMessageBody) message.getBody();
        this.unreadView = iv_read_status;
        this.adapter = adapter;
        this.voiceImageView = v;
        this.activity = activity;
        chatType = message.getChatType();
    }

    /**
     * Returns the bubble to the still icon for the message direction and stops and releases the
     * player if one is still held. It then clears the shared playing flag and playMsgId, and
     * refreshes the adapter so rows rebind with no message marked as playing.
     */
    public void stopPlayVoice() {
        // stop play voice
        if (animation != null) {
            animation.stop();
        }
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceImageView.setImageResource(R.drawable.chatfrom_voice_playing);
        } else {
            voiceImageView.setImageResource(R.drawable.chatto_voice_playing);
        }
        // This is null when PlayCompletionListener has already released the player. Skipping stop
        // then avoids calling stop on a released MediaPlayer, which throws IllegalStateException.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // stop play voice
        isPlaying = false;
        ((ChatActivity) activity).playMsgId = null;
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns without any change if the file is absent. Otherwise it marks this message as
     * playing, routes audio by the speaker setting, prepares synchronously and starts, then
     * updates read state for received messages.
     */
    public void playVoice(String filePath) {
        if (!(new File(filePath).exists())) {
            return;
        }
        ((ChatActivity) activity).playMsgId = message.getMsgId();
        AudioManager audioManager = (AudioManager) activity
                .getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // The stream type is chosen before setDataSource and prepare, because MediaPlayer needs it
        // before preparation. With the speaker setting on, audio uses the ring stream on the
        // speakerphone; with it off, audio goes to the earpiece in in-call mode.
        if (AppInstance.getInstance().getModel().getSettingMsgSpeaker()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            // 把声音设定成Earpiece（听筒）出来，设定为正在通话中
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));
            // The shared flags are set before start, so a click on any bubble treats this playback
            // as the current one.
            isPlaying = true;
            currentPlayer = this;
            mediaPlayer.start();
            // 显示语音图标动画
            startAnimation();
            if (message.direct == EMMessage.Direct.RECEIVE) {
                // 如果是接收的消息
                try {
                    //设置已读
                    if(!message.isAcked){
                        // Marked before the ack is sent. If the ack call throws, the catch puts it
                        // back to false, so a later play tries the ack again.
                        message.isAcked = true;
                        // 如果是单聊、是接收的消息、且没有发送过已读回执
                        // 告知对方已读这条消息
                        if (chatType != EMMessage.ChatType.GroupChat && chatType != EMMessage.ChatType.ChatRoom)
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                    }
                } catch (Exception e) {
                    message.isAcked = false;
                }
                // The listened flag is set only while the unread indicator is visible and the
                // message is not yet listened.
                if (!message.isListened() && unreadView != null && unreadView.getVisibility() == View.VISIBLE) {
                    // 隐藏自己未播放这条语音消息的标志
                    unreadView.setVisibility(View.INVISIBLE);
                    EMChatManager.getInstance().setMessageListened(message);
                }
            }
        } catch (Exception e) {
        }
    }

    // show the voice playing animation
    private void startAnimation() {
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceImageView.setImageResource(R.drawable.voice_from_icon);
        } else {
            voiceImageView.setImageResource(R.drawable.voice_to_icon);
        }
        // Precondition: the direction's icon resource must be an AnimationDrawable, or this cast
        // throws. The reference is kept so stopPlayVoice can stop it.
        animation = (AnimationDrawable) voiceImageView.getDrawable();
        animation.start();
    }

    @Override
    public void onClick(View v) {
        String st = activity.getResources().getString(R.string.Is_download_voice_click_later);
        // Any ongoing playback is stopped first. If the clicked bubble is the one playing, the
        // click acts as a toggle and nothing new starts.
        if (isPlaying) {
            //正在播放
            if (((ChatActivity) activity).playMsgId != null && ((ChatActivity) activity).playMsgId.equals(message.getMsgId())) {
                // 如果点击的是自己正在播放的语音消息
                currentPlayer.stopPlayVoice();
                return;
            }
            currentPlayer.stopPlayVoice();
        }
        // A sent message's recording is a local file, so it plays without a status check.
        if (message.direct == EMMessage.Direct.SEND) {
            // 本人发的语音消息，直接播放语音文件
            playVoice(voiceBody.getLocalUrl());
        } else {
            // For received messages, SUCCESS still checks the file on disk before playing.
            // INPROGRESS only shows the "try later" toast. FAIL shows the same toast and starts a
            // refetch.
            if (message.status == EMMessage.Status.SUCCESS) {
                //状态为成功
                File file = new File(voiceBody.getLocalUrl());
                if (file.exists() && file.isFile()) {
                    playVoice(voiceBody.getLocalUrl());
                } else {
                    EMLog.e(TAG, "file not exist");
                }

            } else if (message.status == EMMessage.Status.INPROGRESS) {
                String s1 = new String();
                Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
            } else if (message.status == EMMessage.Status.FAIL) {
                Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
                new FetchMessageTask(this).execute();
            }
        }
    }
}
