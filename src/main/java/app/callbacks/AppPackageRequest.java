/*
 * Builds a Volley string request whose form parameters carry the splash activity's package name.
 * Response and error handling stay with the listeners passed to the constructor.
 */
package app.callbacks;

import java.util.HashMap;
import java.util.Map;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class AppPackageRequest extends StringRequest {


    public final HS_SplashActivity splashActivity;


    public AppPackageRequest(HS_SplashActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.splashActivity = activity;
    }


    /**
     * Volley reads these parameters when it builds a POST or PUT body. The only key sent is
     * app_package.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_package", splashActivity.getPackageName());
        return params;
    }
}
