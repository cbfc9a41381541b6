package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.bramevex.iias2019.R;

/**
 * Tells what the usage statistics are.
 */
public class StatsInfoDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        ((TextView) findViewById(R.id.message)).setText(R.string.stats_info_message);
        Button close = (Button) findViewById(R.id.positive);
        close.setText(R.string.close);
        close.setOnClickListener(new StatsInfoCloseListener(this));
        findViewById(R.id.negative).setVisibility(View.GONE);
    }
}
