package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import pl.bramevex.iias2019.R;

/**
 * Asks for the user's chat account: send saves it, close leaves it.
 */
public class ChatAccountDialog extends Activity {
	EditText accountInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		((TextView) findViewById(R.id.message)).setText(R.string.chat_account_message);
		accountInput = (EditText) findViewById(R.id.input);
		accountInput.setVisibility(EditText.VISIBLE);
		Button send = (Button) findViewById(R.id.positive);
		send.setText(R.string.send);
		send.setOnClickListener(new ChatAccountSendListener(this));
		Button close = (Button) findViewById(R.id.negative);
		close.setText(R.string.close);
		close.setOnClickListener(new ChatAccountCloseListener(this));
	}
}
