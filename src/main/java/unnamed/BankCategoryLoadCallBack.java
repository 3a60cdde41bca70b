/*
 * Loads the list of bank names for the bank picker screen. A successful parse hands the names to
 * the activity and reveals its content, while a parse error or a failed request shows a tips
 * layout whose retry button sends the same request again.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopBankAcivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BankCategoryLoadCallBack extends CallBack {

	final ShopBankAcivity activity;

	public BankCategoryLoadCallBack(final ShopBankAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onSuccess(final String result) {
		final Gson gson = new Gson();
		final Type type = new BankNameTypeToken(this).getType();
		try {
            this.activity.bankNames = gson.fromJson(result, type);
            // A null parse, as with an empty reply, skips setCategorys, but the loading layout is
            // still dismissed and the content still shown.
            if (this.activity.bankNames != null) {
                this.activity.setCategorys(this.activity.bankNames);
			}
            this.activity.dismissLoadingLayout();
            this.activity.scrollView.setVisibility(View.VISIBLE);
		} catch (final JsonSyntaxException exception) {
			exception.printStackTrace();
			// A parse error takes the same path as a network failure, so the user gets the retry
			// prompt.
			onFailure("数据解析失败");
		}
	}

	@Override
	public final void onFailure(final String msg) {
		super.onFailure(msg);
        this.activity.dismissLoadingLayout();
        // The retry listener receives this callback so that it can reach the activity and its
        // bankCallBack.
        this.activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试",
                new BankRetryClickListener(this));
	}

}
