/*
 * Keeps the picker's chosen point at the map center. Each time the map stops moving, it records
 * the new center, redraws a single marker there and starts a reverse geocode of that point. Start
 * and in-progress changes are ignored.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.zallenor.shop.map.MapPickerActivity;

public final class MapPickerStatusChangeListener implements BaiduMap.OnMapStatusChangeListener
{
    final MapPickerActivity activity;

    public MapPickerStatusChangeListener(MapPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChange(MapStatus status)
    {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status)
    {
        activity.center = status.target;
        // Clearing every overlay first leaves only the new marker on the map.
        activity.baiduMap.clear();
        MarkerOptions markerOptions = new MarkerOptions().position(activity.center).icon(activity.markerIcon).zIndex(9).draggable(false);
        MapPickerActivity.setMarker(activity, (Marker)activity.baiduMap.addOverlay(markerOptions));
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status)
    {
    }
}
