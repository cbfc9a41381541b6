package pl.bramevex.myconf.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoTextView extends TextView {

	/**
	 * the one and only typeface instance
	 * for all instances of this widget class 
	 */
	private static Typeface typeface;

	public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadTypeface();
	}

	private void loadTypeface() {
		// Loaded from assets only on the first construction. Every later instance reuses the same
		// static typeface.
		if (null == typeface) {
			typeface = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Medium.ttf");
		}
		// The medium weight comes from the font file.
		setTypeface(typeface, Typeface.NORMAL);
	}

	public RobotoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadTypeface();
	}

	public RobotoTextView(Context context) {
		super(context);
		loadTypeface();
	}
}
