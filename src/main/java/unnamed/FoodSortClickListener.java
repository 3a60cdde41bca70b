package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zallenor.shop.shop.ShopFoodAcivity;
import com.zallenor.shop.type.CategoryType;

/**
 * Click handler tied to one category TextView and its CategoryType; a click passes both to the
 * food activity's selectedSort.
 */
public final class FoodSortClickListener implements View.OnClickListener {

    final ShopFoodAcivity activity;
	private final TextView view;
	/**
	 * The category object is kept as a whole rather than just its name, so selectedSort receives
	 * all of its fields.
	 */
	private final CategoryType category;

	/**
	 * 选择sort事件
	 */
    public FoodSortClickListener(final ShopFoodAcivity activity,
                                 final TextView view, final CategoryType category) {
        this.activity = activity;
		this.view = view;
        this.category = category;
	}

	@Override
	public final void onClick(final View v) {
        this.activity.selectedSort(this.view, this.category);

	}

}
