/*
 * Runnable that sends an empty message with what 1 to the handler LoadingActivity.getHandler
 * returns for the activity.
 */
package unnamed;

import com.zallenor.shop.LoadingActivity;

public final class LoadingDelayRunnable implements Runnable {
    final LoadingActivity activity;

    public LoadingDelayRunnable(LoadingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        LoadingActivity.getHandler(activity).sendEmptyMessage(1);
    }
}
