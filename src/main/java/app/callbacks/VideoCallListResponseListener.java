/*
 * Rebuilds the static HS_StartActivity2.videoList from a JSON reply, adding one VideoUser per
 * entry in data.videocall and shuffling the result. The constructor stores nothing, since the list
 * is shared through the class.
 */
package app.callbacks;

import java.util.Collections;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_StartActivity2;

import model.VideoUser;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class VideoCallListResponseListener implements Response.Listener<String> {

    public VideoCallListResponseListener(HS_StartActivity2 activity) {
    }

    @Override
    public void onResponse(String response) {

        // Clearing comes before parsing, so a false status or malformed JSON leaves the list empty
        // rather than holding the previous load.
        HS_StartActivity2.videoList.clear();

        try {

            JSONObject jsonObject = new JSONObject(response);

            Boolean status = jsonObject.getBoolean("status");

            if (status) {

                JSONObject data = jsonObject.getJSONObject("data");

                JSONArray jsonArray = data.getJSONArray("videocall");

                // An entry missing id or name throws and stops the loop. Entries added before it
                // stay in the list, and the shuffle is skipped.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    VideoUser videoUser = new VideoUser(jsonObject1.getString("id"),
                            jsonObject1.getString("name"));
                    HS_StartActivity2.videoList.add(videoUser);

                }

                // Randomizes the order on each load. For example, entries A, B, C may come out as
                // C, A, B.
                Collections.shuffle(HS_StartActivity2.videoList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
