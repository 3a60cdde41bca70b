package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.list.ShopList;
import com.zallenor.shop.widget.FLActivity;

public final class ShopListOperationCallback extends CallBack {
    final ShopList list;

    public ShopListOperationCallback(ShopList list)
    {
        this.list = list;
    }

    @Override
    public void onSuccess(String response)
    {
        // The message follows list.listMode, set by the button listener to the code it sent. Modes
        // other than 1, 2 and 3 get a generic text.
        if (list.listMode == 2)
            list.showMessage("商品下架成功");
        else if(list.listMode == 1)
            list.showMessage("商品上架成功");
        else if(list.listMode == 3)
            list.showMessage("商品删除成功");
        else
            list.showMessage("商品操作成功");
        // The list reloads after every success.
        list.refresh();
    }

    /**
     * A failure shows the error and does not refresh.
     */
    @Override
    public void onFailure(String error)
    {
        list.showMessage(error);
        ((FLActivity)list.mActivity).dismissLoadingLayout();
    }
}
