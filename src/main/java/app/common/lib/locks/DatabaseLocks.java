package app.common.lib.locks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One read-write lock per database name: readers take its read lock, the updater its write lock.
 */
public class DatabaseLocks {

	private static final Map<String, ReentrantReadWriteLock> locks = new HashMap<String, ReentrantReadWriteLock>();

	public static synchronized ReentrantReadWriteLock getLock(String name) {
		ReentrantReadWriteLock lock = locks.get(name);
		if (lock == null) {
			lock = new ReentrantReadWriteLock();
			locks.put(name, lock);
		}
		return lock;
	}
}
