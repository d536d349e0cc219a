package request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import network.ApiRequests;
import network.NetworkError;

/**
 * String request that hands its body to an ApiRequests.ResponseListener and its failure, as a
 * NetworkError, to an ApiRequests.ErrorListener.
 */
public class BaseRequest extends StringRequest {

    public BaseRequest(int method, String url, final ApiRequests.ResponseListener listener, final ApiRequests.ErrorListener errorListener) {
        super(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(new NetworkError(error));
            }
        });
    }
}
