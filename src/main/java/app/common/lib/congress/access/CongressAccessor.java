package app.common.lib.congress.access;

import android.content.Context;

import app.core.base.model.Congress;
import app.core.base.settings.store.ActualCongress;
import app.core.base.settings.store.PreferencesStore;

/**
 * The screens' access to the actual congress: its settings, the congress and its id.
 */
public class CongressAccessor {

	private final Context context;

	public CongressAccessor(Context context) {
		this.context = context;
	}

	public ActualCongress getSettings() {
		return PreferencesStore.getActualCongress(context);
	}

	public Congress getCongress() {
		ActualCongress settings = getSettings();
		return new Congress(settings.getCongressId(), settings.getLogin());
	}

	public int getCongressId() {
		return getSettings().getCongressId();
	}
}
