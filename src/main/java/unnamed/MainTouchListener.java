/*
 * Touch listener that hides one of five action buttons while it is pressed and shows it again on
 * release or cancel. It matches the touched view against actionButton1 to actionButton5 and
 * changes only that button. Other views pass through untouched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zallenor.shop.MainActivity;

public final class MainTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    public MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getAction() is unmasked, so pointer actions match none of these.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Exactly one branch can match, since each test compares the view's identity with one
            // stored field.
            if(view == activity.actionButton1) {
                activity.actionButton1.setVisibility(View.GONE);
            } else if(view == activity.actionButton2) {
                activity.actionButton2.setVisibility(View.GONE);
            } else if(view == activity.actionButton5) {
                activity.actionButton5.setVisibility(View.GONE);
            } else if(view == activity.actionButton3) {
                activity.actionButton3.setVisibility(View.GONE);
            } else if(view == activity.actionButton4) {
                activity.actionButton4.setVisibility(View.GONE);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if(view == activity.actionButton1) {
                activity.actionButton1.setVisibility(View.VISIBLE);
            } else if(view == activity.actionButton2) {
                activity.actionButton2.setVisibility(View.VISIBLE);
            } else if(view == activity.actionButton5) {
                activity.actionButton5.setVisibility(View.VISIBLE);
            } else if(view == activity.actionButton3) {
                activity.actionButton3.setVisibility(View.VISIBLE);
            } else if(view == activity.actionButton4) {
                activity.actionButton4.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent and click
        // handling still run.
        return false;
    }
}
