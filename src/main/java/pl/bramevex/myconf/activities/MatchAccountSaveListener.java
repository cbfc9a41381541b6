/*
 * On save, compares the account id, sync flag and calendar id stored for the dialog's congress
 * with the dialog's current inputs. When something changed, it stores the new values, resets the
 * last sync time to 0, clears the match data and starts a sync task. In voting mode a non-empty
 * account also gets a toast, and the dialog is finished on every path.
 */
package pl.bramevex.myconf.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.core.base.match.MatchCalendar;
import app.core.base.match.MatchDataManager;
import app.core.base.match.MatchSyncTask;
import app.core.base.settings.store.PreferencesStore;

import pl.bramevex.iias2019.R;

class MatchAccountSaveListener implements View.OnClickListener {
    final B2MatchAccountDialog dialog;

    MatchAccountSaveListener(B2MatchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context appContext = dialog.getApplicationContext();
        SharedPreferences settings = PreferencesStore.getMatchPreferences(appContext, dialog.congressId);

        String oldAccount = null;
        boolean oldSync = false;
        String oldCalendarId = null;
        // With no stored preferences, the old values stay null and false, so the change check
        // below passes and the new account is stored.
        if(settings != null){
            oldAccount = settings.getString("user_id", null);
            oldSync = settings.getBoolean("sync", false);
            oldCalendarId = settings.getString("user_cal_id", null);
        }

        // The account string and checkbox state are read as they are at the moment of the click.
        String newAccount = dialog.accountInput.getText().toString();
        boolean newSync = dialog.syncCheckBox.isChecked();

        // only store and resynchronize when the account settings have changed
        if(oldAccount == null || !oldAccount.equals(newAccount) || oldSync != newSync || (oldCalendarId != null && !oldCalendarId.equals(((MatchCalendar)dialog.calendarSpinner.getSelectedItem()).getId()))) {
            // When the dialog has no calendar list, sync is stored as false with no calendar id,
            // whatever the checkbox shows.
            if(dialog.calendars != null) {
                PreferencesStore.saveMatchAccount(appContext, dialog.congressId, newAccount, dialog.syncCheckBox.isChecked(), ((MatchCalendar)dialog.calendarSpinner.getSelectedItem()).getId());
            }else{
                PreferencesStore.saveMatchAccount(appContext, dialog.congressId, newAccount, false, null);
            }
            // The last sync time is set to zero and the cached match data is cleared before the
            // task starts, so no data of the old account is left when it runs.
            PreferencesStore.setMatchLastSync(appContext, dialog.congressId, 0L);
            MatchDataManager.getInstance().clearData(appContext, dialog.congressId);
            new MatchSyncTask(dialog.getSession(), dialog.congressId, appContext).execute();
        }
        // The toast needs a non-empty account, so saving an empty input in voting mode closes the
        // dialog silently.
        if (dialog.votingMode && newAccount != null && newAccount.length() > 0) {
            Toast.makeText(dialog.getApplicationContext(), R.string.b2match_now_you_can_vote, Toast.LENGTH_SHORT).show();
        }
        dialog.finish();

    }
}
