/*
 * Click handler that opens MoreMsgListActivity with no extras. The main activity is not finished,
 * so it stays running beneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.user.MoreMsgListActivity;

public final class MainMoreMsgClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainMoreMsgClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, MoreMsgListActivity.class);
        activity.startActivity(intent);
    }
}
