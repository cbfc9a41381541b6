package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.lib.congress.access.CongressAccessor;
import app.core.base.stand.model.Stand;

import pl.bramevex.iias2019.R;

/**
 * Shows the stand of a scanned stand code, given as the extra "stand_id", and returns its id on
 * confirm.
 */
public class BarcodeResultView extends Activity {
    int standId;
    Stand stand;
    Handler handler;
    TextView nameText;
    TextView descriptionText;
    TextView infoText;
    TextView personsText;
    TextView contactText;
    ImageView logoImage;
    ImageView bannerImage;
    Button confirmButton;
    View progressView;
    View resultLayout;
    View buttonsLayout;

    CongressAccessor getSession() {
        return new CongressAccessor(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_result);
        nameText = (TextView) findViewById(R.id.name);
        descriptionText = (TextView) findViewById(R.id.description);
        infoText = (TextView) findViewById(R.id.info);
        personsText = (TextView) findViewById(R.id.persons);
        contactText = (TextView) findViewById(R.id.contact);
        logoImage = (ImageView) findViewById(R.id.logo);
        bannerImage = (ImageView) findViewById(R.id.banner);
        confirmButton = (Button) findViewById(R.id.confirm);
        progressView = findViewById(R.id.progress);
        resultLayout = findViewById(R.id.result);
        buttonsLayout = findViewById(R.id.buttons);
        confirmButton.setOnClickListener(new BarcodeConfirmListener(this));
        findViewById(R.id.cancel).setOnClickListener(new BarcodeCancelListener(this));
        standId = getIntent().getIntExtra("stand_id", -1);
        handler = new BarcodeResultHandler(this);
        new Thread(new BarcodeDataLoader(this)).start();
    }
}
