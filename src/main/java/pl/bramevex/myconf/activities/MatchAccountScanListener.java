package pl.bramevex.myconf.activities;

import android.view.View;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;

import pl.bramevex.iias2019.R;

/**
 * Calls prepareScan, then sets up an IntentIntegrator on the dialog with the scan_a_code prompt and
 * starts the scan.
 * On any exception, e.g. when the scanner's screen can't be started, a toast says that no scanner
 * is available.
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
            IntentIntegrator integrator = new IntentIntegrator(dialog);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
            integrator.setPrompt(dialog.getString(R.string.scan_a_code));
            integrator.initiateScan();
        } catch (Exception e1) {
            Toast.makeText(dialog, R.string.scan_unavailable, Toast.LENGTH_LONG).show();
        }
    }
}
