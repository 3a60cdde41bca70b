/*
 * Page change listener for a ViewPager that keeps the activity's pagerIndicator in step with the
 * selected page. It ignores the scroll callbacks.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zallenor.shop.LoadingActivity;

public final class LoadingPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoadingActivity activity;

    public LoadingPageChangeListener(LoadingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPageScrollStateChanged(int state) {
    }
    
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public final void onPageSelected(int position) {
        // position is the zero-based index of the newly selected page and is passed through
        // unchanged.
        activity.pagerIndicator.setPagerIndex(position);
    }
}
