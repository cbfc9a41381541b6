/*
 * Loads the conference info off the UI thread: under the login's database read lock it opens a
 * connection, queries with the view's conference id and the settings' congress id, and stores the
 * result in view.congressInfo. It then closes, unlocks and sends a what-1 message to view.handler,
 * so the display step runs only after the result is set.
 */
package pl.bramevex.myconf.activities;

import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import app.agenda.data.AgendaQueries;
import app.common.lib.database.DatabaseConnection;
import app.common.lib.locks.DatabaseLocks;

import java.util.concurrent.locks.ReentrantReadWriteLock;

class ConferenceLoadRunnable implements Runnable {
	final ConferenceDescriptionView view;
	
	ConferenceLoadRunnable(final ConferenceDescriptionView view) {
		this.view = view;
	}
	
	@Override
	public void run() {	
		ReentrantReadWriteLock.ReadLock dbLock = DatabaseLocks.getLock(view.login).readLock();
		dbLock.lock();
		DatabaseConnection cw = DatabaseConnection.open(view, view.login);
		SQLiteDatabase db = cw.getDatabase();
		int collocationId = view.getAccessor().getSettings().getCongressId();
		view.congressInfo = AgendaQueries.getCongressInfo(view.getApplicationContext(), view.conferenceId, collocationId, db);
		cw.close();
		dbLock.unlock();
		Message m = view.handler.obtainMessage();
		m.what = 1;
		view.handler.sendMessage(m);	
	}
	
}
