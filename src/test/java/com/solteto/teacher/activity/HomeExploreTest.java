package com.solteto.teacher.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.HomeSession;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeExploreTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = HomeSession.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); }
        System.out.println("=== HOME\n" + AppTestSupport.texts(main));
        ((RadioButton) main.findViewById(R.id.activity_main_rb_message)).setChecked(true);
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); }
        System.out.println("=== MESSAGE\n" + AppTestSupport.texts(main));
        com.solteto.teacher.fragment.MessageFragment mf = (com.solteto.teacher.fragment.MessageFragment) main.getSupportFragmentManager().getFragments().get(1);
        android.widget.ListView lv = (android.widget.ListView) mf.addressFragment.getView().findViewById(R.id.list);
        System.out.println("adapter " + lv.getAdapter().getCount() + " children " + lv.getChildCount() + " h " + lv.getHeight() + " vis " + mf.addressFragment.getView().isShown() + " hidden " + mf.addressFragment.isHidden() + " " + mf.isHidden());
        android.view.View v = lv; while (v != null) { System.out.println("  " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()); v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null; }
    }
}
