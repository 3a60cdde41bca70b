/*
 * Receives the order-detail response for the other-order screen, parses it with Gson into
 * OrderDetail and fills the screen's text views. It fills fewer fields than the food-order
 * callback: there is no room or remark, and payText gets contact_tel. An exception stops the
 * remaining assignments, but the loading layout is still dismissed and scrollView shown. On
 * failure it sets isLoaded and shows the error text in a dialog.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.order.OrderOtherViewActivity;
import com.zallenor.shop.type.OrderDetail;
import com.zallenor.shop.util.Validate;

public final class OtherOrderDetailCallBack extends CallBack {
	final OrderOtherViewActivity activity;

	public OtherOrderDetailCallBack(OrderOtherViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String json) {
		Gson gson = new Gson();
		try {
			activity.orderDetail = gson.fromJson(json, OrderDetail.class);
			activity.phoneText.setText(activity.orderDetail.created_at);
			activity.statusText.setText(activity.orderDetail.order_sn);
			// status is a numeric string; for example "5" shows 退款中 (refunding). A non-numeric
			// value throws into the catch and skips every later field, and a number outside 0 to 6
			// leaves nameText unchanged.
			if (activity.orderDetail.status != null)
				switch (Integer.valueOf(activity.orderDetail.status)) {
				case 0:
					activity.nameText.setText("等待付款");
					break;
				case 1:
					activity.nameText.setText("等待消费");
					break;
				case 2:
					activity.nameText.setText("已消费");
					break;
				case 3:
					activity.nameText.setText("退款成功");
					break;
				case 4:
					activity.nameText.setText("已关闭");
					break;
				case 5:
					activity.nameText.setText("退款中");
					break;
				case 6:
					activity.nameText.setText("已消费");
					break;
				}
			activity.addressText.setText("￥"
					+ Validate.subZeroAndDot(activity.orderDetail.price));
			activity.totalText.setText(activity.orderDetail.contact);
			activity.payText.setText(activity.orderDetail.contact_tel);
			activity.timeText.setText("预订时间：" + activity.orderDetail.
					created_at);
			if (activity.orderDetail.menu != null)
				activity.setMenu(activity.orderDetail.menu);
			if (activity.orderDetail.time_list != null)
				activity.setTime(activity.orderDetail.time_list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// These two calls sit outside the try, so the screen leaves its loading state even when
		// parsing failed.
		activity.dismissLoadingLayout();
		activity.scrollView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFailure(String message) {
		super.onFailure(message);
		// Makes the next OtherOrderCallOrFinishListener click finish the screen rather than dial.
		activity.isLoaded = true;
		activity.dismissLoadingLayout();
		activity.showDialog("", message);
	}
}
