/*
 * Background task that fetches the surveys page address for the session's congress and posts it to
 * the activity's urlHandler. When the device is offline or the client returns null, it posts the
 * failure code instead, so the handler shows the no-connection page.
 */
package pl.bramevex.myconf.activities;

import android.os.Bundle;
import android.os.Message;

import app.core.base.remote.SurveysClient;
import app.core.base.util.network.ConnectionUtils;

class SurveysUrlLoader implements Runnable {

    final SurveysActivity activity;

    SurveysUrlLoader(SurveysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String address = null;
        // When the device is offline, no request is made and address stays null, so the failure
        // branch is taken.
        if(ConnectionUtils.isOnline(activity.getApplicationContext())) {
            address = SurveysClient.getSurveysUrl(activity.getApplicationContext(), activity.getSession().getCongressId());
        }
        // 17: address loaded, 18: loading failed
        if(address != null){
            // The address travels in a Bundle under "ADDRESS", the key SurveysHandler looks up.
            Message msg = Message.obtain(activity.urlHandler, 17);
            Bundle addressBundle = new Bundle();
            addressBundle.putString("ADDRESS", address);
            msg.setData(addressBundle);
            msg.sendToTarget();
        }else{
            Message msg = Message.obtain(activity.urlHandler, 18);
            msg.sendToTarget();
        }
    }
}
