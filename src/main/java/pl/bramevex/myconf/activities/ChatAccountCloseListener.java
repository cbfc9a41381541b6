/*
 * Closes the account dialog when the attached view is clicked, by calling finish on the dialog it
 * holds.
 */
package pl.bramevex.myconf.activities;

import android.view.View;

class ChatAccountCloseListener implements View.OnClickListener {
	final ChatAccountDialog dialog;
	
	ChatAccountCloseListener(final ChatAccountDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}
