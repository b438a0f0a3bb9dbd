/*
 * Requests navigation info for a position and user through BaseAction. The caller's callback is
 * passed straight through, so it receives the gateway's Result string unparsed, or an error
 * message.
 */
package com.quavitia.frame.dept.myj;

import android.content.Context;

import com.quavitia.frame.dept.network.VolleyHttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class NavAction {
    public static final String NAV_INFO = "MyjPortal.Service.GetNavInfoApi";
    private static volatile NavAction INSTANCE = null;

    public static NavAction getInstance() {
        if(INSTANCE == null) {
            synchronized (NavAction.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NavAction();
                }
            }
        }
        return  INSTANCE;
    }

    /**
     * search is always empty, type "0" and version "1"; only posiName and userId vary. With
     * org.json, putting a null value removes the key, so a null argument is simply left out of the
     * body.
     */
    public void getNavInfo(Context context, final VolleyHttpCallback handler, String posiName, String userId) {
        JSONObject paramsJSON = new JSONObject();

        try {
            paramsJSON.put("search", "");
            paramsJSON.put("type", "0");
            paramsJSON.put("posiName", posiName);
            paramsJSON.put("userId", userId);
            paramsJSON.put("version","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BaseAction.getInstance().postAction(context,NAV_INFO, paramsJSON.toString(), handler);
    }
}
