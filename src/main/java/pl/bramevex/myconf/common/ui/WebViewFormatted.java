/*
 * Shows text as styled HTML: setFormattedText wraps it in a page that uses the Roboto-Light asset
 * font with justified black text on a transparent background, turns web URLs into anchors, and
 * loads it with no base URL. It then installs a client that opens clicked links outside the view.
 */
package pl.bramevex.myconf.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Patterns;
import android.webkit.WebView;

import java.util.regex.Pattern;

public class WebViewFormatted extends WebView {
	
	public WebViewFormatted(Context context) {
		super(context);
	}

	private void loadHtml(String html)
	{
		loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	private String linkifyUrls(String message) {
		if (message == null) return "";
		Pattern pattern = Patterns.WEB_URL;
		// $0 is the whole match, so a URL u becomes <a href="u">u</a>; null input gives an empty
		// body.
		message = pattern.matcher(message).replaceAll("<a href=\"$0\">$0</a>");
		return message;
	}

	private String wrapHtml(String content)
	{
		return "<html><style type=\"text/css\">@font-face {font-family: MyFont; font-style: bold; " +
				"src: url(\"file:///android_asset/font/Roboto-Light.ttf\")} body { font-family: MyFont; " +
				"font-size: medium; text-align: justify; color: black;}</style><body>" + 
				linkifyUrls(content) + "</body></html>";
	}

	public boolean setFormattedText(String formattedText)
	{
		this.setBackgroundColor(Color.TRANSPARENT);
		this.loadHtml(this.wrapHtml(formattedText));
		installLinkHandler();
		return true;
	}

	public WebViewFormatted(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebViewFormatted(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void installLinkHandler()
	{
		setWebViewClient(new ExternalLinkWebViewClient(this));
	}

}
