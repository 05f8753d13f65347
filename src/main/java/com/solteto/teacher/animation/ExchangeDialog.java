/*
 * Builds a confirm dialog that shows an HTML-formatted message with a close button and a confirm
 * button, and reports confirm through ExchangeListener. The constructor stores the message and
 * listener, and onCreateView later inflates the layout and wires both buttons, so the message is
 * fixed before the view exists.
 */
package com.solteto.teacher.animation;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.animation.effect.SlideFadeAnimation;
import com.solteto.teacher.animation.listener.BaseDialog;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;

public class ExchangeDialog extends BaseDialog<ExchangeDialog> {
    private TextView messageView, confirmButton, closeButton;
    private String message;
    ExchangeListener listener;
    public ExchangeDialog(Context context, String activity, String title, String message,ExchangeListener listener) {
        super(context);
        this.listener=listener;
        // An empty message is stored as "" so Html.fromHtml in onCreateView always gets a string.
        if(StringUtils.isEmpty(message)){
            this.message="";
        }else{
            this.message=message;
        }
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // Size is passed to BaseDialog as fractions: 0.8 for width and 0.3 for height.
        widthScale(0.8f);
        heightScale(0.3f);
        dismissAnim(new SlideFadeAnimation());
        View inflate = View.inflate(context, R.layout.comm_dialog, null);
        closeButton = (TextView) inflate.findViewById(R.id.dialog_btn_msg);
        closeButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
            
        });
        messageView = (TextView) inflate.findViewById(R.id.dialog_msg);
        // Markup in the message, such as <b>, is rendered as styled text rather than shown as
        // literal tags.
        messageView.setText(Html.fromHtml(message));
        confirmButton = (TextView) inflate.findViewById(R.id.btn_submit);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("立即兑换");
        confirmButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called before dismiss and must be non-null, or the click
                        // throws a NullPointerException.
                        listener.updateAppListener();
                        dismiss();
                    }
                });
        return inflate;
    }

    public interface ExchangeListener {
        void updateAppListener();
    }
}
