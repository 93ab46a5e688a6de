/*
 * Builds small JSON records holding a tag, phone, data and a fixed version string, writes each to
 * the Android debug log and forwards it to a remote logging client. The two backend methods do
 * nothing unless App reports driver debug enabled; send and backendError always log.
 */
package br.com.brirovio.model.service;

import android.util.Log;

import br.com.brirovio.App;
import br.com.brirovio.util.loggly.SecureLogglyClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ULog {

    private static final String LOGGLY_TOKEN = "YOUR_LOGGLY_TOKEN";

    public static void backend(String phone, String data) {
        if (!App.isDriverDebugEnabled()) return;
        JSONObject jsonObject = new JSONObject();
        try {
            // On Android, org.json's put removes the key when the value is null, so a null phone
            // or data gives a record without that field; if put ever threw, the partly built
            // object would still be logged.
            jsonObject.put("tag", "debug");
            jsonObject.put("phone", phone);
            jsonObject.put("data", data);
            jsonObject.put("version", "1.15.63 303");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log(jsonObject.toString());
    }

    public static void backend(String phone, String route, String data) {
        if (!App.isDriverDebugEnabled()) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tag", "debug");
            jsonObject.put("phone", phone);
            jsonObject.put("route", route);
            jsonObject.put("data", data);
            jsonObject.put("version", "1.15.63 303");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log(jsonObject.toString());
    }

    /**
     * Shorthand that tags the record as info.
     */
    public static void send(String phone, String data) {
        send("info", phone, data);
    }

    public static void send(String type, String phone, String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tag", type);
            jsonObject.put("phone", phone);
            jsonObject.put("data", data);
            jsonObject.put("version", "1.15.63 303");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log(jsonObject.toString());
    }

    public static void backendError(String phone, String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tag", "error");
            jsonObject.put("phone", phone);
            jsonObject.put("data", data);
            jsonObject.put("version", "1.15.63 303");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log(jsonObject.toString());
    }

    public static void log(String log) {
        Log.d("Ulog", log);
        // A new client is built for each record and both callbacks are empty, so a failed upload
        // is dropped without retry or any report to the caller.
        SecureLogglyClient client = new SecureLogglyClient(LOGGLY_TOKEN);
        client.log(log, new SecureLogglyClient.Callback() {
            @Override
            public void success() {}

            @Override
            public void failure(String message) {}
        });
    }

}
