/*
 * On click, saves the trimmed text of the dialog's account input through ChatAccountStore with the
 * application context, then closes the dialog.
 */
package pl.bramevex.myconf.activities;

import android.view.View;

import app.common.lib.chat.ChatAccountStore;

class ChatAccountSendListener implements View.OnClickListener {
	final ChatAccountDialog dialog;
	
	ChatAccountSendListener(final ChatAccountDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ChatAccountStore.save(dialog.getApplicationContext(), dialog.accountInput.getText().toString().trim());
		dialog.finish();
	}
}
