/*
 * Responds to the city spinner: it stores the chosen city's text, and for a real city also stores
 * its id and asks the server for that city's areas, which feeds the area spinner.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.shop.ShopApplyAcivity;

public final class CitySelectedListener implements
		AdapterView.OnItemSelectedListener {

	final ShopApplyAcivity activity;

	public CitySelectedListener(final ShopApplyAcivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent,
			final View view, final int position, final long id) {
        this.activity.setSelectedCity(this.activity, this.activity.cities.get(position).toString());
		// Only a non-zero id updates the city index and triggers the area request. Picking the
		// placeholder changes just the selected city text.
		if (this.activity.cities.get(position).id != 0) {
            this.activity.setCityIndex(this.activity, this.activity.cities.get(position).id);
			// 加载区域数据
            new Api(this.activity.areaCallBack, this.activity.mApp)
					.get_area(this.activity.getCityIndex(this.activity));
		}
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {

	}
}
