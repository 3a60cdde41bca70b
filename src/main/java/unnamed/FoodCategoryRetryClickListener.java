/*
 * Retries the food category request after a failure, switching the tips layout back to the loading
 * layout first.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.api.Api;

final class FoodCategoryRetryClickListener implements View.OnClickListener {

	final FoodCategoryLoadCallBack callBack;

    FoodCategoryRetryClickListener(final FoodCategoryLoadCallBack callBack) {
        this.callBack = callBack;
	}

	@Override
	public final void onClick(final View v) {
        this.callBack.activity.dismissLoadingLayout();
        this.callBack.activity.showLoadingLayout("努力加载中...");
		// 加载数据
        new Api(this.callBack.activity.foodCallBack,
                this.callBack.activity.mApp).getFoodCategory();
	}

}
