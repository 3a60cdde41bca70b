/*
 * Fills TakeOrderViewActivity from the order detail JSON. The result is parsed with Gson into a
 * TakeOutDetail and stored as activity.orderDetail, which the call handlers later read for
 * contact_tel. The order status picks the label text and whether timeLayout is shown. Any
 * exception while parsing or filling is logged, and the views not yet reached keep their old
 * content. On failure, isLoaded becomes true and the message appears in a dialog.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.order.TakeOrderViewActivity;
import com.zallenor.shop.type.TakeOutDetail;
import com.zallenor.shop.util.Validate;

/**
 * 外卖详情
 */
public final class TakeOrderDetailCallBack extends CallBack {
    final TakeOrderViewActivity activity;

    public TakeOrderDetailCallBack(TakeOrderViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
        try {
            // If fromJson throws, orderDetail keeps its previous value and no view is touched.
            activity.orderDetail = gson.fromJson(result, TakeOutDetail.class);
            activity.phoneText.setText(activity.orderDetail.created_at);
            activity.statusText.setText(activity.orderDetail.order_sn);
            // A null status leaves the label and timeLayout unchanged. A non-numeric status such
            // as "abc" makes Integer.valueOf throw, so the catch skips every field after this
            // point.
            if (activity.orderDetail.status != null) {
                switch (Integer.valueOf(activity.orderDetail.status)) {
                    case 0:
                        // Status 0 depends on the payment type. 在线支付 (online payment) shows 待付款
                        // and hides timeLayout, while any other type shows 待确认 with timeLayout,
                        // the same as status 1. A null type throws into the catch.
                        if (activity.orderDetail.type.equals("在线支付")) {
                            activity.nameText.setText("待付款");
                            activity.timeLayout.setVisibility(View.GONE);
                        } else {
                            activity.nameText.setText("待确认");
                            activity.timeLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        activity.nameText.setText("待确认");
                        activity.timeLayout.setVisibility(View.VISIBLE);
                        break;
                    // 7 shows 配送中, and 8 and 9 both show 已完成. All three hide timeLayout.
                    case 7:
                        activity.nameText.setText("配送中");
                        activity.timeLayout.setVisibility(View.GONE);
                        break;
                    case 8:
                        activity.nameText.setText("已完成");
                        activity.timeLayout.setVisibility(View.GONE);
                        break;
                    case 9:
                        activity.nameText.setText("已完成");
                        activity.timeLayout.setVisibility(View.GONE);
                        break;

                    // -1, -2, -3 and every unlisted value, for example 2 or 5, show 已取消 and hide
                    // timeLayout.
                    case -1:
                        activity.nameText.setText("已取消");
                        activity.timeLayout.setVisibility(View.GONE);
                        break;

                    case -2:
                        activity.nameText.setText("已取消");
                        activity.timeLayout.setVisibility(View.GONE);
                        break;
                    case -3:
                        activity.nameText.setText("已取消");
                        activity.timeLayout.setVisibility(View.GONE);
                        break;
                    default:
                        activity.nameText.setText("已取消");
                        activity.timeLayout.setVisibility(View.GONE);
                        break;
                }
            }
            // price goes through Validate.subZeroAndDot and is prefixed with ￥. The next fields
            // are copied as they are, for example contact into totalText and address into
            // remarkText.
            activity.addressText.setText("￥" + Validate.subZeroAndDot(activity.orderDetail.price));
            activity.totalText.setText(activity.orderDetail.contact);
            activity.payText.setText(activity.orderDetail.type);
            activity.dateText.setText(activity.orderDetail.contact_tel);
            activity.deliverText.setText(activity.orderDetail.arrive_datetime);
            activity.remarkText.setText(activity.orderDetail.address);
            activity.phoneNumText.setText(activity.orderDetail.invoice_title);
            // A null or empty invoice_title shows 无, replacing the value written just above.
            if (activity.orderDetail.invoice_title != null && activity.orderDetail.invoice_title.length() > 0) {
                activity.phoneNumText.setText(activity.orderDetail.invoice_title);
            } else {
                activity.phoneNumText.setText("无");
            }
            // remark falls back to 无 in the same way when it is null or empty.
            if (activity.orderDetail.remark != null && activity.orderDetail.remark.length() > 0) {
                activity.codeText.setText(activity.orderDetail.remark);
            } else {
                activity.codeText.setText("无");
            }
            // Without a menu, setMenu is skipped and the menu area keeps whatever it held.
            if (activity.orderDetail.menu != null) {
                activity.setMenu(activity.orderDetail.menu);
            }
            // time_list is read without a null check, so a missing list throws into the catch. An
            // empty list shows only the submit time from created_at. Otherwise the static
            // setTimeText builds the text from the list.
            if (activity.orderDetail.time_list.size() == 0) {
                activity.timeText.setText("提交时间：" + activity.orderDetail.created_at);
            } else {
                TakeOrderViewActivity.setTimeText(activity, activity.orderDetail.time_list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These run after the try, so the loading layout is dismissed and the scroll view appears
        // even when filling stopped part way.
        activity.dismissLoadingLayout();
        activity.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        // isLoaded set to true makes a later TakeOrderCallOrFinishClick finish the activity
        // instead of dialling. The scroll view stays hidden on this path.
        activity.isLoaded = true;
        activity.dismissLoadingLayout();
        activity.showDialog("", message);
    }
}
