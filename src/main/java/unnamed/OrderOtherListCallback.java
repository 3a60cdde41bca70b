/*
 * Handles one page of the general order list. The reply is parsed into list.orderList, and a
 * totals line built from its statistics goes to the host activity. The items are then merged into
 * list.mDataList by list.actionType before the paging flags are set. Actions 1 and 2 replace the
 * data, 3 appends, and other values leave it untouched. A failed request shows the error and
 * dismisses the loading layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.list.OrderOtherList;
import com.zallenor.shop.type.OrderList;
import com.zallenor.shop.util.Validate;
import com.zallenor.shop.widget.FLActivity;

import java.util.ArrayList;

public final class OrderOtherListCallback extends CallBack
{
    final OrderOtherList list;

    public OrderOtherListCallback(com.zallenor.shop.list.OrderOtherList list)
    {
        this.list = list;
    }

    @Override
    public void onSuccess(String response)
    {
        Gson gson = new Gson();
        ArrayList<OrderList.OrderFood> items = null;
        String info = "";
        try
        {
            // On a JsonSyntaxException setFoodInfo is skipped and items stays null, so the page
            // counts as empty and the user is told. An empty reply counts as empty too.
            list.orderList = gson.fromJson(response, OrderList.class);
            items = list.orderList == null ? null : list.orderList.items;
            if (list.orderList != null && list.orderList.statistics != null)
            {
                // The line gives the order count from sum and the spending total in yuan from
                // totalPrice, formatted by Validate.subZeroAndDot. Without statistics, info stays
                // empty.
                info = info + "总计 " + list.orderList.statistics.sum + " 笔订单，消费总额 " + Validate.subZeroAndDot(list.orderList.statistics.totalPrice) + " 元";
            }
            // list.activity must not be null here. The JsonSyntaxException handler does not catch
            // a NullPointerException, which would end onSuccess before the list is updated.
            list.activity.setFoodInfo(info,list.type);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
            list.showMessage("数据解析失败");
        }
        switch (list.actionType)
        {
            default:
                break;
            case 1:
            case 2:
                list.mLVIsList.clear();
                list.mDataList.clear();
                // fall through: the cleared list is filled with the new items
            case 3:
                if (items != null)
                {
                    list.mDataList.addAll(items);
                    if ((items.size() < 10) && (items.size() >= 0))
                        list.reachedEnd = true;
                    list.mDataList.add("bottom");
                }
                break;
        }
        if ((items == null) || (items.size() < list.mPerpage))
        {
            list.setMorePage(false);
            list.setFinish();
            ((FLActivity)list.mActivity).dismissLoadingLayout();
            return;
        }
        list.setMorePage(true);
        list.reachedEnd = false;
        list.setFinish();
        ((FLActivity)list.mActivity).dismissLoadingLayout();
    }

    @Override
    public void onFailure(String error)
    {
        list.showMessage(error);
        ((FLActivity)list.mActivity).dismissLoadingLayout();
    }
}
