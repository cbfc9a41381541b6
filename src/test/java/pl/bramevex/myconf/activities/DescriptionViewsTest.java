/*
 * Checks ConferenceDescriptionView and CongressDescriptionListView against the iias2019 database
 * that setUp seeds. Conference 100 uses description 10, whose institution 5 holds contact 2. The
 * congress row refers to contact 1 and has two speakers. Both screens load in the background, so
 * each test waits until progressView is gone before reading the texts.
 */
package pl.bramevex.myconf.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.testing.Fixtures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DescriptionViewsTest {

    @Before
    public void setUp() {
        // close releases the setup handle so the screens open the database themselves.
        Fixtures.database("iias2019",
                "insert into contactinfo values (1, 'Ann', 'Lee', 'ann@a.org', '', 'http://a.org'), (2, 'Bob', 'Roe', null, '5', 'http://b.org')",
                "insert into congress values (1, 'IIAS 2019', '2019-06-24 09:00', '2019-06-28 18:00', null, 1)",
                "insert into speaker values (1, 1, 'Dr Cy Day: Cities', 'University'), (2, 1, 'Dee Fay', '')",
                "insert into cedescription values (10, 'A', 'Conference A', '2019-06-25 09:00', null, 'See http://a.org/x', null)",
                "insert into conference values (100, 1, 10)",
                "insert into institution (id, contactinfo_id) values (5, 2)",
                "insert into cedescription_institution values (10, 5)").close();
    }

    /**
     * The screen gets the congress login and the conference id as extras.
     */
    ConferenceDescriptionView conference(int conferenceId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConferenceDescriptionView.class)
                .putExtra("login", "iias2019").putExtra("conference_id", conferenceId);
        ConferenceDescriptionView view = Robolectric.buildActivity(ConferenceDescriptionView.class, intent).setup().get();
        Fixtures.await(() -> view.progressView.getVisibility() == View.GONE);
        return view;
    }

    @Test
    public void conferenceShowsItsDescriptionAndContacts() throws Exception {
        ConferenceDescriptionView view = conference(100);
        assertEquals("Conference A", view.titleText.getText().toString());
        // The date line keeps only the day part of the start value and drops the clock time.
        assertEquals("Date: 2019-06-25", view.dateText.getText().toString());
        assertEquals("See http://a.org/x", view.descriptionText.getText().toString());
        // The address inside the description becomes exactly one link span.
        assertEquals(1, view.descriptionText.getUrls().length);
        // Contact 2 has a null email, so the block holds the name, the phone and the link only.
        assertEquals("Contact:\nBob Roe\n5\nhttp://b.org", view.contactText.getText().toString());
        assertEquals(View.VISIBLE, view.contentView.getVisibility());
    }

    @Test
    public void conferenceWithoutInfoStillEndsTheProgress() throws Exception {
        // Conference 99 has no row; the progress still ends and the content shows, with the title
        // hidden.
        ConferenceDescriptionView view = conference(99);
        assertEquals(View.GONE, view.progressView.getVisibility());
        assertEquals(View.VISIBLE, view.contentView.getVisibility());
        assertEquals(View.GONE, view.titleText.getVisibility());
    }

    @Test
    public void congressShowsTheActualCongressWithContactAndSpeakers() throws Exception {
        CongressDescriptionListView view = Robolectric.buildActivity(CongressDescriptionListView.class).setup().get();
        Fixtures.await(() -> view.progressView.getVisibility() == View.GONE);
        assertEquals("IIAS 2019", view.titleText.getText().toString());
        // The start and end days are joined with " - ".
        assertEquals("Date: 2019-06-24 - 2019-06-28", view.dateText.getText().toString());
        assertEquals("Contact:\nAnn Lee\nann@a.org\nhttp://a.org", view.contactText.getText().toString());
        // Each speaker gives a name line and an affiliation line. The second speaker's empty
        // affiliation adds nothing, and trim keeps trailing line breaks out of the comparison.
        assertEquals("Dr Cy Day: Cities\nUniversity\nDee Fay", view.speakersText.getText().toString().trim());
        assertEquals(View.VISIBLE, view.contentView.getVisibility());
    }
}
