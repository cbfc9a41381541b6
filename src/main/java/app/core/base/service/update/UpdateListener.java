package app.core.base.service.update;

import app.core.base.model.Congress;

import java.util.Date;

/**
 * Told when an agenda update starts and how it ends, with the date of the agenda.
 */
public interface UpdateListener {

	void onUpdateStarted(Congress congress);

	void onUpdateFinished(boolean success, Date date, Congress congress);
}
