/*
 * Receives broadcasts for the apply activity and writes the chosen values into its fields and
 * labels, picking the branch by action string. The map-picker branch stores the address and
 * coordinates. Three more branches store an id or name from another picker, and the last also sets
 * a fixed label for type 1 or 2. ShopApplySubmitClickListener later checks these fields.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallenor.shop.shop.ShopApplyAcivity;

public final class ShopApplyReceiver extends BroadcastReceiver {

    final ShopApplyAcivity activity;

	public ShopApplyReceiver(final ShopApplyAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
		if (action.equals("com.zallenor.shop.map.picker")) {
            this.activity.shopLocation = intent.getStringExtra("intent.zallenor.shopmap.addr");
            // Missing coordinate extras default to 0, and 0 is stored like any other value.
            this.activity.latitude = intent.getDoubleExtra("intent.zallenor.shop.map.lat", 0);
            this.activity.longitude = intent.getDoubleExtra("intent.zallenor.shop.map.lng", 0);
            this.activity.areaPickerText.setText(this.activity.shopLocation);
		} else if (action.equals("com.zallenor.shop.food_category")) {
            // A missing food_id gives 0, which the submit listener treats as not chosen.
            this.activity.bankId = intent.getIntExtra("food_id", 0);
            this.activity.bankText.setText(intent
					.getStringExtra("food_name"));
		} else if (action.equals("com.zallenor.shop.bank_category")) {
            // A missing bank_name leaves shopCategory null, which the submit check treats as
            // empty.
            this.activity.shopCategory = intent.getStringExtra("bank_name");
            this.activity.categoryText.setText(this.activity.shopCategory);
		} else if (action.equals("com.zallenor.shop.type")) {
            this.activity.categoryId = intent.getIntExtra("type", 0);
            // Only types 1 and 2 change the label. Any other value is still stored in categoryId,
            // but the label keeps its old text.
            if (this.activity.categoryId == 1) {
                this.activity.locationText.setText("个人");
			} else if (this.activity.categoryId == 2) {
                this.activity.locationText.setText("公司");
			}
		}
	}
}
