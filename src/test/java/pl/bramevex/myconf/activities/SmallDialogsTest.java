/*
 * Exercises four small dialog activities: the chat account, the stats question, the stats info and
 * the update question. It checks what each button stores in SharedPreferences or returns as the
 * activity result, and that the dialog finishes. open sets the target class on the given intent,
 * so callers pass only extras.
 */
package pl.bramevex.myconf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.bramevex.iias2019.R;

@RunWith(RobolectricTestRunner.class)
public class SmallDialogsTest {

    final Context app = RuntimeEnvironment.getApplication();

    /**
     * setClass changes the passed intent and returns it, so the extras stay on the launch intent.
     */
    static <T extends Activity> T open(Class<T> dialog, Intent extras) {
        return Robolectric.buildActivity(dialog, extras.setClass(RuntimeEnvironment.getApplication(), dialog)).setup().get();
    }

    @Test
    public void chatAccountSendSavesTheTrimmedAccountAndCloseSavesNothing() {
        // These are the "chat" preferences that the dialog writes to.
        SharedPreferences chat = app.getSharedPreferences("chat", Context.MODE_PRIVATE);
        ChatAccountDialog dialog = open(ChatAccountDialog.class, new Intent());
        dialog.accountInput.setText("  ann@chat  ");
        // Negative closes without storing anything; positive stores the input trimmed of spaces.
        dialog.findViewById(R.id.negative).performClick();
        assertNull(chat.getString("account", null));
        assertTrue(dialog.isFinishing());

        dialog = open(ChatAccountDialog.class, new Intent());
        dialog.accountInput.setText("  ann@chat  ");
        dialog.findViewById(R.id.positive).performClick();
        assertEquals("ann@chat", chat.getString("account", null));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void statsQuestionStoresTheAnswerForItsCongressAndInfoCloses() {
        SharedPreferences stats = app.getSharedPreferences("stats", Context.MODE_PRIVATE);
        // The answer is stored under "enabled_" plus the congress id, here "enabled_4".
        StatsQuestionDialog question = open(StatsQuestionDialog.class, new Intent().putExtra("congress_id", 4));
        question.findViewById(R.id.positive).performClick();
        assertTrue(stats.getBoolean("enabled_4", false));
        assertTrue(question.isFinishing());
        // This check reads with a default of true, so it passes only if false was stored.
        open(StatsQuestionDialog.class, new Intent().putExtra("congress_id", 4)).findViewById(R.id.negative).performClick();
        assertFalse(stats.getBoolean("enabled_4", true));

        // The info dialog's positive button only closes it.
        StatsInfoDialog info = open(StatsInfoDialog.class, new Intent());
        info.findViewById(R.id.positive).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void updateQuestionReturnsTheCongressOnConfirm() {
        // The index and date extras come back unchanged in the result intent on confirm.
        UpdateQuestionDialog dialog = open(UpdateQuestionDialog.class,
                new Intent().putExtra("congress_index", 2).putExtra("congress_date", "2019-06-24"));
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals(2, shadowOf(dialog).getResultIntent().getIntExtra("congress_index", -1));
        assertEquals("2019-06-24", shadowOf(dialog).getResultIntent().getStringExtra("congress_date"));

        // Without extras, confirm still gives RESULT_OK but no result intent.
        dialog = open(UpdateQuestionDialog.class, new Intent());
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertNull(shadowOf(dialog).getResultIntent());

        dialog = open(UpdateQuestionDialog.class, new Intent().putExtra("congress_index", 2));
        // Negative gives RESULT_CANCELED and finishes.
        dialog.findViewById(R.id.negative).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }
}
