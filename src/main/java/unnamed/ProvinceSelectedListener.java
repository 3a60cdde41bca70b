/*
 * Responds to the province spinner by storing the chosen province's text. For a real province it
 * also stores the id and requests that province's cities, whose reply fills the city spinner.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.shop.ShopApplyAcivity;

public final class ProvinceSelectedListener implements
		AdapterView.OnItemSelectedListener {

	final ShopApplyAcivity activity;

	public ProvinceSelectedListener(final ShopApplyAcivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent,
			final View view, final int position, final long id) {
        this.activity.setSelectedProvince(this.activity, this.activity.provinces.get(position).toString());
		// The placeholder's id 0 stops the city request, so only the selected province text
		// changes.
		if (this.activity.provinces.get(position).id != 0) {
            this.activity.setProvinceIndex(this.activity, this.activity.provinces.get(position).id);
			// 加载城市数据
            new Api(this.activity.cityCallBack, this.activity.mApp)
					.get_city(this.activity.getProvinceIndex(this.activity));
		}
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {

	}
}
