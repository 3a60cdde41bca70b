/*
 * Click handler that blanks the saved token and finishes the main screen. Unlike the logout
 * handler, it neither stops push nor opens sign-in.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.MainActivity;

public final class MainSignoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainSignoutClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.mApp.setPreference("local.zallenor.shop.token", "");
        activity.finish();
    }
}
