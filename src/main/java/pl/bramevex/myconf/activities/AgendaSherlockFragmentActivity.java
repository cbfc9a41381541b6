package pl.bramevex.myconf.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.common.lib.congress.access.CongressAccessor;
import app.core.base.model.Congress;
import app.core.base.service.AgendaUpdater;
import app.core.base.service.RefreshNotifier;
import app.core.base.service.error.UpdateException;

import pl.bramevex.iias2019.R;

/**
 * The agenda of the actual congress. On opening it asks whether to update the agenda; its refresh
 * action updates it, and its menu opens the congress's other screens.
 */
public class AgendaSherlockFragmentActivity extends FragmentActivity {
    Congress agendaCongress;
    AgendaDownloadListener agendaListener;
    private final AgendaUpdater agendaUpdater = new AgendaUpdater();
    private AgendaRefreshListener refreshListener;

    // 10: no connection, 11: update now, 12 and 13: the question is closed and the agenda stays
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                Toast.makeText(AgendaSherlockFragmentActivity.this, R.string.no_connection, Toast.LENGTH_LONG).show();
            } else if (msg.what == 11) {
                update(true);
            }
        }
    };

    AgendaUpdater getAgendaUpdater() {
        return agendaUpdater;
    }

    private void update(boolean force) {
        try {
            agendaUpdater.update(this, agendaCongress, agendaListener, force ? null : new AgendaDialogClickListener(this), force);
        } catch (UpdateException e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agenda);
        agendaCongress = new CongressAccessor(this).getCongress();
        agendaListener = new AgendaDownloadListener(this);
        refreshListener = new AgendaRefreshListener(this);
        update(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RefreshNotifier.register(refreshListener);
    }

    @Override
    protected void onPause() {
        RefreshNotifier.unregister(refreshListener);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.agenda, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.refresh) {
            RefreshNotifier.fire(new RefreshNotifier.Event(true));
        } else if (id == R.id.congress) {
            startActivity(new Intent(this, CongressDescriptionListView.class));
        } else if (id == R.id.socials) {
            startActivity(new Intent(this, SocialsActivity.class));
        } else if (id == R.id.surveys) {
            startActivity(new Intent(this, SurveysActivity.class));
        } else if (id == R.id.b2match) {
            startActivity(new Intent(this, B2MatchAccountDialog.class));
        } else if (id == R.id.chat) {
            startActivity(new Intent(this, ChatAccountDialog.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
