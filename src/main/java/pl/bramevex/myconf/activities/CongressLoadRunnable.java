/*
 * Loads congress details off the UI thread under the chosen login's database read lock, stores
 * them in view.congressDetails, then closes and unlocks and sends a what-1 message to
 * view.handler, so the result is set before it is displayed.
 */
package pl.bramevex.myconf.activities;

import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import app.common.lib.congress.access.CongressAccessor;
import app.common.lib.event.data.CongressQueries;
import app.common.lib.database.DatabaseConnection;
import app.common.lib.locks.DatabaseLocks;

import java.util.concurrent.locks.ReentrantReadWriteLock;

class CongressLoadRunnable implements Runnable {
	final CongressDescriptionListView view;
	
	CongressLoadRunnable(final CongressDescriptionListView view) {
		this.view = view;
	}
	
	@Override
	public void run() {	
		String login = null;
		// When a congress link is set, it serves directly as the database login and congressId
		// keeps its current value; otherwise both come from the accessor's settings.
		if (view.congressLink != null) {
			//congress link
			login = view.congressLink;
		} else {
			CongressAccessor accessor = view.getAccessor();
			view.congressId  = accessor.getSettings().getCongressId();
			login = accessor.getSettings().getLogin();
		}
		ReentrantReadWriteLock.ReadLock dbLock = DatabaseLocks.getLock(login).readLock();
		dbLock.lock();
		DatabaseConnection cw = DatabaseConnection.open(view, login);
		SQLiteDatabase db = cw.getDatabase();
		view.congressDetails = CongressQueries.getCongressDetails(view.getApplicationContext(), view.congressId, db);
		cw.close();
		dbLock.unlock();
		Message m = view.handler.obtainMessage();
		m.what = 1;
		view.handler.sendMessage(m);	
	}	
}
