package app.core.base.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.base.util.network.ConnectionUtils;

import java.util.ArrayList;

import pl.bramevex.iias2019.R;
import pl.bramevex.myconf.gson.model.surveys.SurveyMetadataModel;

/**
 * Asks the congress server for the address of a congress's surveys page, and keeps on the device
 * which surveys of a congress were completed.
 */
public class SurveysClient {

	/**
	 * @return the address, or null when the server can't answer
	 */
	public static String getSurveysUrl(Context context, int congressId) {
		String address = ConnectionUtils.fetch(context.getString(R.string.congress_server_url) + "surveys/" + congressId);
		return address == null ? null : address.trim();
	}

	public static void markSurveyCompleted(Context context, int congressId, int surveyId) {
		ArrayList<SurveyMetadataModel> surveys = getCompletedSurveys(context, congressId);
		surveys.add(new SurveyMetadataModel(surveyId));
		preferences(context).edit().putString("completed_" + congressId, new Gson().toJson(surveys)).apply();
	}

	public static ArrayList<SurveyMetadataModel> getCompletedSurveys(Context context, int congressId) {
		String json = preferences(context).getString("completed_" + congressId, null);
		if (json == null)
			return new ArrayList<SurveyMetadataModel>();
		return new Gson().fromJson(json, new TypeToken<ArrayList<SurveyMetadataModel>>() {}.getType());
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("surveys", Context.MODE_PRIVATE);
	}
}
