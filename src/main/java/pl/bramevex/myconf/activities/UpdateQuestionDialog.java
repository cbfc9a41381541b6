/*
 * Shows a two-button dialog asking whether to update a congress. It stores the congress index and
 * date from the launching intent in package-visible fields, then gives itself to the confirm and
 * cancel listeners, which can read them.
 */
package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import pl.bramevex.iias2019.R;

/**
 * Asks whether to update the congress given as the extras "congress_index" and "congress_date",
 * and returns them on confirm.
 */
public class UpdateQuestionDialog extends Activity {
    int congressIndex;
    String congressDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        // Stays -1 when the intent carries no index extra.
        congressIndex = getIntent().getIntExtra("congress_index", -1);
        // Null when the extra is absent.
        congressDate = getIntent().getStringExtra("congress_date");
        ((TextView) findViewById(R.id.message)).setText(R.string.update_question_message);
        Button confirm = (Button) findViewById(R.id.positive);
        confirm.setText(R.string.update_now);
        confirm.setOnClickListener(new UpdateQuestionConfirmListener(this));
        Button cancel = (Button) findViewById(R.id.negative);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new UpdateQuestionCancelListener(this));
    }
}
