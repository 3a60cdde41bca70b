/*
 * Loads food categories for the food category screen. Parsed categories go to the activity and the
 * content is shown, while a parse error or a failed request dismisses loading and offers a retry
 * that issues the same request.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopFoodAcivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FoodCategoryLoadCallBack extends CallBack {

	final ShopFoodAcivity activity;

	public FoodCategoryLoadCallBack(final ShopFoodAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onSuccess(final String result) {
		final Gson gson = new Gson();
		final Type type = new FoodCategoryTypeToken(this).getType();
		try {
            this.activity.categories = gson.fromJson(result, type);
            // When the result is null the categories are not set, but the screen is still
            // revealed, so it shows without categories.
            if (this.activity.categories != null) {
                this.activity.setCategorys(this.activity.categories);
			}
            this.activity.dismissLoadingLayout();
            this.activity.scrollView.setVisibility(View.VISIBLE);
		} catch (final JsonSyntaxException exception) {
			exception.printStackTrace();
			// Routing parse errors through onFailure gives them the same connection tips and retry
			// button as a network error.
			onFailure("数据解析失败");
		}
	}

	@Override
	public final void onFailure(final String msg) {
		super.onFailure(msg);
        this.activity.dismissLoadingLayout();
        // Each failure builds a new retry listener around this callback.
        this.activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试",
                new FoodCategoryRetryClickListener(this));
	}

}
