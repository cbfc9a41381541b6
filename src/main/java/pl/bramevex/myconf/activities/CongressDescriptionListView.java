package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.lib.congress.access.CongressAccessor;
import app.common.lib.event.data.CongressDetails;

import pl.bramevex.iias2019.R;

/**
 * Shows the description of a congress: the one given as the extras "congress_link" (its
 * database) and "congress_id", else the actual congress.
 */
public class CongressDescriptionListView extends Activity {
	String congressLink;
	int congressId;
	CongressDetails congressDetails;
	CongressDescriptionHandler handler;
	TextView titleText;
	TextView dateText;
	TextView contactText;
	TextView speakersText;
	ImageView logoImage;
	View progressView;
	View contentView;

	CongressAccessor getAccessor() {
		return new CongressAccessor(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.description);
		titleText = (TextView) findViewById(R.id.title);
		dateText = (TextView) findViewById(R.id.date);
		contactText = (TextView) findViewById(R.id.contact);
		speakersText = (TextView) findViewById(R.id.speakers);
		logoImage = (ImageView) findViewById(R.id.logo);
		progressView = findViewById(R.id.progress);
		contentView = findViewById(R.id.content);
		congressLink = getIntent().getStringExtra("congress_link");
		congressId = getIntent().getIntExtra("congress_id", -1);
		handler = new CongressDescriptionHandler(this);
		new Thread(new CongressLoadRunnable(this)).start();
	}
}
