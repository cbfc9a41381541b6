/*
 * Checks the account input after every text change and enables the dialog's save button only while
 * the text fits the dialog's accountPattern. The before-change and on-change callbacks do nothing.
 */
package pl.bramevex.myconf.activities;

import android.text.Editable;
import android.text.TextWatcher;

class MatchAccountTextWatcher implements TextWatcher {
    final B2MatchAccountDialog dialog;

    MatchAccountTextWatcher(B2MatchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // matches() requires the whole text to fit the pattern, not just a part of it. A null
            // input or null text disables the button, and any exception leaves the button as it
            // was.
            if (dialog.accountInput != null && dialog.accountInput.getText() != null && dialog.accountPattern.matcher(dialog.accountInput.getText()).matches()) {
                dialog.saveButton.setEnabled(true);
            } else {
                dialog.saveButton.setEnabled(false);
            }
        }catch (Exception e) {
        }
    }
}
