/*
 * Confirms the place picked on the map. Without a chosen center it shows an alert and keeps the
 * screen open. Otherwise it broadcasts the center's coordinates, the typed address and the
 * caller's type, then closes the picker.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.map.MapPickerActivity;

public final class MapPickerConfirmClickListener implements View.OnClickListener
{
    final MapPickerActivity activity;

    public MapPickerConfirmClickListener(MapPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // center is set by the map status listener when the map stops moving. While it is null
        // there is nothing to send.
        if (activity.center == null)
        {
            activity.showAlert("暂未选择地点");
            return;
        }
        activity.address = MapPickerActivity.getAddressEdit(activity).getText().toString();
        // An empty address box is replaced by a fixed placeholder text, so the broadcast never
        // carries an empty address.
        if (TextUtils.isEmpty(activity.address))
            activity.address = "未知地点";
        Intent intent = new Intent().setAction("com.zallenor.shop.map.picker");
        intent.putExtra("intent.zallenor.shop.map.lat", activity.center.latitude);
        intent.putExtra("intent.zallenor.shop.map.lng", activity.center.longitude);
        intent.putExtra("intent.zallenor.shopmap.addr", activity.address);
        intent.putExtra("type", activity.type);
        activity.mContext.sendBroadcast(intent);
        activity.finish();
    }
}
