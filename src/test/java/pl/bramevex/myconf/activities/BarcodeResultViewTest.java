/*
 * Opens BarcodeResultView with a stand id and checks how it fills its views from the iias2019
 * congress database and what result it returns. The screen loads in the background, and open waits
 * until progressView is gone before any assertion runs. The first test seeds a stand with a logo
 * file, two persons, a contact and one information entry. The second test uses an id with no stand
 * row.
 */
package pl.bramevex.myconf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.testing.Fixtures;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import pl.bramevex.iias2019.R;

@RunWith(RobolectricTestRunner.class)
public class BarcodeResultViewTest {

    final Context app = RuntimeEnvironment.getApplication();

    /** Opens the stand screen for the stand id and waits until the loader has handed the stand on. */
    static BarcodeResultView open(int standId) throws InterruptedException {
        // The stand id goes in under "stand_id", the same key that confirm returns it under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeResultView.class).putExtra("stand_id", standId);
        BarcodeResultView view = Robolectric.buildActivity(BarcodeResultView.class, intent).setup().get();
        Fixtures.await(() -> view.progressView.getVisibility() == View.GONE);
        return view;
    }

    @Test
    public void standFillsTheScreenAndConfirmReturnsItsId() throws Exception {
        // A real image is copied so that image 1's path resolves to a file. Image 2's path has no
        // file behind it, and the assertions expect the logo shown and the banner hidden.
        File logo = new File(app.getFilesDir(), "stands/logo.png");
        logo.getParentFile().mkdirs();
        Files.copy(Paths.get("src/main/res/drawable/unknown.png"), logo.toPath());
        // The handle is closed before the screen opens its own connection to the same database.
        Fixtures.database("iias2019",
                "insert into image_data values (1, 'stands/logo.png'), (2, 'stands/missing.png')",
                "insert into contactinfo values (1, 'Ann', 'Lee', 'ann@acme.org', null, 'Hall B, 3'), (2, 'Bob', 'Roe', '', '', ''), "
                        + "(3, 'Cy', 'Day', '', '', '')",
                "insert into person values (2, 2), (3, 3)",
                "insert into stand values (7, 'Acme', 'Robots', 1, 2, 1)",
                "insert into stand_person values (7, 2), (7, 3)",
                "insert into information values (1, 'Demo', 'At noon', '')",
                "insert into info values (1, 1)", "insert into stand_info values (7, 1)").close();
        BarcodeResultView view = open(7);
        assertEquals("Acme", view.nameText.getText().toString());
        assertEquals("Robots", view.descriptionText.getText().toString());
        // The information entry shows its title and content under a heading. The two stand persons
        // are joined with ", ".
        assertEquals("Additional info:\nDemo\nAt noon", view.infoText.getText().toString());
        assertEquals("Stand persons:\nBob Roe, Cy Day", view.personsText.getText().toString());
        // Contact 1 has a null phone, which leaves that line out; the email and last field follow
        // the name.
        assertEquals("Contact:\nAnn Lee\nann@acme.org\nHall B, 3", view.contactText.getText().toString());
        assertEquals(View.VISIBLE, view.logoImage.getVisibility());
        assertEquals(View.GONE, view.bannerImage.getVisibility());
        assertTrue(view.confirmButton.isEnabled());

        // Confirm sets RESULT_OK and hands back the stand id 7.
        view.confirmButton.performClick();
        ShadowActivity shadow = shadowOf(view);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(7, shadow.getResultIntent().getIntExtra("stand_id", -1));
    }

    @Test
    public void unknownStandDisablesConfirmAndCancelReturnsNothing() throws Exception {
        // Stand 99 has no row: the name shows the undefined-stand text and confirm is disabled,
        // while the result layout still shows.
        BarcodeResultView view = open(99);
        assertEquals(app.getString(R.string.qr_undefined_stand_number), view.nameText.getText().toString());
        assertFalse(view.confirmButton.isEnabled());
        assertEquals(View.VISIBLE, view.resultLayout.getVisibility());

        // Cancel sets RESULT_CANCELED without data and finishes.
        view.findViewById(R.id.cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(view).getResultCode());
        assertTrue(view.isFinishing());
    }
}
