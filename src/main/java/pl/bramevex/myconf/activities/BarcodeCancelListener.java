/*
 * Click handler that closes the barcode result screen with RESULT_CANCELED and no result data, so
 * the caller gets no stand id.
 */
package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.view.View;

class BarcodeCancelListener implements View.OnClickListener {
    final BarcodeResultView view;

    BarcodeCancelListener(BarcodeResultView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setResult(Activity.RESULT_CANCELED);
        view.finish();
    }
}
