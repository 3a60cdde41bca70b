/*
 * Selects the All tab of the other-order list. allButton turns golden and line1 shows, and
 * orderList reloads with type 0. Each tab listener in this group pairs one button with one line
 * and one type.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OtherOrderListActivity;

public final class OtherOrderListTab0ClickListener implements View.OnClickListener {
	final OtherOrderListActivity activity;

	public OtherOrderListTab0ClickListener(OtherOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Exactly one button turns gold and one line is visible. The other four reset to the title
		// colour and View.GONE.
		activity.allButton
				.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.waitButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.doneButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.cancelButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.refundButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.line1.setVisibility(View.VISIBLE);
		activity.line2.setVisibility(View.GONE);
		activity.line3.setVisibility(View.GONE);
		activity.line4.setVisibility(View.GONE);
		activity.line5.setVisibility(View.GONE);
		// Type 0 is the same value the receivers fall back to when their broadcast has no "type"
		// extra.
		activity.orderList.Bytype(0);
	}

}
