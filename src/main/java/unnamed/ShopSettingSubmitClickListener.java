/*
 * Copies the settings form back into the Setting object loaded for the screen and posts it. The
 * booking and take-out halves are serialized separately with Gson and sent as two JSON strings.
 * The eight period calls hold the whole mapping from switches and buttons to meals.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.shop.ShopSettingAcivity;
import com.zallenor.shop.type.Setting;

/**
 * Writes the form's switches and times into the loaded Setting and saves its booking and
 * take-out parts, each as JSON, through updateShopSetting. 起送价 (priceEdit) is take-out's deliverUp;
 * left empty it keeps the loaded value. serviceCharge and serviceRange, which the form does not
 * show, go back as they were loaded. The 提交 button is shown
 * only once ShopSettingLoadCallBack has filled shopSetting.
 */
public final class ShopSettingSubmitClickListener implements View.OnClickListener {

    final ShopSettingAcivity activity;

    public ShopSettingSubmitClickListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final ShopSettingAcivity a = this.activity;
        // The loaded object is changed in place, not copied, so the form's values stay in
        // shopSetting even when the save fails. It must already be set, or the first write throws.
        final Setting setting = a.shopSetting;

        // Switch states are ints on the activity but strings in Setting, so String.valueOf turns 1
        // into "1".
        setting.booking.isOpen = String.valueOf(a.allDaysState);
        final Setting.AllTime bookingTime = setting.booking.time;
        // The button names do not follow the meals: lunch starts on weekdayOneEndButton and ends
        // on weekdayTwoNoticeButton. Keep these pairs in step with the Slot time listeners.
        period(bookingTime.breakfast, a.weekdayOneState, a.weekdayOneStartButton, a.weekdayOneNoticeButton);
        period(bookingTime.lunch, a.weekdayTwoState, a.weekdayOneEndButton, a.weekdayTwoNoticeButton);
        period(bookingTime.dinner, a.weekdayThreeState, a.weekdayTwoStartButton, a.weekdayThreeNoticeButton);
        period(bookingTime.nightSnack, a.weekdayFourState, a.weekdayTwoEndButton, a.weekdayFourNoticeButton);

        setting.takeout.isOpen = String.valueOf(a.weekendState);
        final Setting.AllTime takeoutTime = setting.takeout.time;
        period(takeoutTime.breakfast, a.weekendOneState, a.weekendStartButton, a.weekendOneNoticeButton);
        period(takeoutTime.lunch, a.weekendTwoState, a.weekendMiddleButton, a.weekendTwoNoticeButton);
        period(takeoutTime.dinner, a.weekendThreeState, a.weekendLateButton, a.weekendThreeNoticeButton);
        period(takeoutTime.nightSnack, a.weekendFourState, a.weekendNightButton, a.weekendFourNoticeButton);
        // The text is trimmed, so input of only spaces counts as empty; " 15 " is stored as "15".
        final String price = a.priceEdit.getText().toString().trim();
        if (price.length() > 0) {
            setting.takeout.deliverUp = price;
        }

        // Each half is serialized on its own, so the request carries two separate JSON objects
        // instead of the whole Setting.
        final Gson gson = new Gson();
        new Api(a.settingUpdateCallBack, a.mApp).updateShopSetting(
                gson.toJson(setting.booking), gson.toJson(setting.takeout));
    }

    private static void period(final Setting.Time time, final int state,
            final Button start, final Button end) {
        // The state is always taken from the form, while each time is taken only if its button
        // shows one.
        time.isOpen = String.valueOf(state);
        time.start = time(start, time.start);
        time.end = time(end, time.end);
    }

    /**
     * A button still showing its layout caption holds no time (times always have a colon); the
     * loaded value is kept then.
     */
    private static String time(final Button button, final String loaded) {
        final String text = button.getText().toString();
        // For example, 08:30 replaces the loaded value, while a caption without a colon returns
        // the loaded value unchanged.
        return text.contains(":") ? text : loaded;
    }

}
