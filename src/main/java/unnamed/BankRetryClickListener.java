package unnamed;

import android.view.View;

import com.zallenor.shop.api.Api;

/**
 * Retries loading the bank list: it swaps the tips layout for a loading layout and requests the
 * banks again.
 */
final class BankRetryClickListener implements View.OnClickListener {

	final BankCategoryLoadCallBack callBack;

    BankRetryClickListener(final BankCategoryLoadCallBack callBack) {
        this.callBack = callBack;
	}

	@Override
	public final void onClick(final View v) {
        // The tips layout is dismissed first so that the loading layout replaces it rather than
        // stacking on top of it.
        this.callBack.activity.dismissLoadingLayout();
        this.callBack.activity.showLoadingLayout("努力加载中...");
		// 加载数据
        new Api(this.callBack.activity.bankCallBack, this.callBack.activity.mApp).getBanks();
	}

}
