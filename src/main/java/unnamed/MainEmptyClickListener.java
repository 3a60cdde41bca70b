/*
 * Click handler with an empty body, so clicks on a view it is set on have no effect.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.MainActivity;

public final class MainEmptyClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainEmptyClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {

    }
}
