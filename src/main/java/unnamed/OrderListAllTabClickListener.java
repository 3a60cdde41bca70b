/*
 * Selects the All tab of the take-out order list. The All button turns golden and its underline
 * shows, while the other four buttons take the title colour and their underlines are set to
 * View.GONE. takeList then reloads with type 0.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListAllTabClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListAllTabClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.takeAllButton.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.takePendingButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeDoneButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeCancelButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeExtraButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeAllUnderline.setVisibility(View.VISIBLE);
		activity.takePendingUnderline.setVisibility(View.GONE);
		activity.takeDoneUnderline.setVisibility(View.GONE);
		activity.takeCancelUnderline.setVisibility(View.GONE);
		activity.takeExtraUnderline.setVisibility(View.GONE);
		activity.takeList.Bytype(0);
		// currentTab records the type last loaded into takeList, the same field
		// OrderListTypeReceiver writes from its broadcast.
		activity.currentTab = 0;
	}
}
