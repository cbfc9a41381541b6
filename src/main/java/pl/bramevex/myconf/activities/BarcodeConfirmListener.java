/*
 * Click handler that closes the barcode result screen with RESULT_OK and hands back the screen's
 * standId under the "stand_id" extra, which the caller reads in onActivityResult.
 */
package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BarcodeConfirmListener implements View.OnClickListener {
    final BarcodeResultView view;

    BarcodeConfirmListener(BarcodeResultView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent output = new Intent();
        output.putExtra("stand_id", view.standId);
        view.setResult(Activity.RESULT_OK, output);
        view.finish();
    }
}
