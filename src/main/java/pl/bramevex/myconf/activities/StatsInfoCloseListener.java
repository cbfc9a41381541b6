/*
 * Click handler that only finishes the stats info dialog, with no result set and nothing stored.
 */
package pl.bramevex.myconf.activities;

import android.view.View;

class StatsInfoCloseListener implements View.OnClickListener {
    final StatsInfoDialog dialog;

    StatsInfoCloseListener(StatsInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
