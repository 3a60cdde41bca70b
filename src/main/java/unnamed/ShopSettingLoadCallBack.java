/*
 * Parses the settings reply with Gson, fills in any part it lacks, and keeps the result as the
 * activity's shopSetting. It then sets each service's toggle and state, and through period each
 * meal's toggle, time buttons and 0/1 state, before it shows the form. On failure the loading
 * layer goes and the message shows.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopSettingAcivity;
import com.zallenor.shop.type.Setting;

/**
 * Loads the shop settings into the form, then reveals it with its 提交 button. Booking feeds the
 * all-days group and take-out the weekend group; period k of a group is meal k of AllTime
 * (breakfast, lunch, dinner, night snack), with its start on slot button k and its end on notice
 * button k.
 */
public final class ShopSettingLoadCallBack extends CallBack {

    final ShopSettingAcivity activity;

    public ShopSettingLoadCallBack(final ShopSettingAcivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String result) {
        // The activity's public fields are written directly; a is a short alias for them.
        final ShopSettingAcivity a = this.activity;
        Setting setting = null;
        try {
            setting = new Gson().fromJson(result, Setting.class);
        } catch (final JsonSyntaxException exception) {
            // A malformed reply does not reach onFailure: it falls through to an empty Setting, so
            // the form opens blank.
            exception.printStackTrace();
        }
        // Parts the reply leaves out are created empty, so the submit always has a whole Setting
        // to write the form into.
        if (setting == null) {
            setting = new Setting();
        }
        if (setting.booking == null) {
            setting.booking = setting.new Booking();
        }
        if (setting.takeout == null) {
            setting.takeout = setting.new Takeout();
        }
        // After this, every time and meal object exists, so period never sees null.
        setting.booking.time = complete(setting, setting.booking.time);
        setting.takeout.time = complete(setting, setting.takeout.time);
        // Stored before the views are filled, so the submit writes into the same object.
        a.shopSetting = setting;

        // Only "1" opens the service; null or any other value leaves it closed.
        final boolean booking = "1".equals(setting.booking.isOpen);
        a.allDaysToggle.setSelected(booking);
        a.allDaysState = booking ? 1 : 0;
        final Setting.AllTime bookingTime = setting.booking.time;
        // Example: booking open and breakfast isOpen "0" give an enabled but unselected toggle,
        // disabled time buttons and state 0.
        a.weekdayOneState = period(booking, bookingTime.breakfast,
                a.weekdayOneToggle, a.weekdayOneStartButton, a.weekdayOneNoticeButton);
        a.weekdayTwoState = period(booking, bookingTime.lunch,
                a.weekdayTwoToggle, a.weekdayOneEndButton, a.weekdayTwoNoticeButton);
        a.weekdayThreeState = period(booking, bookingTime.dinner,
                a.weekdayThreeToggle, a.weekdayTwoStartButton, a.weekdayThreeNoticeButton);
        a.weekdayFourState = period(booking, bookingTime.nightSnack,
                a.weekdayFourToggle, a.weekdayTwoEndButton, a.weekdayFourNoticeButton);

        final boolean takeout = "1".equals(setting.takeout.isOpen);
        a.weekendToggle.setSelected(takeout);
        a.weekendState = takeout ? 1 : 0;
        final Setting.AllTime takeoutTime = setting.takeout.time;
        a.weekendOneState = period(takeout, takeoutTime.breakfast,
                a.weekendOneToggle, a.weekendStartButton, a.weekendOneNoticeButton);
        a.weekendTwoState = period(takeout, takeoutTime.lunch,
                a.weekendTwoToggle, a.weekendMiddleButton, a.weekendTwoNoticeButton);
        a.weekendThreeState = period(takeout, takeoutTime.dinner,
                a.weekendThreeToggle, a.weekendLateButton, a.weekendThreeNoticeButton);
        a.weekendFourState = period(takeout, takeoutTime.nightSnack,
                a.weekendFourToggle, a.weekendNightButton, a.weekendFourNoticeButton);
        // The delivery threshold is shown as the reply sent it, with no formatting.
        a.priceEdit.setText(setting.takeout.deliverUp);

        // The right navbar button appears only now, once the form holds loaded values.
        a.hideRight(false);
        a.dismissLoadingLayout();
        a.contentScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(final String msg) {
        // The form and its 提交 stay hidden: submitting a form that was never loaded would
        // overwrite the saved settings.
        super.onFailure(msg);
        this.activity.dismissLoadingLayout();
        this.activity.showMessage(msg);
    }

    private static Setting.AllTime complete(final Setting setting, Setting.AllTime time) {
        // Fills gaps in place and returns the same object, or a new one when time is null; inner
        // instances are made through setting.new.
        if (time == null) {
            time = setting.new AllTime();
        }
        if (time.breakfast == null) {
            time.breakfast = setting.new Time();
        }
        if (time.lunch == null) {
            time.lunch = setting.new Time();
        }
        if (time.dinner == null) {
            time.dinner = setting.new Time();
        }
        if (time.nightSnack == null) {
            time.nightSnack = setting.new Time();
        }
        return time;
    }

    /**
     * Sets one period's toggle and time buttons the way the activity's onClick leaves them: a
     * closed service has its periods off and locked. Returns the period's state.
     */
    private static int period(final boolean serviceOpen, final Setting.Time time,
            final Button toggle, final Button start, final Button end) {
        // A closed service forces the period off even when its own isOpen is "1".
        final boolean open = serviceOpen && "1".equals(time.isOpen);
        // The toggle follows the service alone, so a period can be toggled only while its service
        // is open.
        toggle.setEnabled(serviceOpen);
        toggle.setSelected(open);
        start.setEnabled(open);
        end.setEnabled(open);
        // A missing time leaves the button's caption.
        if (time.start != null) {
            start.setText(time.start);
        }
        if (time.end != null) {
            end.setText(time.end);
        }
        return open ? 1 : 0;
    }

}
