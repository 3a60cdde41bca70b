/*
 * Opens the map picker from the apply screen. It requires a city to be chosen first and sends the
 * selected city and area texts as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.map.MapPickerActivity;
import com.zallenor.shop.shop.ShopApplyAcivity;

public final class ShopApplyMapClickListener implements View.OnClickListener {

    final ShopApplyAcivity activity;

	public ShopApplyMapClickListener(final ShopApplyAcivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// City index 0 means nothing chosen, either at start or because only the placeholder was
		// picked.
		if (this.activity.getCityIndex(this.activity) == 0) {
			this.activity.showMessage("请先选择城市！");
		} else {
			// 打开商圈地图选址页面
			final Intent intent = new Intent(
					this.activity.mContext, MapPickerActivity.class);
			// ShopApplyReceiver reads the picked address from a broadcast under this same extra
			// key.
			intent.putExtra("intent.zallenor.shopmap.addr",
					this.activity.getSelectedCity(this.activity));
            intent.putExtra("intent.zallenor.shop.map.area",
                    this.activity.getSelectedArea(this.activity));
			activity.startActivity(intent);
		}
	}
}
