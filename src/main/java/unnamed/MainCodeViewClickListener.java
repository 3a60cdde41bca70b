/*
 * Click handler that opens CodeViewActivity, building the intent from the activity's mContext. The
 * main screen is not finished, so it stays beneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.code.CodeViewActivity;

public final class MainCodeViewClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainCodeViewClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, CodeViewActivity.class);
        activity.startActivity(intent);
    }
}
