/*
 * Selects the done tab of the other-order list. doneButton turns golden and line3 shows, while the
 * other buttons take the title colour and their lines are hidden. orderList then reloads with type
 * 3.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OtherOrderListActivity;

public final class OtherOrderListTab3ClickListener implements View.OnClickListener {
	final OtherOrderListActivity activity;

	public OtherOrderListTab3ClickListener(OtherOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.allButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.waitButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.doneButton
				.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.cancelButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.refundButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.line3.setVisibility(View.VISIBLE);
		activity.line2.setVisibility(View.GONE);
		activity.line4.setVisibility(View.GONE);
		activity.line1.setVisibility(View.GONE);
		activity.line5.setVisibility(View.GONE);
		// Done pairs with line3 and type 3, while refund takes type 2 and line5.
		activity.orderList.Bytype(3);
	}
}
