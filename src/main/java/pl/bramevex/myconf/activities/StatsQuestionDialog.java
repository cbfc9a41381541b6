package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import pl.bramevex.iias2019.R;

/**
 * Asks whether usage statistics may be sent for the congress given as the extra "congress_id".
 */
public class StatsQuestionDialog extends Activity {
    int congressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        congressId = getIntent().getIntExtra("congress_id", -1);
        ((TextView) findViewById(R.id.message)).setText(R.string.stats_question_message);
        Button yes = (Button) findViewById(R.id.positive);
        yes.setText(R.string.yes);
        yes.setOnClickListener(new StatsQuestionConfirmListener(this));
        Button no = (Button) findViewById(R.id.negative);
        no.setText(R.string.no);
        no.setOnClickListener(new StatsQuestionDismissListener(this));
    }
}
