/*
 * Writes the chat account to private preferences named chat, under the account key.
 */
package app.common.lib.chat;

import android.content.Context;

/**
 * Keeps the user's chat account.
 */
public class ChatAccountStore {

	public static void save(Context context, String account) {
		context.getSharedPreferences("chat", Context.MODE_PRIVATE).edit().putString("account", account).apply();
	}
}
