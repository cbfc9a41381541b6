/*
 * Fills the barcode result screen when it receives code 1 and ignores every other code. When a
 * stand was loaded, it shows each part the stand has (name, description, additional info, persons,
 * contact, logo and banner) and enables the confirm button. When no stand was loaded, it shows an
 * undefined-stand message and disables confirm. Either way it then hides the progress view and
 * shows the result and button layouts. The text blocks are built as small HTML strings and
 * rendered with Html.fromHtml.
 */
package pl.bramevex.myconf.activities;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import app.sponsor.ContactInfo;
import app.sponsor.Information;
import app.core.base.stand.model.StandPerson;
import app.common.lib.utils.ImageUtils;

import pl.bramevex.iias2019.R;

class BarcodeResultHandler extends Handler {
    final BarcodeResultView view;

    BarcodeResultHandler(BarcodeResultView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
            case 1:
                // Each part is shown only when its getter returns something, so a missing part
                // keeps the visibility its view already had.
                if (view.stand != null) {
                    if(view.stand.getName() != null){
                        view.nameText.setText(view.stand.getName());
                        view.nameText.setVisibility(View.VISIBLE);
                    }
                    if(view.stand.getDescription() != null) {
                        view.descriptionText.setText(view.stand.getDescription());
                        view.descriptionText.setVisibility(View.VISIBLE);
                    }
                    if(view.stand.getInformation() != null) {
                        String info = "<b>Additional info:</b><br />";
                        for(Information i : view.stand.getInformation()){
                            // An empty title, content or details is skipped, and each non-empty
                            // one is followed by "<br />". For example, title "Wi-Fi", empty
                            // content and details "Hall B" give "<b>Additional info:</b><br
                            // />Wi-Fi<br />Hall B<br />" before the last six characters are cut.
                            info += (i.getTitle().length() > 0) ? i.getTitle() + "<br />" : "";
                            info += (i.getContent().length() > 0) ? i.getContent() + "<br />" : "";
                            info += (i.getDetails().length() > 0) ? i.getDetails() + "<br />" : "";
                        }
                        // drop the trailing "<br />"
                        info = info.substring(0, info.length() - 6);
                        view.infoText.setText(Html.fromHtml(info));
                        view.infoText.setVisibility(View.VISIBLE);
                    }
                    if(view.stand.getPersons() != null) {
                        String contacts;
                        // The header is plural only for more than one person, so a one-person list
                        // and an empty list both get the singular header.
                        if(view.stand.getPersons().size() > 1) {
                            contacts = "<b>Stand persons:</b><br />";
                        }else{
                            contacts = "<b>Stand person:</b><br />";
                        }
                        for(StandPerson c : view.stand.getPersons()) {
                            String singleContact = c.getFirstName() + " " + c.getLastName();
                            // A name that is blank after trimming is skipped, and the others are
                            // joined with ", ". For example, "Ann Lee" and "Tom Kay" give "Ann
                            // Lee, Tom Kay, " before the trailing separator is cut on the next
                            // line.
                            contacts += (singleContact.trim().length() > 0) ? singleContact + ", " : "";
                        }
                        // The cut happens only when the separator is present, so a list whose
                        // names were all blank keeps just the header.
                        contacts = (contacts.endsWith(", ")) ? contacts.substring(0, contacts.length() - 2) : contacts;
                        view.personsText.setText(Html.fromHtml(contacts));
                        view.personsText.setVisibility(View.VISIBLE);
                    }
                    ContactInfo ci = view.stand.getContactInfo();
                    if(ci != null) {
                        String contact = "<b>Contact:</b><br />";
                        String contactName = ci.getName() + " " + ci.getFamilyName();
                        // The name and family name are joined with a space, so trim is needed for
                        // two empty parts to count as blank.
                        contact += (contactName.trim().length() > 0) ? contactName + "<br />" : "";
                        contact += (ci.getEmail() != null && ci.getEmail().length() > 0) ? ci.getEmail() + "<br />" : "";
                        contact += (ci.getPhone() != null && ci.getPhone().length() > 0) ? ci.getPhone() + "<br />" : "";
                        // The link is appended with no check and no trailing break, unlike the
                        // fields above it.
                        contact += ci.getLink();
                        view.contactText.setText(Html.fromHtml(contact));
                        view.contactText.setVisibility(View.VISIBLE);
                    }
                    // Each image is shown only when ImageUtils returns a drawable for it.
                    Drawable logoFront = ImageUtils.loadDrawable(view.stand.getLogo(), view.getApplicationContext());
                    if(logoFront != null) {
                        view.logoImage.setImageDrawable(logoFront);
                        view.logoImage.setVisibility(View.VISIBLE);
                    }
                    Drawable logoBanner = ImageUtils.loadDrawable(view.stand.getBanner(), view.getApplicationContext());
                    if(logoBanner != null) {
                        view.bannerImage.setImageDrawable(logoBanner);
                        view.bannerImage.setVisibility(View.VISIBLE);
                    }
                    view.confirmButton.setEnabled(true);
                }else{
                    view.nameText.setText(view.getString(R.string.qr_undefined_stand_number));
                    view.nameText.setVisibility(View.VISIBLE);
                    view.confirmButton.setEnabled(false);
                }
                // This runs for both branches, so the progress view is replaced by the result even
                // when no stand was found.
                view.progressView.setVisibility(View.GONE);
                view.resultLayout.setVisibility(View.VISIBLE);
                view.buttonsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
