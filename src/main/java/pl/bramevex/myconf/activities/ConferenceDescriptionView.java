package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.agenda.data.CongressInfo;
import app.common.lib.congress.access.CongressAccessor;

import pl.bramevex.iias2019.R;

/**
 * Shows the description of a conference, given as the extras "login" (its database) and
 * "conference_id".
 */
public class ConferenceDescriptionView extends Activity {
	String login;
	int conferenceId;
	CongressInfo congressInfo;
	ConferenceDescriptionHandler handler;
	TextView titleText;
	TextView dateText;
	TextView descriptionText;
	TextView contactText;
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
		descriptionText = (TextView) findViewById(R.id.description);
		contactText = (TextView) findViewById(R.id.contact);
		logoImage = (ImageView) findViewById(R.id.logo);
		progressView = findViewById(R.id.progress);
		contentView = findViewById(R.id.content);
		login = getIntent().getStringExtra("login");
		conferenceId = getIntent().getIntExtra("conference_id", -1);
		handler = new ConferenceDescriptionHandler(this);
		new Thread(new ConferenceLoadRunnable(this)).start();
	}
}
