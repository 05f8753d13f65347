/*
 * Shows an app-update prompt with a title, a scrollable message, an update button and a later
 * button. forceUpdate decides the flow. When it equals "1", the later button is hidden and
 * pressing update calls the listener and then exits the app through MyApplication. Otherwise,
 * update calls the listener and dismisses. The constructor stores the inputs, and onCreateView
 * builds and wires the view.
 */
package com.solteto.teacher.animation;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.animation.effect.SlideFadeAnimation;
import com.solteto.teacher.animation.listener.BaseDialog;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;

public class UpdateDialog extends BaseDialog<UpdateDialog> {
    private TextView messageView, updateButton, titleView, laterButton;
    private String message;
    UpdateListener listener;
    String forceUpdate;

    public UpdateDialog(Activity activity, String message, String forceUpdate, UpdateListener listener) {
        super(activity);
        this.listener = listener;
        this.forceUpdate = forceUpdate;
        // A blank message is replaced with a fixed default text, so the body is never empty.
        if (StringUtils.isEmpty(message)) {
            this.message = "系统更新,请升级~";
        } else {
            this.message = message;
        }
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        heightScale(0.5f);
        dismissAnim(new SlideFadeAnimation());
        View inflate = View.inflate(context, R.layout.toast_diy, null);
        laterButton = (TextView) inflate.findViewById(R.id.btn_cancel);
        laterButton.setText("下次再说");
        laterButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }

        });
        // 强制更新时不能推迟
        if (forceUpdate.equals("1")) {
            // GONE also removes the button's space from the layout. Any other forceUpdate value,
            // such as "0", keeps the button shown. forceUpdate must be non-null, since equals is
            // called on it.
            laterButton.setVisibility(View.GONE);
        }
        messageView = (TextView) inflate.findViewById(R.id.dialog_msg);
        // A long message can scroll inside the TextView instead of being cut off by the fixed 0.5
        // height scale.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        messageView.setText(message);
        titleView = (TextView) inflate.findViewById(R.id.dialog_title);
        titleView.setText("版本更新");
        updateButton = (TextView) inflate.findViewById(R.id.btn_submit);
        updateButton.setVisibility(View.VISIBLE);
        updateButton.setText("立即更新");
        updateButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs first in both branches, so its work starts before the
                        // app exits or the dialog closes.
                        listener.updateAppListener();
                        if (forceUpdate.equals("1")) {
                            // With a forced update the dialog is never just dismissed; the app
                            // exits instead.
                            MyApplication.getInstance().exitAPP();
                        } else {
                            dismiss();
                        }
                    }

                }
        );
        return inflate;
    }

    public interface UpdateListener {
        void updateAppListener();
    }
}
