package com.zalvanex.mydoctor.util.pageindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * A view that shows which page of a ViewPager is current.
 */
public interface PageIndicator {

    /**
     * May be called again with the same pager after it got a new adapter.
     */
    void setViewPager(ViewPager view);
}
