/*
 * Handles the JSON reply to an area request by parsing it into a list of AreaType, storing it on
 * the apply activity, putting a placeholder entry first and binding the list to the area spinner.
 * The adapter is built over activity.areas itself, so AreaSelectedListener reads the chosen entry
 * from that same list at the selected spinner position.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.type.AreaType;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AreaLoadCallBack extends CallBack {

	final ShopApplyAcivity activity;

	public AreaLoadCallBack(final ShopApplyAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onSuccess(final String result) {
		final Gson gson = new Gson();
		// Gson cannot see generic arguments at runtime, so the TypeToken subclass carries
		// ArrayList<AreaType> for fromJson.
		final Type type = new AreaTypeToken(this).getType();
		try {
			this.activity.areas = gson.fromJson(result, type);
			// An empty reply parses to null and counts as an empty list.
			if (this.activity.areas == null) this.activity.areas = new ArrayList<AreaType>();
			// The placeholder has id 0, the value the apply form treats as nothing chosen. With
			// two areas in the reply the list becomes three entries: the placeholder at index 0
			// and the areas at 1 and 2.
			final AreaType default_area = new AreaType();
			default_area.id = 0;
			default_area.name = "--请选择区域--";
			this.activity.areas.add(0, default_area);
			if (this.activity.areas.size() > 0) {
                ArrayAdapter<AreaType> areaAdapter = new ArrayAdapter<AreaType>(
						this.activity.mActivity, R.layout.spinner_item,
                        this.activity.areas);
                areaAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.activity.getAreaSpinner(this.activity).setAdapter(
						areaAdapter);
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
