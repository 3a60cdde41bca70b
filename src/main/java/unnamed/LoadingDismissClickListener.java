/*
 * Click handler for the update panel's dismiss button: it hides the panel, then either finishes
 * the activity or moves on to the main screen.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.LoadingActivity;

public final class LoadingDismissClickListener implements View.OnClickListener {
    final LoadingActivity activity;

    public LoadingDismissClickListener(LoadingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        LoadingActivity.getUpdateLayout(activity).setVisibility(View.GONE);
        // Any non-zero force value counts as a forced update, so dismissing it ends the screen.
        if (activity.versionInfo.force != 0) {
            activity.finish();
        } else {
            activity.gotoMian();
        }
    }
}
