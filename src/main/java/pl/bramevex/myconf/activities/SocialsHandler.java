/*
 * Runs on the socials activity's handler and acts on the loader's result codes. Code 17 loads the
 * address from the message's "ADDRESS" extra into the web view, and code 18 shows the web view
 * with the bundled no-connection page and hides the progress view. Any other code is ignored.
 */
package pl.bramevex.myconf.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class SocialsHandler extends Handler {
    final SocialsActivity activity;

    SocialsHandler(SocialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 17: {
                Bundle data = msg.getData();
                // A message without the key, or with a null address, loads nothing and leaves the
                // views as they are.
                if(data != null && data.containsKey("ADDRESS")) {
                    String address = data.getString("ADDRESS");
                    if(address != null){
                        activity.webView.loadUrl(address);
                    }
                }
                break;
            }
            case 18: {
                activity.webView.setVisibility(View.VISIBLE);
                activity.progressView.setVisibility(View.GONE);
                activity.webView.loadUrl("file:///android_asset/html/" + "error_no_connection.html");
                break;
            }
        }
    }
}
