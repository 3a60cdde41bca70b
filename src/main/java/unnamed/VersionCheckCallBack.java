/*
 * API callback for the version check on the loading screen. It parses the reply into versionInfo
 * and compares its version with the installed app version. A newer server version shows the update
 * panel, with the exit label set when forced. Otherwise the app continues to the main screen.
 * Parse errors and request failures also continue.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.LoadingActivity;
import com.zallenor.shop.type.Version;

public final class VersionCheckCallBack extends CallBack {
    final LoadingActivity activity;

    public VersionCheckCallBack(LoadingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
         
        try {
            activity.versionInfo = gson.fromJson(result, Version.class);
            // A reply that Gson turns into null, such as an empty body, leaves platformVersion
            // null and takes the continue branch.
            String platformVersion = activity.versionInfo == null ? null : activity.versionInfo.version;
            String appVersion = LoadingActivity.getAppVersion(activity);
            // Only a server version that sorts after the installed one shows the update panel;
            // equal, lower or none goes straight on.
            if (platformVersion != null && compareVersions(platformVersion, appVersion) > 0) {
                if (activity.versionInfo.force != 0) {
                    activity.exitText.setText("退出");
                }
                LoadingActivity.getUpdateLayout(activity).setVisibility(View.VISIBLE);
            } else {
                activity.gotoMian();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            activity.gotoMian();
        }
    }

    /** Compares dotted versions part by part, numbers as numbers, so 1.10 sorts after 1.9. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as "0", so 1.2 equals 1.2.0. For 1.10 against 1.9, part 0 ties
            // and part 1 compares 10 with 9 and returns positive.
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            // Parts of up to 18 digits compare as longs. Any other part compares as a string, so
            // "2a" against "10" is decided by characters.
            int c = p.matches("\\d{1,18}") && q.matches("\\d{1,18}")
                    ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public final void onFailure(String error) {
        super.onFailure(error);
        // A failed request does not block startup; it goes on to the main screen as if no update
        // were available.
        activity.gotoMian();
    }
}
