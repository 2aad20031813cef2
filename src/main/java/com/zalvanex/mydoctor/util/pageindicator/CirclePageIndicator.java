/*
 * Draws one dot per adapter page and listens to the attached ViewPager. A page selection triggers
 * invalidate, which redraws with the new current page. With no pager or adapter attached it draws
 * nothing.
 */
package com.zalvanex.mydoctor.util.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A centred row of dots, one per page, the current one filled white.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Kept in a final field so that setViewPager can remove this same instance from an earlier
     * pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Removes the listener first, so calling again with the same pager does not register it
        // twice.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(pageListener);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Dot size follows the view height. For a height of 40 the radius is 10, and the gap of 30
        // between centres leaves 10 px of space between dots.
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        // Centres the row. For example, width 300 and four pages give startX = (300 - 90) / 2 =
        // 105, so the centres fall at 105, 135, 165 and 195; with zero pages the loop draws
        // nothing.
        float startX = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(startX + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
