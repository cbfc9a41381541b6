/*
 * Shows the account dialog's calendar spinner while the checkbox is checked and sets it to GONE
 * while it is unchecked, so a calendar can be picked only with the box on.
 */
package pl.bramevex.myconf.activities;

import android.view.View;
import android.widget.CompoundButton;

class MatchAccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    final B2MatchAccountDialog dialog;

    MatchAccountCheckListener(B2MatchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            dialog.calendarSpinner.setVisibility(View.VISIBLE);
        }else{
            dialog.calendarSpinner.setVisibility(View.GONE);
        }
    }
}
