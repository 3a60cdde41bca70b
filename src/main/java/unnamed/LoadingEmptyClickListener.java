/*
 * Click handler with an empty body; on any view it is set on, clicks do nothing.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.LoadingActivity;

public final class LoadingEmptyClickListener implements View.OnClickListener {
    final LoadingActivity activity;

    public LoadingEmptyClickListener(LoadingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {

    }
}
