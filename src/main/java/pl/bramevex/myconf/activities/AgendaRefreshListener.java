/*
 * Reacts to refresh events for the agenda. When a refresh is needed and the device is online, it
 * asks the activity's agenda updater to update the activity's congress and report to the
 * activity's agenda listener. When the device is offline, it posts code 10 to the activity's
 * handler instead.
 */
package pl.bramevex.myconf.activities;

import android.os.Message;

import app.core.base.service.AgendaUpdater;
import app.core.base.service.RefreshNotifier;
import app.core.base.service.error.UpdateException;
import app.core.base.util.network.ConnectionUtils;

class AgendaRefreshListener implements RefreshNotifier.Listener {
    final AgendaSherlockFragmentActivity activity;

    AgendaRefreshListener(AgendaSherlockFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshEvent(RefreshNotifier.Event source) {
        // An event that needs no refresh ends here, with no network check and no message.
        if(!source.isRefreshNeeded()){
            return;
        }
        if(ConnectionUtils.isOnline(activity.getApplicationContext())){
            AgendaUpdater agendaService = activity.getAgendaUpdater();
            try {
                // An UpdateException is caught with nothing done, so this callback returns
                // normally and posts no message.
                agendaService.update(activity.getApplicationContext(), activity.agendaCongress, activity.agendaListener, null, false);
            } catch (UpdateException e) {
            }
        }else{
            Message msg = Message.obtain(activity.handler);
            // no connection available
            msg.what = 10;
            activity.handler.sendMessage(msg);
        }
    }
}
