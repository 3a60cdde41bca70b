/*
 * API callback that parses a JSON array of MsgType counts and updates three badges on the main
 * screen. Types 1, 2 and 3 drive statusText3, statusText4 and statusText5. Each badge shows the
 * count when it parses above zero and is hidden otherwise. An empty array hides all three, and
 * other types are skipped.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.MainActivity;
import com.zallenor.shop.type.MsgType;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class MsgTypeCallBack extends CallBack {
    final MainActivity activity;

    public MsgTypeCallBack(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
        // The TypeToken subclass carries ArrayList<MsgType> as its generic type, so Gson builds a
        // list of MsgType objects.
        Type listType = (new MsgTypeToken(this)).getType();

        try {
            ArrayList<MsgType> msgType = gson.fromJson(result, listType);
            // In a non-empty array, a badge whose type is absent keeps its previous text and
            // visibility.
            if (msgType.size() > 0) {
                for (int i = 0; i < msgType.size(); i++) {
                    if (msgType.get(i).type == 1) {
                        // num is a string. For example, "5" shows 5 on the badge, while "0" or
                        // null hides it. A non-numeric value throws, which ends the loop, so later
                        // entries are not applied.
                        if (msgType.get(i).num != null && Integer.valueOf(msgType.get(i).num) > 0) {
                            activity.statusText3.setText(msgType.get(i).num);
                            activity.statusText3.setVisibility(View.VISIBLE);
                        } else {
                            activity.statusText3.setVisibility(View.GONE);
                        }
                    } else if (msgType.get(i).type == 2) {
                        if (msgType.get(i).num != null && Integer.valueOf(msgType.get(i).num) > 0) {
                            activity.statusText4.setText(msgType.get(i).num);
                            activity.statusText4.setVisibility(View.VISIBLE);
                        } else {
                            activity.statusText4.setVisibility(View.GONE);
                        }
                    } else if (msgType.get(i).type == 3) {
                        if (msgType.get(i).num != null && Integer.valueOf(msgType.get(i).num) > 0) {
                            activity.statusText5.setText(msgType.get(i).num);
                            activity.statusText5.setVisibility(View.VISIBLE);
                        } else {
                            activity.statusText5.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                activity.statusText3.setVisibility(View.GONE);
                activity.statusText4.setVisibility(View.GONE);
                activity.statusText5.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(String error) {
        super.onFailure(error);
    }
}
