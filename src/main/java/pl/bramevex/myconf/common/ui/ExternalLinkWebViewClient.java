/*
 * Makes a WebView open every clicked link outside itself: the URL is sent as an ACTION_VIEW intent
 * from the wrapped view's context, and true is returned so the WebView never loads it. When no app
 * can handle it, a long toast is shown; any other exception is ignored.
 */
package pl.bramevex.myconf.common.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import pl.bramevex.iias2019.R;

// Forwards clicked URL to message receiver app (e.g. browser) to handle it  
class ExternalLinkWebViewClient extends WebViewClient {
	final WebViewFormatted view;

	ExternalLinkWebViewClient(final WebViewFormatted view) {
		this.view = view;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String href) {
		try {
			Intent msg = new Intent(Intent.ACTION_VIEW, Uri.parse(href));
			this.view.getContext().startActivity(msg);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this.view.getContext(),
					this.view.getContext().getString(R.string.activity_not_found_exception_msg),
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {}
		return true;
	}
	
}
