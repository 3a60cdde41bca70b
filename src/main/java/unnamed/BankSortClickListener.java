package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zallenor.shop.shop.ShopBankAcivity;

/**
 * Click handler bound to one bank-name TextView; it reports that view and its name to the
 * activity's selectedSort.
 */
public final class BankSortClickListener implements View.OnClickListener {

    final ShopBankAcivity activity;
	/**
	 * The view and name are fixed when the listener is built, one listener per option.
	 */
	private final TextView view;
	private final String sortName;

	/**
	 * 选择sort事件
	 */
    public BankSortClickListener(final ShopBankAcivity activity,
                                 final TextView view, final String sortName) {
        this.activity = activity;
		this.view = view;
        this.sortName = sortName;
	}

	@Override
	public final void onClick(final View v) {
        this.activity.selectedSort(this.view, this.sortName);

	}

}
