/*
 * Turns a button press in an update dialog into a message for the agenda activity's handler, so
 * the activity reacts on the handler's thread. Positive, negative and neutral buttons map to codes
 * 11, 13 and 12, and any other button value sends nothing.
 */
package pl.bramevex.myconf.activities;

import android.content.DialogInterface;
import android.os.Message;

import app.core.base.model.Congress;
import app.core.base.service.update.UpdateDialogListener;

class AgendaDialogClickListener implements UpdateDialogListener {
    final AgendaSherlockFragmentActivity activity;

    AgendaDialogClickListener(AgendaSherlockFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogButton(int which, Congress congress) {
        // The message is obtained from the handler itself, so sendMessage delivers it there, but
        // it is sent only in the three matched cases.
        Message msg = activity.handler.obtainMessage();
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                msg.what = 11;
                activity.handler.sendMessage(msg);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                msg.what = 13;
                activity.handler.sendMessage(msg);
                break;
            case  DialogInterface.BUTTON_NEUTRAL:
                msg.what = 12;
                activity.handler.sendMessage(msg);
                break;
        }
    }
}
