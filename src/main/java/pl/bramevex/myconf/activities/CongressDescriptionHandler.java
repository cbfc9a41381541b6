/*
 * Fills the congress description screen once loading is done: on a message with what 1 it reads
 * view.congressDetails and shows title, date range, one contact, speakers and logo, each only when
 * its value exists. Text parts are built as HTML strings and rendered with Html.fromHtml, and the
 * logo appears only when a drawable comes back.
 */
package pl.bramevex.myconf.activities;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;

import app.sponsor.ContactInfo;
import app.common.lib.utils.ImageUtils;
import app.common.lib.event.data.Speaker;

import java.util.ArrayList;

// handler for parsing aggregated (collocation) description and displaying it in view
class CongressDescriptionHandler extends Handler {
	final CongressDescriptionListView view;
	
	CongressDescriptionHandler(final CongressDescriptionListView view) {
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			String lineToDisplay = null;
			if (view.congressDetails != null) {
				if (view.congressDetails.getTitle() != null) {
					view.titleText.setText(view.congressDetails.getTitle());
					view.titleText.setVisibility(View.VISIBLE);
				}
				if (view.congressDetails.getStartDate() != null || view.congressDetails.getEndDate() != null) {
					lineToDisplay = view.congressDetails.getStartDate();
					// Keeps the text before the first space, so a start of "S 09" and an end of "E
					// 17" give "<b>Date: </b>S - E"; a value with no space makes substring throw.
					if (lineToDisplay != null) lineToDisplay = lineToDisplay.substring(0, lineToDisplay.indexOf(' '));
					else lineToDisplay = "";
					String endDate = view.congressDetails.getEndDate();
					if (endDate != null) endDate   = " - " + endDate.substring(0, endDate.indexOf(' '));
					else endDate = "";
					lineToDisplay = "<b>Date: </b>" + lineToDisplay + endDate;
					view.dateText.setText(Html.fromHtml(lineToDisplay));
					view.dateText.setVisibility(View.VISIBLE);
				}
				// A single contact is shown: "<b>Contact:</b><br />", then name, email and phone
				// when non-empty, each followed by a break, and the link last.
				ContactInfo contact = view.congressDetails.getContact();
				if (contact != null) {
					lineToDisplay = "<b>Contact:</b>";
					lineToDisplay += "<br />";
					String name = contact.getName()+" "+contact.getFamilyName();
					if (name != null && name.trim().length() > 0) lineToDisplay += name+"<br />";
					String email = contact.getEmail();
					if (email != null && email.length() > 0) lineToDisplay += email+"<br />";
					String phone = contact.getPhone();
					if (phone != null && phone.length() > 0) lineToDisplay += phone+"<br />";
					String link = contact.getLink();
					lineToDisplay += link;
					view.contactText.setText(Html.fromHtml(lineToDisplay));
					view.contactText.setVisibility(View.VISIBLE);
				}
				ArrayList<Speaker> speakers = view.congressDetails.getSpeakers(); 
				if (speakers != null) {
					// Each speaker adds its title and organization, each on its own line when
					// non-empty; a speaker with neither adds nothing.
					lineToDisplay = "";
					for (Speaker speaker : speakers) {
						String title = speaker.getTitle();
						if (title != null && title.length() > 0)	lineToDisplay += title+"<br />";
						String org = speaker.getOrganization();
						if (org != null && org.length() > 0) lineToDisplay += org+"<br />";
					}
					// Set before setText so that URLs in the speaker text become links when the
					// text is applied.
					view.speakersText.setAutoLinkMask(Linkify.WEB_URLS);
					view.speakersText.setText(Html.fromHtml(lineToDisplay));
					view.speakersText.setVisibility(View.VISIBLE);
				}
				Drawable image = ImageUtils.loadDrawable(view.congressDetails.getImageName(), view.getApplicationContext());
				if (image != null) {
					view.logoImage.setImageDrawable(image);
					view.logoImage.setVisibility(View.VISIBLE);
				}
			}
			// Runs even when congressDetails is null, so the progress indicator is always
			// replaced.
			view.progressView.setVisibility(View.GONE);
			view.contentView.setVisibility(View.VISIBLE);
		}
	}
	
}
