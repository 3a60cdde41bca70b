/*
 * Responds to the area spinner by copying the chosen entry's text and id into the apply activity,
 * where the map picker and the submit request read them.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zallenor.shop.shop.ShopApplyAcivity;

public final class AreaSelectedListener implements
		AdapterView.OnItemSelectedListener {

	final ShopApplyAcivity activity;

	public AreaSelectedListener(final ShopApplyAcivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		// An empty list stores a fixed fallback text instead of an entry's text.
		if (this.activity.areas.size() != 0) {
            this.activity.setSelectedArea(this.activity, this.activity.areas.get(position).toString());
		} else {
            this.activity.setSelectedArea(this.activity, "全市");
		}
        // Choosing the placeholder stores area id 0.
        this.activity.setAreaIndex(this.activity, this.activity.areas.get(position).id);
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {

	}
}
