/*
 * Keeps one static list of listeners and calls each of them, on the caller's thread, for every
 * fired event. Because the list is copy-on-write, a listener can register or unregister during
 * fire without breaking the loop. The loop then runs over the list as it was when fire began.
 */
package app.core.base.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands refresh events to the listeners that are registered.
 */
public class RefreshNotifier {

	public interface Listener {
		void onRefreshEvent(Event source);
	}

	public static class Event {
		private final boolean refreshNeeded;

		public Event(boolean refreshNeeded) {
			this.refreshNeeded = refreshNeeded;
		}

		public boolean isRefreshNeeded() {
			return refreshNeeded;
		}
	}

	private static final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	public static void register(Listener listener) {
		listeners.add(listener);
	}

	public static void unregister(Listener listener) {
		listeners.remove(listener);
	}

	public static void fire(Event event) {
		for (Listener listener : listeners)
			listener.onRefreshEvent(event);
	}
}
