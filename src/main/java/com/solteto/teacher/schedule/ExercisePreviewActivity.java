package com.solteto.teacher.schedule;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.teacher.school.R;

/**
 * Exercise preview screen; the title bar tool button is made visible here and handled by
 * ExercisePreviewClickListener.
 */
public class ExercisePreviewActivity extends ActionBarActivity {

    private TextView titleView;
    private Button toolButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_preview);
        titleView=(TextView)findViewById(R.id.title_content_tv);
        toolButton=(Button)findViewById(R.id.title_tool_bt);
        // The shared title layout hides the tool button by default, so it must be shown
        // explicitly.
        toolButton.setVisibility(View.VISIBLE);
        titleView.setText("作业预览");
        toolButton.setOnClickListener(new ExercisePreviewClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exercise_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
