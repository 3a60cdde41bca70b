/*
 * Spinner listener that turns the selected position into typeIndex and shows only the layout for
 * that type. The submit and upload code later branch on this same value.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * Picks the registration type: position 0 (个人) is type 1, position 1 (公司) is type 2. Personal
 * fields sit in secondaryLayout, company fields in photoLayout; titleEdit, the name, serves both.
 */
public final class ShopSortTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final ShopSortAcivity activity;

    public ShopSortTypeSelectedListener(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 1 gives typeIndex 2, which hides secondaryLayout and shows
        // photoLayout.
        activity.typeIndex = position + 1;
        activity.secondaryLayout.setVisibility(activity.typeIndex == 1 ? View.VISIBLE : View.GONE);
        activity.photoLayout.setVisibility(activity.typeIndex == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing selected leaves typeIndex and both layouts as they were.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
