/*
 * Handles the city list reply after a province is chosen. It parses the cities into
 * activity.cities, puts a placeholder with id 0 first, binds that list to the city spinner and
 * resets the area spinner. CitySelectedListener later indexes into the same list by spinner
 * position.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.type.CityType;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CityLoadCallBack extends CallBack {

	final ShopApplyAcivity activity;

	public CityLoadCallBack(final ShopApplyAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onSuccess(final String result) {
		final Gson gson = new Gson();
		// The TypeToken subclass keeps ArrayList<CityType> so Gson builds CityType objects rather
		// than maps.
		final Type type = new CityTypeToken(this).getType();
		try {
			this.activity.cities = gson.fromJson(result, type);
			// An empty reply parses to null and counts as an empty list.
			if (this.activity.cities == null) this.activity.cities = new ArrayList<CityType>();
			// The placeholder at index 0 shifts the real cities to positions 1 and up; its id 0
			// makes CitySelectedListener skip the area request.
			final CityType default_city = new CityType();
			default_city.id = 0;
			default_city.name = "--请选择城市--";
			this.activity.cities.add(0, default_city);
			if (this.activity.cities.size() > 0) {
                ArrayAdapter<CityType> cityAdapter = new ArrayAdapter<CityType>(
						this.activity.mActivity, R.layout.spinner_item,
                        this.activity.cities);
				cityAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.activity.getCitySpinner(this.activity).setAdapter(
						cityAdapter);
                // Replaces the area adapter built for the previous city with getSpinnerAdapter's
                // adapter, so areas from an earlier city are not offered for the new one.
                this.activity.getAreaSpinner(this.activity).setAdapter(
                        this.activity.getSpinnerAdapter(this.activity));
			} else {
                this.activity.getProvinceSpinner(this.activity).setAdapter(
                        this.activity.getSpinnerAdapter(this.activity));
                this.activity.getCitySpinner(this.activity).setAdapter(
                        this.activity.getSpinnerAdapter(this.activity));
                this.activity.getAreaSpinner(this.activity).setAdapter(
                        this.activity.getSpinnerAdapter(this.activity));
			}
		} catch (final JsonSyntaxException exception) {
			exception.printStackTrace();
		}
	}
}
