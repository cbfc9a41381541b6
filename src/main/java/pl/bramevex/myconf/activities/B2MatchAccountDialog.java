package pl.bramevex.myconf.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import app.common.lib.congress.access.CongressAccessor;
import app.core.base.match.MatchCalendar;
import app.core.base.settings.store.PreferencesStore;

import java.util.List;
import java.util.regex.Pattern;

import pl.bramevex.iias2019.R;

/**
 * The match-making account of the congress given as the extra "congress_id" (else the actual
 * congress): entered or scanned, synchronised into a calendar (once the calendar permissions are
 * granted), or forgotten. With the extra "voting_mode" it tells that voting is now possible.
 */
public class B2MatchAccountDialog extends Activity {
    static final int CALENDAR_REQUEST = 1;
    static final String[] CALENDAR_PERMISSIONS = { Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR };
    Context context;
    int congressId;
    boolean votingMode;
    final Pattern accountPattern = Pattern.compile("[0-9]+");
    List<MatchCalendar> calendars;
    EditText accountInput;
    CheckBox syncCheckBox;
    Spinner calendarSpinner;
    Button saveButton;

    CongressAccessor getSession() {
        return new CongressAccessor(this);
    }

    /** The account input is emptied until the scanner answers. */
    void prepareScan() {
        accountInput.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_account);
        context = this;
        congressId = getIntent().getIntExtra("congress_id", getSession().getCongressId());
        votingMode = getIntent().getBooleanExtra("voting_mode", false);
        accountInput = (EditText) findViewById(R.id.account);
        syncCheckBox = (CheckBox) findViewById(R.id.sync);
        calendarSpinner = (Spinner) findViewById(R.id.calendar);
        saveButton = (Button) findViewById(R.id.save);

        accountInput.addTextChangedListener(new MatchAccountTextWatcher(this));
        syncCheckBox.setOnCheckedChangeListener(new MatchAccountCheckListener(this));
        saveButton.setOnClickListener(new MatchAccountSaveListener(this));
        findViewById(R.id.clear).setOnClickListener(new MatchAccountClearListener(this));
        findViewById(R.id.settings).setOnClickListener(new MatchAccountSettingsListener(this));
        findViewById(R.id.scan).setOnClickListener(new MatchAccountScanListener(this));

        SharedPreferences settings = PreferencesStore.getMatchPreferences(this, congressId);
        accountInput.setText(settings.getString("user_id", ""));
        syncCheckBox.setChecked(settings.getBoolean("sync", false));
        if (hasCalendarPermissions())
            setUpCalendars();
        else
            requestPermissions(CALENDAR_PERMISSIONS, CALENDAR_REQUEST);
    }

    private boolean hasCalendarPermissions() {
        for (String permission : CALENDAR_PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /** Loads the device's calendars into the spinner and selects the stored one. */
    private void setUpCalendars() {
        calendars = MatchCalendar.load(this);
        if (calendars != null)
            calendarSpinner.setAdapter(new ArrayAdapter<MatchCalendar>(this, android.R.layout.simple_spinner_item, calendars));
        String calendarId = PreferencesStore.getMatchPreferences(this, congressId).getString("user_cal_id", null);
        for (int i = 0; calendars != null && i < calendars.size(); i++) {
            if (calendars.get(i).getId().equals(calendarId))
                calendarSpinner.setSelection(i);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CALENDAR_REQUEST && hasCalendarPermissions())
            setUpCalendars();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null)
            accountInput.setText(data.getStringExtra("SCAN_RESULT"));
    }
}
