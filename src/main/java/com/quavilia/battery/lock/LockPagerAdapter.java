/*
 * Feeds the lock overlay's ViewPager with exactly two views built beforehand. Position 0 is the
 * info page and position 1 the status page, the reverse of the constructor's argument order. Pages
 * are added to the container when instantiated and removed when destroyed, and each page object is
 * its own view.
 */
package com.quavilia.battery.lock;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class LockPagerAdapter extends PagerAdapter {

    private View statusPage;
    private View infoPage;

    public LockPagerAdapter(View statusPage, View infoPage) {
        this.statusPage = statusPage;
        this.infoPage = infoPage;

    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        switch (position) {
            case 0:
                view.addView(infoPage);
                return infoPage;

            case 1:
                view.addView(statusPage);
                return statusPage;
            default:
                // Not reached while getCount returns 2.
                return null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
