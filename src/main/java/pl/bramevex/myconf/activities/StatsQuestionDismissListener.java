/*
 * Counterpart of the confirm listener: on click it stores stats as disabled for the dialog's
 * congress, so a refusal is saved as well, then closes the dialog.
 */
package pl.bramevex.myconf.activities;

import android.view.View;

import app.core.base.settings.store.PreferencesStore;

class StatsQuestionDismissListener implements View.OnClickListener {
    final StatsQuestionDialog dialog;

    StatsQuestionDismissListener(StatsQuestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PreferencesStore.setStatsEnabled(dialog.getApplicationContext(), dialog.congressId, false);
        dialog.finish();
    }
}
