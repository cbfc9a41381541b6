/*
 * Closes the update question dialog with RESULT_CANCELED and no data, which is what the caller
 * receives when the user declines.
 */
package pl.bramevex.myconf.activities;

import android.view.View;

class UpdateQuestionCancelListener implements View.OnClickListener {
    final UpdateQuestionDialog dialog;

    UpdateQuestionCancelListener(UpdateQuestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.setResult(UpdateQuestionDialog.RESULT_CANCELED);
        dialog.finish();
    }
}
