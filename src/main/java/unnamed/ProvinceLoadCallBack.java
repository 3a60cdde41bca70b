/*
 * Handles the province list reply that starts the province, city and area chain on the apply
 * screen. It parses provinces into activity.provinces, puts a placeholder with id 0 first and
 * binds the list to the province spinner. It also resets the city and area spinners, then ends the
 * loading state and reveals the form. ProvinceSelectedListener reads from the same list by spinner
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.type.ProvinceType;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ProvinceLoadCallBack extends CallBack {

	final ShopApplyAcivity activity;

	public ProvinceLoadCallBack(final ShopApplyAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onSuccess(final String result) {
		final Gson gson = new Gson();
		final Type type = new ProvinceTypeToken(this).getType();
		try {
			this.activity.provinces = gson.fromJson(result, type);
			// An empty reply parses to null and counts as an empty list.
			if (this.activity.provinces == null) this.activity.provinces = new ArrayList<ProvinceType>();
			// For a reply holding three provinces the list ends up with four entries, where
			// position 0 is the placeholder with id 0 and positions 1 to 3 are the provinces.
			final ProvinceType default_province = new ProvinceType();
			default_province.id = 0;
			default_province.name = "--请选择省份--";
			this.activity.provinces.add(0, default_province);
			if (this.activity.provinces.size() > 0) {
                ArrayAdapter<ProvinceType> provinceAdapter = new ArrayAdapter<ProvinceType>(
						this.activity.mActivity, R.layout.spinner_item,
                        this.activity.provinces);
				provinceAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.activity.getProvinceSpinner(this.activity).setAdapter(
						provinceAdapter);
                // A fresh province list resets both lower spinners, so no city or area from an
                // earlier load stays on offer.
                this.activity.getCitySpinner(this.activity).setAdapter(
                        this.activity.getSpinnerAdapter(this.activity));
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

        // These steps sit outside the try block, so the loading layout is dismissed and the form
        // shown even when parsing fails.
        this.activity.dismissLoadingLayout();
		this.activity.getScrollView(this.activity).setVisibility(View.VISIBLE);
	}
}
