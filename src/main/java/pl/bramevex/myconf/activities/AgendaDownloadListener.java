/*
 * Receives the start and finish callbacks of an agenda update but does nothing with either, so the
 * success flag, date and congress passed in are dropped.
 */
package pl.bramevex.myconf.activities;

import app.core.base.model.Congress;
import app.core.base.service.update.UpdateListener;

import java.util.Date;

class AgendaDownloadListener implements UpdateListener {
    final AgendaSherlockFragmentActivity activity;

    AgendaDownloadListener(AgendaSherlockFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateFinished(boolean success, Date date, Congress congress) {

    }

    @Override
    public void onUpdateStarted(Congress congress) {

    }

}
