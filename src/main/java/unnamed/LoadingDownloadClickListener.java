/*
 * Click handler that starts downloading the URL from versionInfo and then hides the update panel.
 * It neither finishes the activity nor goes to the main screen.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.LoadingActivity;

public final class LoadingDownloadClickListener implements View.OnClickListener {
    final LoadingActivity activity;

    public LoadingDownloadClickListener(LoadingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        LoadingActivity.downloadApk(activity, activity.versionInfo.downloadUrl);
        LoadingActivity.getUpdateLayout(activity).setVisibility(View.GONE);
    }
}
