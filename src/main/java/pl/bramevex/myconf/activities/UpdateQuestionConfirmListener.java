/*
 * Closes the update question dialog with RESULT_OK. When the dialog holds a congress index it is
 * returned under "congress_index", and "congress_date" is added only when a date is set.
 */
package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class UpdateQuestionConfirmListener implements View.OnClickListener {
    final UpdateQuestionDialog dialog;

    UpdateQuestionConfirmListener(UpdateQuestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An index of -1 sends RESULT_OK with no data, so the caller gets neither extra.
        if(dialog.congressIndex != -1){
            Intent output = new Intent().putExtra("congress_index", dialog.congressIndex);
            if(dialog.congressDate != null) {
                output.putExtra("congress_date", dialog.congressDate);
            }
            dialog.setResult(Activity.RESULT_OK, output);
        }else{
            dialog.setResult(Activity.RESULT_OK);
        }
        dialog.finish();
    }
}
