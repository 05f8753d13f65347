/*
 * Loads one image into a full-screen ImageView with ImageLoader and closes when the image is
 * tapped. The path comes from the remotepath string extra, else from the uri extra.
 */
package com.solteto.teacher.hxchat.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

/**
 * One picture full screen: extra "remotepath" (an address) or "uri" (a Uri or an address). A tap
 * closes it.
 */
public class ShowBigImage extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setOnClickListener(this);
        String path = getIntent().getStringExtra("remotepath");
        // getExtras is null when the intent carries no extras at all. The uri extra is read as an
        // Object because it may be stored as either a Uri or a String.
        if (path == null && getIntent().getExtras() != null) {
            Object uri = getIntent().getExtras().get("uri");
            // A value of any other type leaves path null.
            if (uri instanceof Uri || uri instanceof String) {
                path = uri.toString();
            }
        }
        // Without a path the view stays empty but still closes on a tap.
        if (path != null) {
            ImageLoader.getInstance().displayImage(path, imageView);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
