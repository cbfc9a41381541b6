package app.core.base.remote;

import android.content.Context;

import app.core.base.util.network.ConnectionUtils;

import pl.bramevex.iias2019.R;

/**
 * Asks the congress server for the address of a congress's socials page.
 */
public class SocialsClient {

	/**
	 * @return the address, or null when the server can't answer
	 */
	public static String getSocialsUrl(Context context, int congressId) {
		String address = ConnectionUtils.fetch(context.getString(R.string.congress_server_url) + "socials/" + congressId);
		return address == null ? null : address.trim();
	}
}
