/*
 * Shows and edits the shop's opening-time and notice-time settings. onCreate inflates the layout,
 * linkUi looks up the views, bindList wires them, and ensureUI hides the content behind a loading
 * layout while Api.getShopSetting reports to shopSettingLoadCallBack. Each of the ten toggles
 * flips its own selected look and a matching 0/1 state field, and enables or disables the time and
 * notice buttons it governs; the all-days and weekend toggles also cascade to their four child
 * toggles. Each of the sixteen time and notice buttons opens a managed dialog by id, which
 * onCreateDialog builds as a 24-hour TimePickerDialog with its own listener. Views, state fields
 * and shopSetting are public, and every listener and callback object is given this.
 */
package com.zallenor.shop.shop;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.type.Setting;
import com.zallenor.shop.widget.NavbarActivity;

import java.util.Calendar;

import unnamed.ShopSettingSaveCallBack;
import unnamed.ShopSettingSlot2TimeListener;
import unnamed.ShopSettingSlot10TimeListener;
import unnamed.ShopSettingSlot3TimeListener;
import unnamed.ShopSettingSlot11TimeListener;
import unnamed.ShopSettingSlot4TimeListener;
import unnamed.ShopSettingSlot12TimeListener;
import unnamed.ShopSettingSlot5TimeListener;
import unnamed.ShopSettingSlot13TimeListener;
import unnamed.ShopSettingSlot6TimeListener;
import unnamed.ShopSettingSlot14TimeListener;
import unnamed.ShopSettingLoadCallBack;
import unnamed.ShopSettingSlot7TimeListener;
import unnamed.ShopSettingSlot15TimeListener;
import unnamed.ShopSettingSlot8TimeListener;
import unnamed.ShopSettingSlot16TimeListener;
import unnamed.ShopSettingModeSelectedListener;
import unnamed.ShopSettingTimeLayoutClickListener;
import unnamed.ShopSettingOtherLayoutClickListener;
import unnamed.ShopSettingSubmitClickListener;
import unnamed.ShopSettingDateSetListener;
import unnamed.ShopSettingSlot1TimeListener;
import unnamed.ShopSettingSlot9TimeListener;

/**
 *	商家设置
 */
public class ShopSettingAcivity extends NavbarActivity implements View.OnClickListener {

	/**
	 * Hidden in ensureUI before the settings request goes out, so the form is not shown while only
	 * the loading layout is up.
	 */
	public ScrollView contentScroll;

	public Spinner modeSpinner;
	EditText nameEdit;

	public Button weekdayOneStartButton;
	public Button weekdayOneEndButton;
	public Button weekdayTwoStartButton;
	public Button weekdayTwoEndButton;
	public Button weekendStartButton;
	public Button weekendMiddleButton;
	public Button weekendLateButton;
	public Button weekendNightButton;

	public Button weekdayOneNoticeButton;
	public Button weekdayTwoNoticeButton;
	public Button weekdayThreeNoticeButton;
	public Button weekdayFourNoticeButton;
	public Button weekendOneNoticeButton;
	public Button weekendTwoNoticeButton;
	public Button weekendThreeNoticeButton;
	public Button weekendFourNoticeButton;
	
	LinearLayout timeLayout;
	LinearLayout otherLayout;

	public int shopMode = 0;
	/**
	 * Scratch value, overwritten in every onCreateDialog case and read only there to seed the
	 * picker with the current hour or date.
	 */
	private Calendar calendar = null;

	public Button allDaysToggle;
	public Button weekdayOneToggle;
	public Button weekdayTwoToggle;
	public Button weekdayThreeToggle;
	public Button weekdayFourToggle;
	public Button weekendToggle;
	public Button weekendOneToggle;
	public Button weekendTwoToggle;
	public Button weekendThreeToggle;
	public Button weekendFourToggle;

	/**
	 * Each field is 0 when its toggle is deselected and 1 when selected; every branch of onClick
	 * writes it together with setSelected, so the field and the toggle's look agree after any
	 * click.
	 */
	public int allDaysState = 0;
	public int weekdayOneState = 0;
	public int weekdayTwoState = 0;
	public int weekdayThreeState = 0;
	public int weekdayFourState = 0;
	public int weekendState = 0;
	public int weekendOneState = 0;
	public int weekendTwoState = 0;
	public int weekendThreeState = 0;
	public int weekendFourState = 0;
	
	public EditText priceEdit;
	public Setting shopSetting;
	
	/**
	 * Both callbacks are created during construction, before onCreate runs, and each holds this
	 * activity.
	 */
	public CallBack settingUpdateCallBack = new ShopSettingSaveCallBack(this);
	CallBack shopSettingLoadCallBack = new ShopSettingLoadCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		alabSetContentView(R.layout.activity_shop_setting);

		// Order matters: bindList and ensureUI dereference the fields that linkUi fills, so
		// calling either first would throw a NullPointerException.
		linkUi();
		bindList();

		ensureUI();
	}

	/**
	 * Looks up every view once and stores it in a field; the spinner also gets its adapter here,
	 * so bindList can attach a selection listener to a populated spinner.
	 */
	public void linkUi() {

		contentScroll = (ScrollView) findViewById(R.id.contentScroll);
		nameEdit = (EditText) findViewById(R.id.name_edit);

		weekdayOneStartButton = (Button) findViewById(R.id.weekday_one_start);
		weekdayOneEndButton = (Button) findViewById(R.id.weekday_one_end);
		weekdayTwoStartButton = (Button) findViewById(R.id.weekday_two_start);
		weekdayTwoEndButton = (Button) findViewById(R.id.weekday_two_end);
		weekendStartButton = (Button) findViewById(R.id.weekend_start);
		weekendMiddleButton = (Button) findViewById(R.id.weekend_middle);
		weekendLateButton = (Button) findViewById(R.id.weekend_late);
		weekendNightButton = (Button) findViewById(R.id.weekend_night);

		weekdayOneNoticeButton = (Button) findViewById(R.id.weekday_one_notice);
		weekdayTwoNoticeButton = (Button) findViewById(R.id.weekday_two_notice);
		weekdayThreeNoticeButton = (Button) findViewById(R.id.weekday_three_notice);
		weekdayFourNoticeButton = (Button) findViewById(R.id.weekday_four_notice);
		weekendOneNoticeButton = (Button) findViewById(R.id.weekend_one_notice);
		weekendTwoNoticeButton = (Button) findViewById(R.id.weekend_two_notice);
		weekendThreeNoticeButton = (Button) findViewById(R.id.weekend_three_notice);
		weekendFourNoticeButton = (Button) findViewById(R.id.weekend_four_notice);

		allDaysToggle = (Button) findViewById(R.id.all_days_toggle);
		weekdayOneToggle = (Button) findViewById(R.id.weekday_one_toggle);
		weekdayTwoToggle = (Button) findViewById(R.id.weekday_two_toggle);
		weekdayThreeToggle = (Button) findViewById(R.id.weekday_three_toggle);
		weekdayFourToggle = (Button) findViewById(R.id.weekday_four_toggle);
		weekendToggle = (Button) findViewById(R.id.weekend_toggle);
		weekendOneToggle = (Button) findViewById(R.id.weekend_one_toggle);
		weekendTwoToggle = (Button) findViewById(R.id.weekend_two_toggle);
		weekendThreeToggle = (Button) findViewById(R.id.weekend_three_toggle);
		weekendFourToggle = (Button) findViewById(R.id.weekend_four_toggle);
		
		timeLayout = (LinearLayout) findViewById(R.id.layout1);
		otherLayout = (LinearLayout) findViewById(R.id.other_layout);

		priceEdit = (EditText) findViewById(R.id.price_spinner);

		modeSpinner = (Spinner) findViewById(R.id.mode_spinner);
		// Items come from R.array.shop_modes; the closed spinner uses the app's
		// simple_spinner_item layout, while the open list uses the platform dropdown layout.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				mActivity, R.array.shop_modes, R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeSpinner.setAdapter(adapter);
	}

	/**
	 * All 26 time, notice and toggle buttons share this activity's onClick, which tells them apart
	 * by view id; the spinner and the two layouts get separate listener objects.
	 */
	public void bindList() {
		weekdayOneStartButton.setOnClickListener(this);
		weekdayOneEndButton.setOnClickListener(this);
		weekdayTwoStartButton.setOnClickListener(this);
		weekdayTwoEndButton.setOnClickListener(this);
		weekendStartButton.setOnClickListener(this);
		weekendMiddleButton.setOnClickListener(this);
		weekendLateButton.setOnClickListener(this);
		weekendNightButton.setOnClickListener(this);

		weekdayOneNoticeButton.setOnClickListener(this);
		weekdayTwoNoticeButton.setOnClickListener(this);
		weekdayThreeNoticeButton.setOnClickListener(this);
		weekdayFourNoticeButton.setOnClickListener(this);
		weekendOneNoticeButton.setOnClickListener(this);
		weekendTwoNoticeButton.setOnClickListener(this);
		weekendThreeNoticeButton.setOnClickListener(this);
		weekendFourNoticeButton.setOnClickListener(this);

		allDaysToggle.setOnClickListener(this);
		weekdayOneToggle.setOnClickListener(this);
		weekdayTwoToggle.setOnClickListener(this);
		weekdayThreeToggle.setOnClickListener(this);
		weekdayFourToggle.setOnClickListener(this);
		weekendToggle.setOnClickListener(this);
		weekendOneToggle.setOnClickListener(this);
		weekendTwoToggle.setOnClickListener(this);
		weekendThreeToggle.setOnClickListener(this);
		weekendFourToggle.setOnClickListener(this);

		modeSpinner.setOnItemSelectedListener(new ShopSettingModeSelectedListener(this));
		
		timeLayout.setOnClickListener(new ShopSettingTimeLayoutClickListener(this));
		otherLayout.setOnClickListener(new ShopSettingOtherLayoutClickListener(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.all_days_toggle:

			// The toggle's own isSelected flag, not allDaysState, decides which branch runs, so
			// the two must stay in step.
			if (allDaysToggle.isSelected()) {
				allDaysToggle.setSelected(false);
				allDaysState = 0;

				// Turning all days off disables every weekday button and child toggle; a disabled
				// view gets no click events, so none of them can be reopened until all days is
				// switched on again.
				weekdayOneStartButton.setEnabled(false);
				weekdayOneEndButton.setEnabled(false);
				weekdayTwoStartButton.setEnabled(false);
				weekdayTwoEndButton.setEnabled(false);

				weekdayOneNoticeButton.setEnabled(false);
				weekdayTwoNoticeButton.setEnabled(false);
				weekdayThreeNoticeButton.setEnabled(false);
				weekdayFourNoticeButton.setEnabled(false);

				weekdayOneToggle.setEnabled(false);
				weekdayTwoToggle.setEnabled(false);
				weekdayThreeToggle.setEnabled(false);
				weekdayFourToggle.setEnabled(false);

				// Children are also forced to deselected and 0, so saving after switching all days
				// off reports every weekday slot as off.
				weekdayOneToggle.setSelected(false);
				weekdayOneState = 0;
				weekdayTwoToggle.setSelected(false);
				weekdayTwoState = 0;
				weekdayThreeToggle.setSelected(false);
				weekdayThreeState = 0;
				weekdayFourToggle.setSelected(false);
				weekdayFourState = 0;

			} else {
				allDaysToggle.setSelected(true);
				allDaysState = 1;

				weekdayOneStartButton.setEnabled(true);
				weekdayOneEndButton.setEnabled(true);
				weekdayTwoStartButton.setEnabled(true);
				weekdayTwoEndButton.setEnabled(true);

				weekdayOneNoticeButton.setEnabled(true);
				weekdayTwoNoticeButton.setEnabled(true);
				weekdayThreeNoticeButton.setEnabled(true);
				weekdayFourNoticeButton.setEnabled(true);

				weekdayOneToggle.setEnabled(true);
				weekdayTwoToggle.setEnabled(true);
				weekdayThreeToggle.setEnabled(true);
				weekdayFourToggle.setEnabled(true);
				
				// Switching all days on selects all four children and sets their states to 1,
				// discarding any earlier per-slot choice.
				weekdayOneToggle.setSelected(true);
				weekdayOneState = 1;
				weekdayTwoToggle.setSelected(true);
				weekdayTwoState = 1;
				weekdayThreeToggle.setSelected(true);
				weekdayThreeState = 1;
				weekdayFourToggle.setSelected(true);
				weekdayFourState = 1;
			}
			break;

		// Child toggles map to slots in order: one to weekdayOneStart, two to weekdayOneEnd, three
		// to weekdayTwoStart, four to weekdayTwoEnd, each with the notice button of the same
		// number.
		case R.id.weekday_one_toggle:

			// A child toggle never changes the all-days toggle; deselecting all four children
			// still leaves allDaysState at 1.
			if (weekdayOneToggle.isSelected()) {
				weekdayOneToggle.setSelected(false);
				weekdayOneState = 0;
				weekdayOneStartButton.setEnabled(false);
				weekdayOneNoticeButton.setEnabled(false);
			} else {
				weekdayOneToggle.setSelected(true);
				weekdayOneState = 1;
				weekdayOneStartButton.setEnabled(true);
				weekdayOneNoticeButton.setEnabled(true);
			}
			break;

		case R.id.weekday_two_toggle:

			if (weekdayTwoToggle.isSelected()) {
				weekdayTwoToggle.setSelected(false);
				weekdayTwoState = 0;
				weekdayOneEndButton.setEnabled(false);
				weekdayTwoNoticeButton.setEnabled(false);
			} else {
				weekdayTwoToggle.setSelected(true);
				weekdayTwoState = 1;
				weekdayOneEndButton.setEnabled(true);
				weekdayTwoNoticeButton.setEnabled(true);
			}
			break;

		case R.id.weekday_three_toggle:

			if (weekdayThreeToggle.isSelected()) {
				weekdayThreeToggle.setSelected(false);
				weekdayThreeState = 0;
				weekdayTwoStartButton.setEnabled(false);
				weekdayThreeNoticeButton.setEnabled(false);
			} else {
				weekdayThreeToggle.setSelected(true);
				weekdayThreeState = 1;
				weekdayTwoStartButton.setEnabled(true);
				weekdayThreeNoticeButton.setEnabled(true);
			}
			break;

		case R.id.weekday_four_toggle:

			if (weekdayFourToggle.isSelected()) {
				weekdayFourToggle.setSelected(false);
				weekdayFourState = 0;
				weekdayTwoEndButton.setEnabled(false);
				weekdayFourNoticeButton.setEnabled(false);
			} else {
				weekdayFourToggle.setSelected(true);
				weekdayFourState = 1;
				weekdayTwoEndButton.setEnabled(true);
				weekdayFourNoticeButton.setEnabled(true);
			}
			break;

		// Same cascade as all days, applied to the four weekend time buttons, the four weekend
		// notice buttons and the four weekend child toggles.
		case R.id.weekend_toggle:

			if (weekendToggle.isSelected()) {
				weekendToggle.setSelected(false);
				weekendState = 0;

				weekendStartButton.setEnabled(false);
				weekendMiddleButton.setEnabled(false);
				weekendLateButton.setEnabled(false);
				weekendNightButton.setEnabled(false);

				weekendOneNoticeButton.setEnabled(false);
				weekendTwoNoticeButton.setEnabled(false);
				weekendThreeNoticeButton.setEnabled(false);
				weekendFourNoticeButton.setEnabled(false);

				weekendOneToggle.setEnabled(false);
				weekendTwoToggle.setEnabled(false);
				weekendThreeToggle.setEnabled(false);
				weekendFourToggle.setEnabled(false);

				weekendOneToggle.setSelected(false);
				weekendOneState = 0;
				weekendTwoToggle.setSelected(false);
				weekendTwoState = 0;
				weekendThreeToggle.setSelected(false);
				weekendThreeState = 0;
				weekendFourToggle.setSelected(false);
				weekendFourState = 0;
			} else {
				weekendToggle.setSelected(true);
				weekendState = 1;

				weekendStartButton.setEnabled(true);
				weekendMiddleButton.setEnabled(true);
				weekendLateButton.setEnabled(true);
				weekendNightButton.setEnabled(true);

				weekendOneNoticeButton.setEnabled(true);
				weekendTwoNoticeButton.setEnabled(true);
				weekendThreeNoticeButton.setEnabled(true);
				weekendFourNoticeButton.setEnabled(true);
				
				weekendOneToggle.setEnabled(true);
				weekendTwoToggle.setEnabled(true);
				weekendThreeToggle.setEnabled(true);
				weekendFourToggle.setEnabled(true);
				
				weekendOneToggle.setSelected(true);
				weekendOneState = 1;
				weekendTwoToggle.setSelected(true);
				weekendTwoState = 1;
				weekendThreeToggle.setSelected(true);
				weekendThreeState = 1;
				weekendFourToggle.setSelected(true);
				weekendFourState = 1;
			}

			break;

		// Weekend children map in order to the start, middle, late and night buttons, each with
		// the notice button of the same number.
		case R.id.weekend_one_toggle:

			if (weekendOneToggle.isSelected()) {
				weekendOneToggle.setSelected(false);
				weekendOneState = 0;
				weekendStartButton.setEnabled(false);
				weekendOneNoticeButton.setEnabled(false);
			} else {
				weekendOneToggle.setSelected(true);
				weekendOneState = 1;
				weekendStartButton.setEnabled(true);
				weekendOneNoticeButton.setEnabled(true);
			}
			break;

		case R.id.weekend_two_toggle:

			if (weekendTwoToggle.isSelected()) {
				weekendTwoToggle.setSelected(false);
				weekendTwoState = 0;
				weekendMiddleButton.setEnabled(false);
				weekendTwoNoticeButton.setEnabled(false);
			} else {
				weekendTwoToggle.setSelected(true);
				weekendTwoState = 1;
				weekendMiddleButton.setEnabled(true);
				weekendTwoNoticeButton.setEnabled(true);
			}
			break;

		case R.id.weekend_three_toggle:

			if (weekendThreeToggle.isSelected()) {
				weekendThreeToggle.setSelected(false);
				weekendThreeState = 0;
				weekendLateButton.setEnabled(false);
				weekendThreeNoticeButton.setEnabled(false);
			} else {
				weekendThreeToggle.setSelected(true);
				weekendThreeState = 1;
				weekendLateButton.setEnabled(true);
				weekendThreeNoticeButton.setEnabled(true);
			}
			break;

		case R.id.weekend_four_toggle:

			if (weekendFourToggle.isSelected()) {
				weekendFourToggle.setSelected(false);
				weekendFourState = 0;
				weekendNightButton.setEnabled(false);
				weekendFourNoticeButton.setEnabled(false);
			} else {
				weekendFourToggle.setSelected(true);
				weekendFourState = 1;
				weekendNightButton.setEnabled(true);
				weekendFourNoticeButton.setEnabled(true);
			}
			break;

		// Each number passed to showDialog must match a case in onCreateDialog, which picks the
		// listener that receives the chosen time.
		case R.id.weekday_one_start:
			// With managed dialogs the activity calls onCreateDialog only the first time an id is
			// shown, and later clicks reuse that same dialog instance.
			showDialog(1);
			break;

		case R.id.weekday_one_end:
			showDialog(2);
			break;

		case R.id.weekday_two_start:
			showDialog(3);
			break;

		case R.id.weekday_two_end:
			showDialog(4);
			break;

		case R.id.weekend_start:
			showDialog(5);
			break;

		case R.id.weekend_middle:
			showDialog(6);
			break;

		case R.id.weekend_late:
			showDialog(7);
			break;

		case R.id.weekend_night:
			showDialog(8);
			break;

		case R.id.weekday_one_notice:
			showDialog(9);
			break;

		case R.id.weekday_two_notice:
			showDialog(10);
			break;

		case R.id.weekday_three_notice:
			showDialog(11);
			break;

		case R.id.weekday_four_notice:
			showDialog(12);
			break;

		case R.id.weekend_one_notice:
			showDialog(13);
			break;

		case R.id.weekend_two_notice:
			showDialog(14);
			break;

		case R.id.weekend_three_notice:
			showDialog(15);
			break;

		case R.id.weekend_four_notice:
			showDialog(16);
			break;

		default:
			break;
		}

	}

	/**
	 * Sets the title, hides the content, shows the loading layout and starts the settings request;
	 * the right navbar button is labelled and wired right away, before the response arrives.
	 */
	public void ensureUI() {
		setNavbarTitleText("商家设置");
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		new Api(shopSettingLoadCallBack, mApp).getShopSetting();
		
		getRight().setText("提交");
		getRight().setOnClickListener(new ShopSettingSubmitClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			// Starts the date picker on today's year, month and day; Calendar.MONTH is zero-based,
			// which is what DatePickerDialog expects.
			calendar = Calendar.getInstance();
			dialog = new DatePickerDialog(this, new ShopSettingDateSetListener(this),
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			break;
		case 1:
			// The hour comes from the clock and the minute is fixed at 0, so a first open at 14:37
			// shows 14:00; because the dialog is cached per id, later opens keep whatever that
			// dialog last showed.
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot1TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY), 
					0, true);
			break;
		case 2:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this, new ShopSettingSlot2TimeListener(this),  
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 3:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this, new ShopSettingSlot3TimeListener(this),
					calendar.get(Calendar.HOUR_OF_DAY), 
					0, true);
			break;
		case 4:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this, new ShopSettingSlot4TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 5:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot5TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 6:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot6TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY), 
					0, true);
			break;
		case 7:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot7TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 8:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot8TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 9:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot9TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 10:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot10TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 11:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot11TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 12:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot12TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 13:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot13TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		case 14:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot14TimeListener(this),
					calendar.get(Calendar.HOUR_OF_DAY), 
					0, true);
			break;
		case 15:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot15TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY), 
					0, true);
			break;
		case 16:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this,	new ShopSettingSlot16TimeListener(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		}
		return dialog;
	}
	
	/**
	 * Pads hour and minute to two digits each: (9, 5) gives "09:05", (9, 30) gives "09:30", (14,
	 * 5) gives "14:05" and (14, 30) gives "14:30"; the four branches cover which of the two values
	 * is below 10.
	 */
	public static String formatTime(int hour, int minute) {
		String timeString = null;

		if (hour < 10 && minute < 10) {
			timeString = "0" + hour + ":0" + minute;
		} else if (hour < 10) {
			timeString = "0" + hour + ":" + minute;
		} else if (minute < 10) {
			timeString = "" + hour + ":0" + minute;
		} else {
			timeString = "" + hour + ":" + minute;
		}
		return timeString;

	}
}
