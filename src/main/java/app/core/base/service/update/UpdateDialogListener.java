package app.core.base.service.update;

import app.core.base.model.Congress;

/**
 * Told which button of the update question was pressed.
 */
public interface UpdateDialogListener {

	void onDialogButton(int which, Congress congress);
}
