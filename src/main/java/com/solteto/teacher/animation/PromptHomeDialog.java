/*
 * Shows an image prompt dialog: the image is loaded from a URL, taps on it go to a caller-supplied
 * click listener, and a separate close icon dismisses. Both values arrive through the constructor
 * and are read only in onCreateView, which also applies a rounded white background.
 */
package com.solteto.teacher.animation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.solteto.teacher.animation.drawable.CornerDrawables;
import com.solteto.teacher.animation.effect.SlideFadeAnimation;
import com.solteto.teacher.animation.listener.BaseDialog;
import com.solteto.teacher.qa.utils.QaImageLoader;
import com.solteto.teacher.school.R;

public class PromptHomeDialog extends BaseDialog<PromptHomeDialog> {
    private ImageView closeButton;
    private ImageView promptImage;
    private String imageUrl;
    private View.OnClickListener clickListener;

    public PromptHomeDialog(Context context, String imageUrl, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.imageUrl=imageUrl;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        widthScale(0.65f);
        heightScale(0.5f);
        dismissAnim(new SlideFadeAnimation());
        View inflate = View.inflate(context, R.layout.prompt_home_view, null);
        promptImage = (ImageView) inflate.findViewById(R.id.prompt_home_img);
        // The caller's listener receives image taps unchanged and decides whether to dismiss,
        // since only the close icon calls dismiss here.
        promptImage.setOnClickListener(clickListener);
        closeButton = (ImageView) inflate.findViewById(R.id.close_btn_prompt_home_view);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }

        });
        // Loading starts after the click listeners are set, through the shared QaImageLoader
        // instance.
        QaImageLoader.getUtils().display(promptImage,imageUrl);
        // 白色圆角背景
        inflate.setBackgroundDrawable(CornerDrawables.cornerDrawable(Color.parseColor("#ffffff"),dp2px(5f)));
        return inflate;
    }

    public interface PromptLoadListener {
        void loadFinish();
    }
}
