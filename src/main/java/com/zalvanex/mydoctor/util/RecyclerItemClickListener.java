/*
 * Attaches to a RecyclerView as a touch listener and feeds each event to one GestureDetector.
 * onInterceptTouchEvent turns a detected single tap into onClick. The detector's onLongPress
 * callback turns a long press into onLongClick. Both callbacks find the row under the finger and
 * pass its adapter position.
 */
package com.zalvanex.mydoctor.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap or long press on a row with the row's adapter position. Events are never consumed,
 * so the list still scrolls.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ClickListener clickListener;

    /**
     * The recyclerView given here is the one the long-press callback searches, so this listener
     * should be added to that same list.
     */
    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Claiming the tap makes the detector return true on that ACTION_UP, which
                // onInterceptTouchEvent reads as a click; other events return false.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press comes from the detector's own timer, not from
                // onInterceptTouchEvent, so the row is looked up again at the press point.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.onLongClick(child, position);
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The row is looked up on every event, but a click fires only on the event that the
        // detector reports as a completed single tap.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // A row being removed or not yet laid out has no position.
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onClick(child, position);
            }
        }
        // Never intercepting leaves the rows' own click handlers and the list's scrolling working
        // as before.
        return false;
    }

    /**
     * Not called while onInterceptTouchEvent returns false, since the list sends later events here
     * only after an intercept.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Both methods must be implemented; the position passed is an adapter position and never
     * NO_POSITION.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
