/*
 * On click, stores stats as enabled for the dialog's congress in PreferencesStore and closes the
 * dialog without setting an activity result.
 */
package pl.bramevex.myconf.activities;

import android.view.View;

import app.core.base.settings.store.PreferencesStore;

class StatsQuestionConfirmListener implements View.OnClickListener {
    final StatsQuestionDialog dialog;

    StatsQuestionConfirmListener(StatsQuestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PreferencesStore.setStatsEnabled(dialog.getApplicationContext(), dialog.congressId, true);
        dialog.finish();
    }
}
