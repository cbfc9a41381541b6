/*
 * Checks SponsorRepository's read queries against a small database that setUp builds with
 * Fixtures.database. Congress 1 has two conferences, one exhibition, two institutions and two
 * sponsor types, and congress 2 has none of these. Each test reads through the repository and
 * compares the Gson form of the result with an exact JSON string. Because the comparison is on
 * strings, field order, element order and the absence of null fields (which Gson skips) are all
 * part of what is checked. Ids 3, 7 and 9 match no row and cover the null and false branches.
 */
package app.sponsor;

import static app.testing.Fixtures.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.testing.Fixtures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SponsorRepositoryTest {

    /**
     * Both fields are set fresh by setUp before every test.
     */
    Context context;
    SQLiteDatabase db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Conferences 100 and 101 and exhibition 200 point at descriptions 10, 11 and 12. Only
        // institution 6 has an image and a contact (both id 1), which is why only its results
        // carry imageLocation and contactInfo. Description 11 gets no sponsor row, and description
        // 12 gets only institution 6.
        db = Fixtures.database("sponsors",
                "insert into congress (id) values (1), (2)",
                "insert into image_data values (1, 'logos/acme.png')",
                "insert into contactinfo values (1, 'Ann', 'Lee', 'ann@acme.org', '123', 'http://acme.org')",
                "insert into cedescription (id, name) values (10, 'Conf A'), (11, 'Conf B'), (12, 'Expo')",
                "insert into conference values (100, 1, 10), (101, 1, 11)",
                "insert into exhibition values (200, 1, 12)",
                "insert into institution values (5, 'zeta', 'Zeta Ltd', 'Makes Z', 'http://z.org', null, null), "
                        + "(6, 'Acme', 'Acme Inc', 'Makes A', 'http://acme.org', 1, 1)",
                "insert into sponsortype values (1, 'Gold'), (2, 'Silver')",
                // same sort order: by name ignoring case
                "insert into sponsor values (5, 1, 10, 1), (6, 2, 10, 1), (6, 2, 12, 1)",
                "insert into information values (1, 'Booth', 'Hall B', 'http://acme.org/booth')",
                "insert into info values (7, 1)",
                "insert into institution_info values (6, 7)");
    }

    @Test
    public void conferencesAndExhibitionsWithTheirSponsors() {
        // conference 101 has no sponsors and is left out
        assertEquals("[{\"id\":100,\"name\":\"Conf A\",\"sponsors\":[{\"id\":6,\"description\":\"Silver\"},"
                + "{\"id\":5,\"description\":\"Gold\"}]}]", json(SponsorRepository.getConferences(context, 1, db)));
        // Exhibition 200 (description 12) has the single sponsor row of institution 6 with type 2.
        assertEquals("[{\"id\":200,\"name\":\"Expo\",\"sponsors\":[{\"id\":6,\"description\":\"Silver\"}]}]",
                json(SponsorRepository.getExhibitions(context, 1, db)));
        // Congress 2 exists but owns no conference or exhibition, so both calls give null, not an
        // empty list.
        assertNull(SponsorRepository.getConferences(context, 2, db));
        assertNull(SponsorRepository.getExhibitions(context, 2, db));
        // The map keys are institution ids written as strings. Institution 5 has no image row, so
        // its entry holds only a name.
        assertEquals("{\"6\":{\"name\":\"Acme\",\"imageLocation\":\"logos/acme.png\"},\"5\":{\"name\":\"zeta\"}}",
                json(SponsorRepository.getSponsoringInstitutions(context, db)));
        assertTrue(SponsorRepository.hasSponsors(context, 1, db));
        // Congress 3 has no row at all, while congress 2 exists without sponsors; both give false.
        assertFalse(SponsorRepository.hasSponsors(context, 3, db));
        assertFalse(SponsorRepository.hasSponsors(context, 2, db));
        // The argument is an institution id: institution 5's sponsor row points at type 1.
        assertEquals("{\"id\":1,\"description\":\"Gold\"}", json(SponsorRepository.getSponsorType(5, context, db)));
        // No sponsor row has institution 7, so no type is found.
        assertNull(SponsorRepository.getSponsorType(7, context, db));
    }

    @Test
    public void institutionWithInformationAndContact() {
        // Institution 6 gets its information list through institution_info 6→7, info 7→1 and
        // information 1. Its contact comes from contactinfo 1.
        assertEquals("{\"imageLocation\":\"logos/acme.png\",\"longName\":\"Acme Inc\",\"description\":\"Makes A\","
                + "\"link\":\"http://acme.org\",\"information\":[{\"title\":\"Booth\",\"content\":\"Hall B\","
                + "\"details\":\"http://acme.org/booth\"}],\"contactInfo\":{\"name\":\"Ann\",\"familyName\":\"Lee\","
                + "\"email\":\"ann@acme.org\",\"phone\":\"123\",\"link\":\"http://acme.org\"}}",
                json(SponsorRepository.getInstitution(6, context, db)));
        // no information and no contact
        assertEquals("{\"longName\":\"Zeta Ltd\",\"description\":\"Makes Z\",\"link\":\"http://z.org\"}",
                json(SponsorRepository.getInstitution(5, context, db)));
        // Institution 9 does not exist, so the whole result is null.
        assertNull(SponsorRepository.getInstitution(9, context, db));
    }
}
