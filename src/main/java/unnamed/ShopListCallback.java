/*
 * Handles one page of the product list. The reply is parsed into a local ShopType whose items are
 * merged into list.mDataList by list.actionType, then the paging flags are set and the loading
 * layout is dismissed. Actions 1 and 2 clear the data first, so a failed parse leaves an empty
 * list. Action 3 appends, and other values leave the data as it was.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.list.ShopList;
import com.zallenor.shop.type.ShopType;
import com.zallenor.shop.widget.FLActivity;

import java.util.ArrayList;

public final class ShopListCallback extends CallBack {
    final ShopList list;

    public ShopListCallback(ShopList list)
    {
        this.list = list;
    }

    @Override
    public void onSuccess(String response)
    {
        Gson gson = new Gson();
        ArrayList<ShopType.shop> items = null;
        try
        {
            // A JsonSyntaxException (reported) or an empty reply leaves items null, so the page is
            // treated as empty below.
            ShopType shopType = gson.fromJson(response, ShopType.class);
            if (shopType != null && null != shopType.items)
                items = shopType.items;
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
            list.showMessage("数据解析失败");
        }
        switch (list.actionType)
        {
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
        // Only a full page keeps paging on. With mPerpage 20, a page of 20 items enables more
        // pages and resets reachedEnd, while 19 items or a null result stop paging.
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
