/*
 * Replaces a congress's local database with a fresh copy from the congress server. update either
 * asks the user first and passes the pressed button to the dialog listener, or it opens the
 * connection and downloads on a new thread. In the second case the listener is told when the
 * download starts and how it ends. The file is downloaded to a side file first, and only the swap
 * into place takes the congress's write lock.
 */
package app.core.base.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.common.lib.locks.DatabaseLocks;
import app.core.base.model.Congress;
import app.core.base.service.error.UpdateException;
import app.core.base.service.update.UpdateDialogListener;
import app.core.base.service.update.UpdateListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import pl.bramevex.iias2019.R;

/**
 * Fetches a congress's database from the congress server and puts it in place of the old one.
 */
public class AgendaUpdater {

	/**
	 * With a dialog listener and no force, it only asks whether to update and hands the answer to
	 * the dialog listener. Otherwise it downloads in the background.
	 *
	 * @throws UpdateException when the download can't start
	 */
	public void update(final Context context, final Congress congress, final UpdateListener listener,
					   final UpdateDialogListener dialogListener, boolean force) throws UpdateException {
		if (dialogListener != null && !force) {
			DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialogListener.onDialogButton(which, congress);
				}
			};
			new AlertDialog.Builder(context).setMessage(R.string.update_question)
					.setPositiveButton(R.string.update_now, answer).setNeutralButton(R.string.update_later, answer)
					.setNegativeButton(R.string.update_no, answer).show();
			return;
		}
		// The connection is created on the caller's thread, so a bad address throws an
		// UpdateException before onUpdateStarted is called.
		final URLConnection connection;
		try {
			connection = new URL(context.getString(R.string.congress_server_url) + congress.getDatabaseName() + ".db")
					.openConnection();
		} catch (IOException e) {
			throw new UpdateException(e);
		}
		listener.onUpdateStarted(congress);
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean success = download(context, congress, connection);
				// This callback runs on the download thread. The date is the server's
				// Last-Modified time, which is zero when that header is absent.
				listener.onUpdateFinished(success, success ? new Date(connection.getLastModified()) : null, congress);
			}
		}).start();
	}

	private boolean download(Context context, Congress congress, URLConnection connection) {
		File target = context.getDatabasePath(congress.getDatabaseName());
		File temp = new File(target.getPath() + ".download");
		// Creates the databases folder if it does not exist yet, since the first download may come
		// before it does.
		target.getParentFile().mkdirs();
		try (InputStream in = connection.getInputStream()) {
			Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			temp.delete();
			return false;
		}
		ReentrantReadWriteLock.WriteLock lock = DatabaseLocks.getLock(congress.getDatabaseName()).writeLock();
		lock.lock();
		try {
			// Old journal, WAL and shared-memory files belong to the replaced database; if they
			// were left in place, SQLite could apply them to the new file.
			for (String leftover : new String[] { "-journal", "-wal", "-shm" })
				new File(target.getPath() + leftover).delete();
			return temp.renameTo(target);
		} finally {
			lock.unlock();
		}
	}
}
