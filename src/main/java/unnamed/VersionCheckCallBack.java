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
            String platformVersion = activity.versionInfo.version;
            String appVersion = LoadingActivity.getAppVersion(activity);
            // Only a server version that sorts after the installed one shows the update panel;
            // equal or lower goes straight on.
            if (platformVersion.compareTo(appVersion) > 0) {
                // A non-zero force flag relabels the exit button, because dismissing then finishes
                // the activity instead of continuing.
                if (activity.versionInfo.force != 0) {
                    activity.exitText.setText("退出");
                }
                LoadingActivity.getUpdateLayout(activity).setVisibility(View.VISIBLE);
            } else {
                activity.gotoMian();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String error) {
        super.onFailure(error);
        activity.gotoMian();
    }
}
