package network;

import com.android.volley.VolleyError;

/**
 * A failed request, wrapping the error that Volley reported.
 */
public class NetworkError extends VolleyError {

    public NetworkError(VolleyError cause) {
        super(cause);
    }
}
