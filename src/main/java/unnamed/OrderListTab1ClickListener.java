/*
 * Selects the pending tab of the take-out order list. takePendingButton turns golden and its
 * underline shows, while the other four buttons get the title colour and their underlines are set
 * to View.GONE. takeList then reloads with type 1.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListTab1ClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListTab1ClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.takeAllButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takePendingButton.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.takeDoneButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeCancelButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeExtraButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takePendingUnderline.setVisibility(View.VISIBLE);
		activity.takeDoneUnderline.setVisibility(View.GONE);
		activity.takeAllUnderline.setVisibility(View.GONE);
		activity.takeCancelUnderline.setVisibility(View.GONE);
		activity.takeExtraUnderline.setVisibility(View.GONE);
		activity.takeList.Bytype(1);
		// currentTab must follow the type just loaded; OrderListTypeReceiver later overwrites both
		// together.
		activity.currentTab = 1;
	}
}
