/*
 * Checks the agenda queries against a small database filled from AGENDA before each test. Each
 * result is turned into JSON with Gson and compared with an expected string. Gson leaves out null
 * fields, so a key missing from an expected string means the query left that field null. Several
 * queries return null instead of an empty list when nothing matches, and the tests pin down which
 * ones do.
 */
package app.agenda.data;

import static app.testing.Fixtures.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.congress.data.ConferenceIdItem;
import app.testing.Fixtures;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Android application and the SQLite implementation that the queries run
 * on.
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaQueriesTest {

    /**
     * Rows are inserted by position, so the values must follow the column order of the schema that
     * Fixtures.database creates. Every expected string below depends on these exact values.
     */
    static final String[] AGENDA = {
        "insert into image_data values (1, 'maps/hall.png'), (2, 'logos/a.png')",
        "insert into contactinfo values (1, 'Ann', 'Lee', 'ann@a.org', '123', 'http://ann.org'), "
            + "(2, 'Bob', 'Roe', '', '', ''), (3, 'Cy', 'Day', '', '', ''), (4, 'Inst', 'Office', 'office@a.org', '', 'http://a.org')",
        "insert into person values (1, 1), (2, 2), (3, 3)",
        "insert into personrole values (1, 'Author'), (2, 'Speaker'), (3, 'Moderator'), (4, 'Panelist')",
        "insert into cedescription values (10, 'A', 'Conference A', '2019-07-01 09:00', '2019-07-03 18:00', 'About A', 2), "
            + "(11, 'B', 'Conference B', null, null, null, null)",
        // the conference ids differ from their description ids
        "insert into conference values (100, 1, 10), (101, 1, 11), (10, 1, 11)",
        "insert into institution values (5, 'Inst', 'Institute', null, null, null, 4)",
        "insert into cedescription_institution values (10, 5)",
        "insert into map values (1, 1)", "insert into region values (1, '10,20', 1)", "insert into place values (1, 'Hall A', 1)",
        "insert into tsession values (20, 'Opening', 'abs', 'desc', '2019-07-01 09:00', '2019-07-01 10:00', 1), "
            + "(21, 'Talks', null, null, '2019-07-02 09:00', '2019-07-02 12:00', null)",
        "insert into agenda values (100, 20), (100, 21)",
        "insert into session_person values (20, 1)",
        "insert into track values (1, 'Main'), (2, 'Side')", "insert into session_track values (20, 1), (20, 2)",
        "insert into event values (30, 20, '2019-07-01 09:00', '2019-07-01 09:30', 'Welcome', 'Hello', 2, 4.5), "
            + "(31, 20, '2019-07-01 09:30', '2019-07-01 10:00', 'Keynote', 'Big', 1, 3)",
        "insert into event_person values (30, 1, 1, 1), (30, 3, 2, 2), (30, 2, 2, 1), (30, 3, 3, 1), (31, 1, 4, 1)",
        "insert into document values (1, 30, 'Slides', 'http://a.org/s.pdf')",
        "insert into videostream values (1, 'http://v/1')",
        "insert into event_videostream values (30, 1)", "insert into session_videostream values (20, 1)",
    };

    Context context;
    SQLiteDatabase db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Runs every AGENDA statement, in order, on the database named "agenda".
        db = Fixtures.database("agenda", AGENDA);
    }

    @Test
    public void agendaOfADayLeavesOutConferencesWithoutSessions() {
        // Conference 101 has no agenda rows, so only the sessions of conference 100 add days.
        ArrayList<ConferenceIdItem> chosen = new ArrayList<>(Arrays.asList(new ConferenceIdItem(100), new ConferenceIdItem(101)));
        // Sessions 20 and 21 fall on two different days. The days come back once each, in
        // ascending order.
        assertEquals("[\"2019-07-01\",\"2019-07-02\"]", json(AgendaQueries.getUniqueDays(context, 1, chosen, db)));
        // Only conference 100 has a session on this day. The name is the short name from its
        // cedescription row, not the long title.
        assertEquals("[{\"id\":100,\"name\":\"A\"}]", json(AgendaQueries.getConferencesAtDate(context, 1, "2019-07-02", chosen, db)));
        // A day with no sessions gives an empty list, while the two null checks below return null.
        assertEquals("[]", json(AgendaQueries.getConferencesAtDate(context, 1, "2019-07-04", chosen, db)));
        // Session 20 has one linked person and two tracks, and its place name is found through its
        // place row.
        assertEquals("[{\"id\":20,\"startTime\":\"2019-07-01 09:00\",\"endTime\":\"2019-07-01 10:00\","
                + "\"persons\":[{\"id\":1,\"name\":\"Ann\",\"familyName\":\"Lee\"}],\"place\":\"Hall A\","
                + "\"tracks\":[{\"id\":1,\"description\":\"Main\"},{\"id\":2,\"description\":\"Side\"}],\"name\":\"Opening\"}]",
                json(AgendaQueries.getSessionsAtDate(context, 100, "2019-07-01", 1, db)));
        // no persons and no tracks give null lists
        assertEquals("[{\"id\":21,\"startTime\":\"2019-07-02 09:00\",\"endTime\":\"2019-07-02 12:00\",\"name\":\"Talks\"}]",
                json(AgendaQueries.getSessionsAtDate(context, 100, "2019-07-02", 1, db)));
        assertNull(AgendaQueries.getSessionsAtDate(context, 100, "2019-07-05", 1, db));
        // When the only chosen conference has no sessions, the result is null rather than an empty
        // list.
        assertNull(AgendaQueries.getUniqueDays(context, 1, new ArrayList<>(Arrays.asList(new ConferenceIdItem(101))), db));
    }

    @Test
    public void eventWithRolesDocumentsAndVideos() {
        // Event 30 has five event_person rows. Role 2 rows become speakers, ordered by their last
        // column: person 2 (value 1) comes before person 3 (value 2). Role 1 rows become authors.
        // The role 3 row is grouped under its role description, and sessionId is serialized as a
        // string.
        EventInfo event = AgendaQueries.getEventWithRoles(context, 30, db);
        // speakers in sort_index order; roles above 2 grouped
        assertEquals("{\"sessionId\":\"20\",\"startTime\":\"2019-07-01 09:00\",\"endTime\":\"2019-07-01 09:30\","
                + "\"title\":\"Welcome\",\"abstractText\":\"Hello\","
                + "\"speakers\":[{\"id\":2,\"name\":\"Bob\",\"familyName\":\"Roe\"},{\"id\":3,\"name\":\"Cy\",\"familyName\":\"Day\"}],"
                + "\"authors\":[{\"id\":1,\"name\":\"Ann\",\"familyName\":\"Lee\"}],"
                + "\"persons\":[{\"id\":3,\"description\":\"Moderator\",\"persons\":[{\"id\":3,\"name\":\"Cy\",\"familyName\":\"Day\"}]}],"
                + "\"documents\":[{\"name\":\"Slides\",\"link\":\"http://a.org/s.pdf\"}]}", json(event));
        // Event 31 has no document rows, so documents is absent. The detail query also carries no
        // sessionId.
        assertEquals("{\"startTime\":\"2019-07-01 09:30\",\"endTime\":\"2019-07-01 10:00\",\"title\":\"Keynote\",\"abstractText\":\"Big\"}",
                json(AgendaQueries.getEventDetail(context, 31, db)));
        assertNull(AgendaQueries.getEventWithRoles(context, 99, db));
        assertNull(AgendaQueries.getEventDetail(context, 99, db));
        // Event 30 and session 20 both link to videostream 1.
        assertEquals("[{\"id\":1,\"link\":\"http://v/1\"}]", json(AgendaQueries.getEventVideos(context, 30, db)));
        assertEquals("[{\"id\":1,\"link\":\"http://v/1\"}]", json(AgendaQueries.getSessionVideos(context, 20, db)));
        assertNull(AgendaQueries.getEventVideos(context, 31, db));
        // Events are ordered by sortIndex, so event 31 (index 1) comes before event 30 (index 2).
        // The integer rating 3 serializes as 3.0, and persons is an empty list rather than null.
        assertEquals("[{\"id\":31,\"startTime\":\"2019-07-01 09:30\",\"endTime\":\"2019-07-01 10:00\",\"title\":\"Keynote\",\"persons\":[],"
                + "\"sortIndex\":1,\"rating\":3.0},{\"id\":30,\"startTime\":\"2019-07-01 09:00\",\"endTime\":\"2019-07-01 09:30\","
                + "\"title\":\"Welcome\",\"persons\":[],\"sortIndex\":2,\"rating\":4.5}]", json(AgendaQueries.getSessionEvents(context, 20, db)));
        // Session 21 has no events.
        assertNull(AgendaQueries.getSessionEvents(context, 21, db));
    }

    @Test
    public void eventsAndSessionsOfAPerson() {
        // Person 1 has role 1 in event 30. In these person queries, event ids come back as
        // strings.
        assertEquals("[{\"id\":\"30\",\"startTime\":\"2019-07-01 09:00\",\"endTime\":\"2019-07-01 09:30\",\"title\":\"Welcome\"}]",
                json(AgendaQueries.getPresenterEvents(context, 1, db)));
        // Person 1's role 4 row is on event 31.
        assertEquals("[{\"id\":\"31\",\"startTime\":\"2019-07-01 09:30\",\"endTime\":\"2019-07-01 10:00\",\"title\":\"Keynote\"}]",
                json(AgendaQueries.getRole4Events(context, 1, db)));
        // Person 1 appears in both events, once under role 1 and once under role 4.
        assertEquals(2, AgendaQueries.getEventsOfPerson(context, 1, db).size());
        // Person 2 has only a role 2 row, on event 30.
        assertEquals("[{\"id\":\"30\",\"startTime\":\"2019-07-01 09:00\",\"endTime\":\"2019-07-01 09:30\",\"title\":\"Welcome\"}]",
                json(AgendaQueries.getChairEvents(context, 2, db)));
        assertNull(AgendaQueries.getChairEvents(context, 1, db));
        assertNull(AgendaQueries.getPresenterEvents(context, 2, db));
        assertNull(AgendaQueries.getRole4Events(context, 2, db));
        // Id 4 has a contactinfo row but no person or event_person row.
        assertNull(AgendaQueries.getEventsOfPerson(context, 4, db));
        // Only person 1 is linked through session_person, and only to session 20.
        assertEquals("[{\"id\":20,\"name\":\"Opening\"}]", json(AgendaQueries.getPersonSessions(context, 1, db)));
        assertNull(AgendaQueries.getPersonSessions(context, 2, db));
        assertEquals("[{\"id\":1,\"name\":\"Ann\",\"familyName\":\"Lee\"}]", json(AgendaQueries.getSessionPersons(context, 20, db)));
        assertNull(AgendaQueries.getSessionPersons(context, 21, db));
    }

    @Test
    public void sessionDetailKeepsASessionWithoutPlace() {
        // Session 20's place leads to map region 1, which supplies the coordinates and the image
        // path of image_data row 1.
        assertEquals("{\"name\":\"Opening\",\"abstractText\":\"abs\",\"description\":\"desc\",\"imageLocation\":\"maps/hall.png\","
                + "\"coordinates\":\"10,20\",\"startTime\":\"2019-07-01 09:00\",\"endTime\":\"2019-07-01 10:00\",\"place\":\"Hall A\"}",
                json(AgendaQueries.getSessionDetail(context, 20, db)));
        // Session 21 has a null place, yet it is still returned, just without the place, map and
        // text fields.
        assertEquals("{\"name\":\"Talks\",\"startTime\":\"2019-07-02 09:00\",\"endTime\":\"2019-07-02 12:00\"}",
                json(AgendaQueries.getSessionDetail(context, 21, db)));
        assertNull(AgendaQueries.getSessionDetail(context, 99, db));
    }

    /**
     * Contacts come through the cedescription that the conference row points to, then its
     * institution, then that institution's contactinfo row. The imageName comes from the
     * description's image_data reference.
     */
    @Test
    public void congressInfoHasTheContactsOfTheGivenConference() {
        // conference 100 is described by cedescription 10, whose institution has the contact
        assertEquals("{\"title\":\"Conference A\",\"imageName\":\"logos/a.png\",\"startDate\":\"2019-07-01 09:00\","
                + "\"endDate\":\"2019-07-03 18:00\",\"description\":\"About A\",\"contacts\":[{\"name\":\"Inst\","
                + "\"familyName\":\"Office\",\"email\":\"office@a.org\",\"phone\":\"\",\"link\":\"http://a.org\"}]}",
                json(AgendaQueries.getCongressInfo(context, 100, 1, db)));
        // conference 10 is described by cedescription 11, which has no contacts
        assertEquals("{\"title\":\"Conference B\"}", json(AgendaQueries.getCongressInfo(context, 10, 1, db)));
        // An unknown conference gives null, not an empty info object.
        assertNull(AgendaQueries.getCongressInfo(context, 99, 1, db));
    }
}
