/*
 * Background task that loads the stand for the screen's standId from the current congress database
 * and stores it in the screen's stand field. It then posts code 1 to the screen's handler, so the
 * UI update runs on the handler's thread rather than this one.
 */
package pl.bramevex.myconf.activities;

import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import app.common.lib.database.DatabaseConnection;
import app.core.base.model.Congress;
import app.common.lib.locks.DatabaseLocks;
import app.core.base.stand.model.Stand;

import java.util.concurrent.locks.ReentrantReadWriteLock;

class BarcodeDataLoader implements Runnable {
    final BarcodeResultView view;

    BarcodeDataLoader(BarcodeResultView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Congress congress = view.getSession().getCongress();
        // The read lock is looked up per database name and held across opening, loading and
        // closing, so a writer using the same lock waits until this read is done.
        ReentrantReadWriteLock rwl = DatabaseLocks.getLock(congress.getDatabaseName());
        ReentrantReadWriteLock.ReadLock readLock = rwl.readLock();
        readLock.lock();
        DatabaseConnection sqlHelper = DatabaseConnection.open(view, congress.getDatabaseName());
        SQLiteDatabase database = sqlHelper.getDatabase();
        view.stand = Stand.load(view.standId, view.getApplicationContext(), database);

        sqlHelper.close();
        readLock.unlock();

        // Code 1 is sent only after the stand field is set and the lock is released, and the
        // result handler in this package reads view.stand on that code.
        Message msg = view.handler.obtainMessage();
        msg.what = 1;
        view.handler.sendMessage(msg);
    }
}
