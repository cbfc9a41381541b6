/*
 * Keeps a ViewPager from failing during touch interception: while fake dragging it never
 * intercepts, and an IllegalArgumentException from the normal interception is logged and answered
 * with false, so the touch goes to the child instead.
 */
package pl.bramevex.myconf.common.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.common.lib.utils.AppLogger;

// ViewPager that swallows IllegalArgumentException thrown while intercepting touch events
public class FixedViewPager extends ViewPager {

	public FixedViewPager(Context context) {
		super(context);
	}

	public FixedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (isFakeDragging()) return false;
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			AppLogger.error("FixedViewPager", 
					(e.getMessage() != null) ? e.getMessage() : "Something wrong happend in onInterceptTouchEvent");
		}
		return false;	
	}
	
}
