/*
 * Fills a conference description screen once loading is done: on a message with what 1 it reads
 * view.congressInfo and shows only the fields that are present, building the date and contact
 * lines as small HTML strings rendered with Html.fromHtml. Each part stays hidden unless its value
 * exists, and the progress view is swapped for the content view in every what-1 case, even when
 * congressInfo is null.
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

import java.util.ArrayList;

// handler for parsing aggregated (collocation) description and displaying it in view
class ConferenceDescriptionHandler extends Handler {
	final ConferenceDescriptionView view;

	ConferenceDescriptionHandler(final ConferenceDescriptionView view) {
		this.view = view;
	}
		
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {	
			if (view.congressInfo != null) {
				String lineToDisplay = null;
				if (view.congressInfo.getTitle() != null) {
					view.titleText.setText(view.congressInfo.getTitle());
					view.titleText.setVisibility(View.VISIBLE);
				}
				if (view.congressInfo.getStartDate() != null || view.congressInfo.getEndDate() != null) {
					lineToDisplay = view.congressInfo.getStartDate();
					// Keeps only the text before the first space, so a start of "S 09" and an end
					// of "E 17" become "<b>Date: </b>S - E"; each value needs a space, because
					// indexOf returning -1 makes substring throw.
					if (lineToDisplay != null) lineToDisplay = lineToDisplay.substring(0, lineToDisplay.indexOf(' '));
					else lineToDisplay = "";
					String endDate = view.congressInfo.getEndDate();
					if (endDate != null) endDate   = " - " + endDate.substring(0, endDate.indexOf(' '));
					else endDate = "";
					lineToDisplay = "<b>Date: </b>" + lineToDisplay + endDate;
					view.dateText.setText(Html.fromHtml(lineToDisplay));
					view.dateText.setVisibility(View.VISIBLE);
				}
				if (view.congressInfo.getDescription() != null) {
					// Set before setText, since the auto-link mask is applied when the text is
					// set.
					view.descriptionText.setAutoLinkMask(Linkify.WEB_URLS);
					view.descriptionText.setText(Html.fromHtml(view.congressInfo.getDescription()));
					view.descriptionText.setVisibility(View.VISIBLE);
				}
				ArrayList<ContactInfo> contacts = view.congressInfo.getContacts(); 
				if (contacts != null) {
					lineToDisplay = "<b>Contact:</b>";
					for (ContactInfo contact : contacts) {
						// Each contact starts with a break, then adds name, email and phone only
						// when non-empty, each with its own trailing break, and the link last.
						lineToDisplay += "<br />";
						String name = contact.getName()+" "+contact.getFamilyName();
						lineToDisplay += (name.trim().length() > 0) ? name+"<br />" : "";
						String email = contact.getEmail();
						lineToDisplay += (email != null && email.length() > 0) ? email+"<br />" : "";
						String phone = contact.getPhone();
						lineToDisplay += (phone != null && phone.length() > 0) ? phone+"<br />" : "";
						String link = contact.getLink();
						lineToDisplay += link;
					}
					view.contactText.setText(Html.fromHtml(lineToDisplay));
					view.contactText.setVisibility(View.VISIBLE);
				}
				Drawable image = ImageUtils.loadDrawable(view.congressInfo.getImageName(), view.getApplicationContext());
				if (image != null) {
					view.logoImage.setImageDrawable(image);
					view.logoImage.setVisibility(View.VISIBLE);
				}
			}
			view.progressView.setVisibility(View.GONE);
			view.contentView.setVisibility(View.VISIBLE);
		}
	}
	
}
