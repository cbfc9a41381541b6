package pl.bramevex.myconf.activities;

import android.view.View;
import android.widget.Toast;

import b.a.c.e.a.a_2;

import pl.bramevex.iias2019.R;

/**
 * Calls prepareScan, then sets up an a_2 on the dialog with the scan_a_code prompt and calls d().
 * On any exception, e.g. when no scanner app is installed, a toast says that no scanner is
 * available.
 */
class MatchAccountScanListener implements View.OnClickListener {
    final B2MatchAccountDialog dialog;

    MatchAccountScanListener(B2MatchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.prepareScan();
            a_2 integrator = new a_2(dialog);
            integrator.a(a_2.b);
            integrator.a(dialog.getString(R.string.scan_a_code));
            integrator.d();
        } catch (Exception e1) {
            Toast.makeText(dialog, R.string.scan_unavailable, Toast.LENGTH_LONG).show();
        }
    }
}
