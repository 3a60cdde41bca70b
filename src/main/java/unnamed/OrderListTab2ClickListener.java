/*
 * Selects the extra tab of the take-out order list. takeExtraButton turns golden and its underline
 * shows, while the other four buttons get the title colour and their underlines are set to
 * View.GONE. takeList then reloads with type 2.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListTab2ClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListTab2ClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.takeAllButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takePendingButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeDoneButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeCancelButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeExtraButton.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.takeDoneUnderline.setVisibility(View.GONE);
		activity.takePendingUnderline.setVisibility(View.GONE);
		activity.takeCancelUnderline.setVisibility(View.GONE);
		activity.takeAllUnderline.setVisibility(View.GONE);
		activity.takeExtraUnderline.setVisibility(View.VISIBLE);
		// The extra tab uses type 2, while done uses 3 and cancel 4, so the types do not follow
		// the order in which the buttons are styled.
		activity.takeList.Bytype(2);
		activity.currentTab = 2;
	}
}
