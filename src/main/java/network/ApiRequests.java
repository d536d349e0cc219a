package network;

/**
 * Listeners that the app's requests hand their result to.
 */
public interface ApiRequests {

    interface ResponseListener {
        void onResponse(Object response);
    }

    interface ErrorListener {
        void onErrorResponse(NetworkError error);
    }
}
