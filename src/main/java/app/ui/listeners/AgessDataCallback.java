package app.ui.listeners;

import android.util.Log;

import com.vellanex.video.cc3.Acivity.AgessActivity;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends every string in the response's "data" array to the static AgessActivity.peopleList, then
 * saves the list. Entries are never cleared, so a repeated response adds duplicates. A failed call
 * leaves the list unchanged.
 */
public final class AgessDataCallback implements Callback
{
    public final AgessActivity activity;

    public AgessDataCallback(AgessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A non-success answer has no body and, like a failed call, leaves the list unchanged.
        if (response.body() == null) {
            return;
        }
        try {
            // The Gson element is re-serialised so org.json can parse it. A non-string element
            // throws ClassCastException, which this catch does not handle.
            JSONArray originalJsonArray = new JSONArray(((JsonObject) response.body()).get("data").toString());
            for (int i = 0; i < originalJsonArray.length(); i++) {
                String url =(String) originalJsonArray.get(i);
                // The file name is computed but not used; the full URL is stored
                url.substring(url.lastIndexOf("/") + 1);
                AgessActivity.peopleList.add(url);
            }
            AgessActivity.saveArrayList(AgessActivity.peopleList);
            Log.e("TAG", "aaabonResponse: " + AgessActivity.peopleList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }
}
