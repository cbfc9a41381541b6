package pl.bramevex.myconf.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoLightTextView extends TextView {

	/**
	 * the one and only typeface instance
	 * for all instances of this widget class 
	 */
	private static Typeface typeface;

	public RobotoLightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadTypeface();
	}

	private void loadTypeface() {
		// Loaded from assets only on the first construction. Every later instance reuses the same
		// static typeface.
		if (null == typeface) {
			typeface = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf");
		}
		// The light weight comes from the font file itself.
		setTypeface(typeface, Typeface.NORMAL);
	}

	public RobotoLightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadTypeface();
	}

	public RobotoLightTextView(Context context) {
		super(context);
		loadTypeface();
	}
}
