/*
 * Lets the user toggle twenty-one time cells, seven each of Up, Down and Night slots, and enter a
 * remark through a dialog. onCreate inflates the layout and calls resetConfiguration, which binds
 * every cell's TextView. onClick then dispatches on the tapped view's id, flipping that cell's
 * look and its boolean flag. The fields stay null until resetConfiguration has run, so onClick
 * depends on onCreate having completed. The remark row opens an AlertDialog whose two buttons are
 * handled by separate listener classes that receive this activity.
 */
package com.solteto.teacher.setupactivity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

public class TeachTimeSetUpActivity extends BaseActivity {
	/**
	 * Package-private rather than private, so other classes in this package can reach it;
	 * resetConfiguration binds it to the remarks TextView.
	 */
	TextView remarksView;// 文本框内显示的内容
	/**
	 * One TextView per cell, named by slot number 1 to 7 and row Up, Down or Night; each is bound
	 * by id in resetConfiguration and toggled in onClick.
	 */
	private TextView timeSlot1Up, timeSlot2Up, timeSlot3Up, timeSlot4Up,
			timeSlot5Up, timeSlot6Up, timeSlot7Up, timeSlot1Down,
			timeSlot2Down, timeSlot3Down, timeSlot4Down, timeSlot5Down,
			timeSlot6Down, timeSlot7Down, timeSlot1Night, timeSlot2Night,
			timeSlot3Night, timeSlot4Night, timeSlot5Night, timeSlot6Night,
			timeSlot7Night;
	/**
	 * Per-cell toggle flags, all true on every new instance. A true flag means the next tap
	 * applies the bg_tv_teaching_time drawable and teaching_time_text color and sets the flag
	 * false. A false flag means the next tap restores a plain background with black text and sets
	 * it true. The flag, not the view, decides which branch a tap takes, so look and flag must
	 * always change together.
	 */
	private boolean timeSlot1UpSelected = true, timeSlot2UpSelected = true,
			timeSlot3UpSelected = true, timeSlot4UpSelected = true,
			timeSlot5UpSelected = true, timeSlot6UpSelected = true,
			timeSlot7UpSelected = true, timeSlot1DownSelected = true,
			timeSlot2DownSelected = true, timeSlot3DownSelected = true,
			timeSlot4DownSelected = true, timeSlot5DownSelected = true,
			timeSlot6DownSelected = true, timeSlot7DownSelected = true,
			timeSlot1NightSelected = true, timeSlot2NightSelected = true,
			timeSlot3NightSelected = true, timeSlot4NightSelected = true,
			timeSlot5NightSelected = true, timeSlot6NightSelected = true,
			timeSlot7NightSelected = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView has to precede resetConfiguration because findViewById searches only the
		// inflated activity_teaching_time_set layout; called earlier, every cell field would be
		// null.
		setContentView(R.layout.activity_teaching_time_set);
		setTitle("可授课时间");
		resetConfiguration();// 界面初始化
	}

	/**
	 * 界面初始化
	 */
	private void resetConfiguration() {
		// Binds every field to its view by id: remarks first, then the Up, Down and Night rows in
		// slot order. Nothing else is set up here: no listeners, colors or flags change, so each
		// cell shows its layout look and its flag keeps its true default.
		remarksView = (TextView) findViewById(R.id.tv_remarks_teaching_time_activity);
		timeSlot1Up = (TextView) findViewById(R.id.tv_1up_teaching_time_activity);
		timeSlot2Up = (TextView) findViewById(R.id.tv_2up_teaching_time_activity);
		timeSlot3Up = (TextView) findViewById(R.id.tv_3up_teaching_time_activity);
		timeSlot4Up = (TextView) findViewById(R.id.tv_4up_teaching_time_activity);
		timeSlot5Up = (TextView) findViewById(R.id.tv_5up_teaching_time_activity);
		timeSlot6Up = (TextView) findViewById(R.id.tv_6up_teaching_time_activity);
		timeSlot7Up = (TextView) findViewById(R.id.tv_7up_teaching_time_activity);
		timeSlot1Down = (TextView) findViewById(R.id.tv_1down_teaching_time_activity);
		timeSlot2Down = (TextView) findViewById(R.id.tv_2down_teaching_time_activity);
		timeSlot3Down = (TextView) findViewById(R.id.tv_3down_teaching_time_activity);
		timeSlot4Down = (TextView) findViewById(R.id.tv_4down_teaching_time_activity);
		timeSlot5Down = (TextView) findViewById(R.id.tv_5down_teaching_time_activity);
		timeSlot6Down = (TextView) findViewById(R.id.tv_6down_teaching_time_activity);
		timeSlot7Down = (TextView) findViewById(R.id.tv_7down_teaching_time_activity);
		timeSlot1Night = (TextView) findViewById(R.id.tv_1night_teaching_time_activity);
		timeSlot2Night = (TextView) findViewById(R.id.tv_2night_teaching_time_activity);
		timeSlot3Night = (TextView) findViewById(R.id.tv_3night_teaching_time_activity);
		timeSlot4Night = (TextView) findViewById(R.id.tv_4night_teaching_time_activity);
		timeSlot5Night = (TextView) findViewById(R.id.tv_5night_teaching_time_activity);
		timeSlot6Night = (TextView) findViewById(R.id.tv_6night_teaching_time_activity);
		timeSlot7Night = (TextView) findViewById(R.id.tv_7night_teaching_time_activity);

	}

	/**
	 * Public, not an override, and switched on view.getId(), so it serves any view whose click is
	 * routed here; ids with no case fall through the switch and do nothing. Every cell case
	 * follows one pattern: test its flag, swap background and text color, invert the flag, break.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		// Slot 1 Up. Its restore branch uses white, as do slots 1, 3, 5 and 7 in every row; the
		// even slots restore teaching_time_tv_bg instead.
		case R.id.tv_1up_teaching_time_activity:
			// E.g. first tap: the flag is true, so the cell gets the highlight and the flag
			// becomes false; a second tap restores white with black text and sets the flag true
			// again.
			if (timeSlot1UpSelected) {
				timeSlot1Up
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				// getResources().getColor turns the color resource id into a color value, which
				// setTextColor needs; setBackgroundResource takes the id directly.
				timeSlot1Up.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot1UpSelected = false;
			} else {
				timeSlot1Up.setBackgroundResource(R.color.white);
				timeSlot1Up.setTextColor(getResources().getColor(R.color.black));
				timeSlot1UpSelected = true;
			}
			// Each case ends in break; without it a tap would also run the following cell's
			// toggle, flipping two cells at once.
			break;
		// Slot 2 Up: same toggle, but the plain state uses the teaching_time_tv_bg color resource,
		// so even and odd cells can look different when unselected.
		case R.id.tv_2up_teaching_time_activity:
			if (timeSlot2UpSelected) {
				timeSlot2Up
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot2Up.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot2UpSelected = false;
			} else {
				timeSlot2Up.setBackgroundResource(R.color.teaching_time_tv_bg);
				timeSlot2Up.setTextColor(getResources().getColor(R.color.black));
				timeSlot2UpSelected = true;
			}
			break;
		case R.id.tv_3up_teaching_time_activity:
			if (timeSlot3UpSelected) {
				timeSlot3Up
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot3Up.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot3UpSelected = false;
			} else {
				timeSlot3Up.setBackgroundResource(R.color.white);
				timeSlot3Up.setTextColor(getResources().getColor(R.color.black));
				timeSlot3UpSelected = true;
			}
			break;
		case R.id.tv_4up_teaching_time_activity:
			if (timeSlot4UpSelected) {
				timeSlot4Up
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot4Up.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot4UpSelected = false;
			} else {
				timeSlot4Up.setBackgroundResource(R.color.teaching_time_tv_bg);
				timeSlot4Up.setTextColor(getResources().getColor(R.color.black));
				timeSlot4UpSelected = true;
			}
			break;
		case R.id.tv_5up_teaching_time_activity:
			if (timeSlot5UpSelected) {
				timeSlot5Up
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot5Up.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot5UpSelected = false;
			} else {
				timeSlot5Up.setBackgroundResource(R.color.white);
				timeSlot5Up.setTextColor(getResources().getColor(R.color.black));
				timeSlot5UpSelected = true;
			}
			break;
		case R.id.tv_6up_teaching_time_activity:
			if (timeSlot6UpSelected) {
				timeSlot6Up
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot6Up.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot6UpSelected = false;
			} else {
				timeSlot6Up.setBackgroundResource(R.color.teaching_time_tv_bg);
				timeSlot6Up.setTextColor(getResources().getColor(R.color.black));
				timeSlot6UpSelected = true;
			}
			break;
		case R.id.tv_7up_teaching_time_activity:
			if (timeSlot7UpSelected) {
				timeSlot7Up
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot7Up.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot7UpSelected = false;
			} else {
				timeSlot7Up.setBackgroundResource(R.color.white);
				timeSlot7Up.setTextColor(getResources().getColor(R.color.black));
				timeSlot7UpSelected = true;
			}
			break;
		// The Down row begins. Its seven cases repeat the Up row's pattern with the timeSlotNDown
		// fields and flags, including white for odd slots and teaching_time_tv_bg for even ones.
		case R.id.tv_1down_teaching_time_activity:
			if (timeSlot1DownSelected) {
				timeSlot1Down
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot1Down.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot1DownSelected = false;
			} else {
				timeSlot1Down.setBackgroundResource(R.color.white);
				timeSlot1Down.setTextColor(getResources()
						.getColor(R.color.black));
				timeSlot1DownSelected = true;
			}
			break;
		case R.id.tv_2down_teaching_time_activity:
			if (timeSlot2DownSelected) {
				timeSlot2Down
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot2Down.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot2DownSelected = false;
			} else {
				timeSlot2Down
						.setBackgroundResource(R.color.teaching_time_tv_bg);
				timeSlot2Down.setTextColor(getResources()
						.getColor(R.color.black));
				timeSlot2DownSelected = true;
			}
			break;
		case R.id.tv_3down_teaching_time_activity:
			if (timeSlot3DownSelected) {
				timeSlot3Down
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot3Down.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot3DownSelected = false;
			} else {
				timeSlot3Down.setBackgroundResource(R.color.white);
				timeSlot3Down.setTextColor(getResources()
						.getColor(R.color.black));
				timeSlot3DownSelected = true;
			}
			break;
		case R.id.tv_4down_teaching_time_activity:
			if (timeSlot4DownSelected) {
				timeSlot4Down
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot4Down.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot4DownSelected = false;
			} else {
				timeSlot4Down
						.setBackgroundResource(R.color.teaching_time_tv_bg);
				timeSlot4Down.setTextColor(getResources()
						.getColor(R.color.black));
				timeSlot4DownSelected = true;
			}
			break;
		case R.id.tv_5down_teaching_time_activity:
			if (timeSlot5DownSelected) {
				timeSlot5Down
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot5Down.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot5DownSelected = false;
			} else {
				timeSlot5Down.setBackgroundResource(R.color.white);
				timeSlot5Down.setTextColor(getResources()
						.getColor(R.color.black));
				timeSlot5DownSelected = true;
			}
			break;
		case R.id.tv_6down_teaching_time_activity:
			if (timeSlot6DownSelected) {
				timeSlot6Down
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot6Down.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot6DownSelected = false;
			} else {
				timeSlot6Down
						.setBackgroundResource(R.color.teaching_time_tv_bg);
				timeSlot6Down.setTextColor(getResources()
						.getColor(R.color.black));
				timeSlot6DownSelected = true;
			}
			break;
		case R.id.tv_7down_teaching_time_activity:
			if (timeSlot7DownSelected) {
				timeSlot7Down
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot7Down.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot7DownSelected = false;
			} else {
				timeSlot7Down.setBackgroundResource(R.color.white);
				timeSlot7Down.setTextColor(getResources()
						.getColor(R.color.black));
				timeSlot7DownSelected = true;
			}
			break;
		// The Night row begins, with the same toggle pattern and the same white and
		// teaching_time_tv_bg split between odd and even slots.
		case R.id.tv_1night_teaching_time_activity:
			if (timeSlot1NightSelected) {
				timeSlot1Night
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot1Night.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot1NightSelected = false;
			} else {
				timeSlot1Night.setBackgroundResource(R.color.white);
				timeSlot1Night.setTextColor(getResources().getColor(
						R.color.black));
				timeSlot1NightSelected = true;
			}
			break;
		case R.id.tv_2night_teaching_time_activity:
			if (timeSlot2NightSelected) {
				timeSlot2Night
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot2Night.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot2NightSelected = false;
			} else {
				timeSlot2Night
						.setBackgroundResource(R.color.teaching_time_tv_bg);
				timeSlot2Night.setTextColor(getResources().getColor(
						R.color.black));
				timeSlot2NightSelected = true;
			}
			break;
		case R.id.tv_3night_teaching_time_activity:
			if (timeSlot3NightSelected) {
				timeSlot3Night
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot3Night.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot3NightSelected = false;
			} else {
				timeSlot3Night.setBackgroundResource(R.color.white);
				timeSlot3Night.setTextColor(getResources().getColor(
						R.color.black));
				timeSlot3NightSelected = true;
			}
			break;
		case R.id.tv_4night_teaching_time_activity:
			if (timeSlot4NightSelected) {
				timeSlot4Night
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot4Night.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot4NightSelected = false;
			} else {
				timeSlot4Night
						.setBackgroundResource(R.color.teaching_time_tv_bg);
				timeSlot4Night.setTextColor(getResources().getColor(
						R.color.black));
				timeSlot4NightSelected = true;
			}
			break;
		case R.id.tv_5night_teaching_time_activity:
			if (timeSlot5NightSelected) {
				timeSlot5Night
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot5Night.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot5NightSelected = false;
			} else {
				timeSlot5Night.setBackgroundResource(R.color.white);
				timeSlot5Night.setTextColor(getResources().getColor(
						R.color.black));
				timeSlot5NightSelected = true;
			}
			break;
		case R.id.tv_6night_teaching_time_activity:
			if (timeSlot6NightSelected) {
				timeSlot6Night
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot6Night.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot6NightSelected = false;
			} else {
				timeSlot6Night
						.setBackgroundResource(R.color.teaching_time_tv_bg);
				timeSlot6Night.setTextColor(getResources().getColor(
						R.color.black));
				timeSlot6NightSelected = true;
			}
			break;
		case R.id.tv_7night_teaching_time_activity:
			if (timeSlot7NightSelected) {
				timeSlot7Night
						.setBackgroundResource(R.drawable.bg_tv_teaching_time);
				timeSlot7Night.setTextColor(getResources().getColor(
						R.color.teaching_time_text));
				timeSlot7NightSelected = false;
			} else {
				timeSlot7Night.setBackgroundResource(R.color.white);
				timeSlot7Night.setTextColor(getResources().getColor(
						R.color.black));
				timeSlot7NightSelected = true;
			}
			break;
		// The remark row is not a cell: it has no flag and opens a dialog with a text field
		// instead of toggling.
		case R.id.ll_remark_teaching_time_activity:
			// Built fresh on each tap, so the field starts empty every time; the hint asks for a
			// description.
			final EditText inputServer = new EditText(this);
			inputServer.setHint("请输入描述");
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The dialog returned by create() is not kept; the chained show() at the end builds
			// and displays the dialog the user sees.
			builder.create();
			// setView places the EditText inside the dialog. The cancel listener receives only the
			// activity, while the confirm listener also receives the EditText, the only place the
			// typed text lives.
			builder.setView(inputServer)
					.setNegativeButton("取消",
							new TextInputDialogCancelListener(this))
					.setPositiveButton(
							"确定",
							new TextInputDialogConfirmListener(this,
									inputServer)).show();
			break;
		}
	}

}
