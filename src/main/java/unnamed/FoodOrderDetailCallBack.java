/*
 * Receives the order-detail response for the food-order screen and parses it with Gson into
 * OrderDetail. It then copies the fields into the activity's text views, mapping numeric status
 * and room codes to Chinese labels. An exception at any point stops the remaining assignments, but
 * the loading layout is still dismissed and the content shown. On failure it sets loaded, so a
 * later FoodOrderCallOrFinishListener click finishes the screen, and then it shows the error text
 * in a dialog.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.order.FoodOrderViewActivity;
import com.zallenor.shop.type.OrderDetail;
import com.zallenor.shop.util.Validate;

public final class FoodOrderDetailCallBack extends CallBack {
	final FoodOrderViewActivity activity;

	public FoodOrderDetailCallBack(FoodOrderViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String json) {
		Gson gson = new Gson();
		try {
			activity.orderDetail = gson.fromJson(json,
					OrderDetail.class);
			activity.phoneText.setText(activity.orderDetail.created_at);
			activity.statusText.setText(activity.orderDetail.order_sn);
			// status is a numeric string: "3" shows 退款成功 (refund succeeded), and both 2 and 6 show
			// 已消费 (consumed). A non-numeric value throws NumberFormatException, which skips every
			// later field. A number outside 0 to 6 leaves nameText unchanged.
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
			activity.remarkText.setText(activity.orderDetail.contact_tel);
			activity.payText.setText(activity.orderDetail.day + " "
					+ activity.orderDetail.time);
			activity.couponText.setText(activity.orderDetail.people_num);
			// This label needs both room_type and a non-empty room_name. For example, type "2"
			// with name "A1" gives 大厅圆桌A1; otherwise two spaces are shown. A type outside 1 to 5
			// leaves deliveryText as it was.
			if ((activity.orderDetail.room_type != null)
					&& (activity.orderDetail.room_name != null)
					&& (activity.orderDetail.room_name.length() > 0))
				switch (Integer.valueOf(activity.orderDetail.room_type)) {
				case 1:
					activity.deliveryText.setText("大厅方桌"
							+ activity.orderDetail.room_name);
					break;
				case 2:
					activity.deliveryText.setText("大厅圆桌"
							+ activity.orderDetail.room_name);
					break;
				case 3:
					activity.deliveryText.setText("大包间"
							+ activity.orderDetail.room_name);
					break;
				case 4:
					activity.deliveryText.setText("小包间"
							+ activity.orderDetail.room_name);
					break;
				case 5:
					activity.deliveryText.setText("卡间"
							+ activity.orderDetail.room_name);
					break;
				}
			else
				activity.deliveryText.setText("  ");
			// An empty or null remark shows 无 (none), so invoiceText never stays blank after a
			// successful parse.
			if ((activity.orderDetail.remark != null)
					&& (activity.orderDetail.remark.length() > 0)) {
				activity.invoiceText.setText(activity.orderDetail.remark);
			} else {
				activity.invoiceText.setText("无");
			}
			activity.timeText.setText("预订时间：" + activity.orderDetail.created_at);
			// setMenu and setTime run last, so a parse error earlier in this block means neither
			// list is filled.
			if (activity.orderDetail.menu != null)
				activity.setMenu(activity.orderDetail.menu);
			if (activity.orderDetail.time_list != null)
				activity.setTime(activity.orderDetail.time_list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This sits outside the try, so the loading layout is dismissed even after a parse error.
		activity.dismissLoadingLayout();
		activity.contentScroll.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFailure(String strMsg) {
		super.onFailure(strMsg);
		// Makes the next FoodOrderCallOrFinishListener click finish the screen rather than dial.
		activity.loaded = true;
		activity.dismissLoadingLayout();
		activity.showDialog("", strMsg);
	}
}
