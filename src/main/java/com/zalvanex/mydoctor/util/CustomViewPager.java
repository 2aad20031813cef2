/*
 * Runs a GestureDetector alongside the pager's own touch handling, so a single tap calls the
 * registered listener with the page index while drags still change pages. Both constructors call
 * setup to build the detector. dispatchTouchEvent then feeds the detector every event before the
 * pager handles it.
 */
package com.zalvanex.mydoctor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that reports a tap (not a swipe) with the current page.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    private GestureDetector tapDetector;

    public CustomViewPager(Context context) {
        super(context);
        setup();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnItemClickListener != null) {
                    // Reports the page shown when the finger lifts, not a position worked out from
                    // the tap point.
                    mOnItemClickListener.onItemClick(getCurrentItem());
                }
                // The detector's result is ignored by dispatchTouchEvent, so returning true here
                // never stops the pager from receiving the event.
                return true;
            }
        });
    }

    /**
     * Sees every event, whether or not a page view takes it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
