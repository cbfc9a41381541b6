/*
 * On click, clears the stored match account for the dialog's congress through PreferencesStore,
 * shows a long toast about the settings and closes the dialog. The dialog's context field serves
 * both the store call and the toast.
 */
package pl.bramevex.myconf.activities;

import android.view.View;
import android.widget.Toast;

import app.core.base.settings.store.PreferencesStore;

import pl.bramevex.iias2019.R;

class MatchAccountClearListener implements View.OnClickListener {
    final B2MatchAccountDialog dialog;

    MatchAccountClearListener(B2MatchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PreferencesStore.clearMatchAccount(dialog.context, dialog.congressId);
        Toast.makeText(dialog.context, R.string.b2match_settings_toast, Toast.LENGTH_LONG).show();
        dialog.finish();
    }
}
