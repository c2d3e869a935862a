/*
 * Sends form-encoded POST requests to the app's HTTPS API and parses each reply into a JSONObject
 * whose numeric "errno" field drives session handling. requestWithEntity and its two wrappers are
 * the public entry points and call executeRequestWithEntity. When a reply carries errno 11, they
 * log in again under loginLock and then repeat the original call once. The login registers a new
 * account with a random six-digit password when no credentials are stored, or when the server
 * answers the login with errno 1. One static cookie store is carried from each response into the
 * next request, so the login session cookie reaches later calls. The low-level executors return
 * null instead of throwing, and the public methods turn that null into ApiException or
 * EmptyResponseException.
 */
package com.obnolio.dayima.net.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {

    public static String baseUrl = "http://dayima.us";

    /**
     * Cookies carried between requests. It is null until the first request finishes, then replaced
     * after each response, so every later request starts with the cookies gathered so far.
     */
    private static CookieStore cookieStore = null;
    /**
     * Guards the requests made while cookieStore is still null, so those first calls run one at a
     * time instead of each starting without cookies.
     */
    private static Object cookieLock = new Object();
    /**
     * Serialises the re-login sequence in requestWithEntity, so threads that hit errno 11 together
     * log in or register one after another rather than at once.
     */
    private static Object loginLock = new Object();
    /**
     * Cleared when a re-login starts and set once the repeated request comes back without errno
     * 11.
     */
    static boolean loggedIn = false;

    public static String getHost() {
        // host:port of a stand-in server, e.g. set by the tests
        String host = System.getProperty("dayima.host");
        if (host != null && host.length() > 0) {
            return host;
        }
        return Base.isDebug ? "testdayima.obnolio.com" : "dayima.obnolio.com";
    }

    /**
     * Sends no form fields: the empty list leaves the entity null, so the POST carries no body.
     */
    public static JSONObject request(String path, String action)
            throws ApiException, EmptyResponseException, MissingCredentialsException {
        return requestWithParams(path, action,
                new ArrayList<BasicNameValuePair>());
    }

    /**
     * Encodes params as a UTF-8 form body. An empty list, or an encoding failure that is caught
     * and ignored, leaves the entity null and the request goes out without a body.
     */
    public static JSONObject requestWithParams(String path, String action,
                                               List<BasicNameValuePair> params)
            throws ApiException, EmptyResponseException, MissingCredentialsException {
        UrlEncodedFormEntity entity = null;
        if (params.size() > 0) {
            try {

                entity = new UrlEncodedFormEntity(params, "utf-8");
            } catch (UnsupportedEncodingException usee) {

            }
        }
        return requestWithEntity(path, action, entity);
    }

    /**
     * Runs one API call and returns its JSON reply, which can carry any errno except 11, so
     * callers must check the other values themselves. On errno 11 the same entity is sent a second
     * time after logging in, so it must be repeatable, as UrlEncodedFormEntity is. A missing or
     * non-numeric errno becomes a plain ApiException through the JSONException handler.
     */
    public static JSONObject requestWithEntity(String path, String action,
                                               HttpEntity entity)
            throws ApiException, EmptyResponseException, MissingCredentialsException {

        JSONObject result = null;

        try {

            // Execute request
            result = executeRequestWithEntity(path, action, entity);

            // Null means executeRequestWithEntity swallowed a failure (network, timeout or a
            // non-JSON body), so there is no errno to inspect.
            if (result == null) {
                throw new ApiException();
            }

            if (result.getLong("errno") == 11) {
                synchronized (loginLock) {
                    // Marked logged out before the attempt, so it stays false if any step below
                    // throws. The login goes through executeRequest rather than requestWithEntity,
                    // so an errno 11 in the login reply does not start another login round.
                    loggedIn = false;
                    // Execute login request
                    result = executeRequest("user", "login", buildLoginParams());

                    if (result == null) {

                        throw new ApiException();
                    }

                    if (result.getLong("errno") != 0) {
                        // only an account the server doesn't know (errno 1) is replaced by a new one
                        if (result.getLong("errno") != 1) {
                            throw new ApiException(result);
                        }
                        // Overwrites the stored user_id and user_password with a freshly
                        // registered account, which the second login below then uses.
                        registerAccount();

                        result = executeRequest("user", "login",
                                buildLoginParams());

                        if (result == null) {
                            throw new EmptyResponseException();
                        }

                        // After this login succeeds, the newly stored user_id is parsed as an int
                        // for the analytics dimension.
                        if (result.getLong("errno") == 0) {
                            // 设置统计id
                            Analytics.setCustomDimension(Integer.parseInt(Prefs
                                    .getString("user_id")));
                            // The original call is repeated once. A second errno 11 is thrown as
                            // an ApiException carrying that reply instead of looping.
                            result = executeRequestWithEntity(path, action, entity);
                            if (result == null) {
                                throw new EmptyResponseException();
                            }
                            if (result.getLong("errno") != 11) {

                                loggedIn = true;
                            } else {
                                throw new ApiException(result);
                            }
                        } else {
                            throw new ApiException(result);
                        }
                    } else {
                        // Login succeeded with the stored credentials, so the original call is
                        // retried once under the same errno 11 rule as above.
                        result = executeRequestWithEntity(path, action, entity);
                        if (result == null) {
                            throw new EmptyResponseException();
                        }
                        if (result.getLong("errno") != 11) {
                            loggedIn = true;
                        } else {
                            throw new ApiException(result);
                        }
                    }
                }

            }
        } catch (JSONException e) {

            // Thrown without a payload, so its printStackTrace has no reply to log.
            throw new ApiException();
        }
        return result;
    }

    /**
     * Reads the stored uid and password; if either is null or empty, it registers an account first
     * and reads again. Example: a fresh install with no user_id triggers registerAccount, which
     * stores a new uid and six-digit password that end up in the returned pair.
     * MissingCredentialsException comes from registerAccount when registration fails, or from here
     * if the values are still empty.
     */
    private static List<BasicNameValuePair> buildLoginParams()
            throws MissingCredentialsException {

        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

        String uid = Prefs.getString("user_id");
        String password = Prefs.getString("user_password");
        if (uid == null || password == null || uid.length() <= 0
                || password.length() <= 0) {

            registerAccount();

            uid = Prefs.getString("user_id");
            password = Prefs.getString("user_password");
        }

        if (uid != null && uid.length() > 0 && password != null
                && password.length() > 0) {
            params.add(new BasicNameValuePair("uid", uid));
            params.add(new BasicNameValuePair("password", password));
        } else {

            throw new MissingCredentialsException();
        }

        return params;
    }

    /**
     * Same encoding as requestWithParams but without the errno 11 handling; requestWithEntity uses
     * it for the login calls.
     */
    private static JSONObject executeRequest(String path, String action,
                                             List<BasicNameValuePair> params) {
        UrlEncodedFormEntity entity = null;
        if (params.size() > 0) {
            try {
                entity = new UrlEncodedFormEntity(params, "utf-8");
            } catch (UnsupportedEncodingException usee) {

            }
        }
        return executeRequestWithEntity(path, action, entity);
    }

    /**
     * Builds the full URL with device and build details, posts the entity through a fresh
     * DefaultHttpClient, then decodes a gzip or plain body into a JSONObject. Every Exception and
     * OutOfMemoryError is printed and yields null, so the caller sees any failure only as a null
     * result.
     */
    private static JSONObject executeRequestWithEntity(String path,
                                                       String action, HttpEntity entity) {
        JSONObject result = null;
        HttpResponse response = null;
        HttpEntity entityTmp = null;
        DefaultHttpClient client = null;
        BufferedReader reader = null;
        try {
            // The package lookup supplies versionCode for the ver parameter; a failed lookup lands
            // in the catch below and returns null.
            PackageManager manager = Base.currentContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(DayimaApplication.getInstance()
                    .getPackageName(), 0);
            String url = AppUtils.concatAll("https://" + getHost() + "/api/",
                    path, "/", action, "/?device=", Base.computeDeviceId(),
                    "&ver=", info.versionCode, "&platform=android",
                    "&channel=", AppUtils.getStringById(R.string.the_market_name));
            // Build details are added in a separate try, so a failure while encoding them only
            // drops model, sdkver and releasever from the URL instead of failing the request.
            try {
                url = AppUtils
                        .concatAll(
                                url,
                                AppUtils.concatAll(
                                        "&model=",
                                        URLEncoder.encode(android.os.Build.MODEL),
                                        "&sdkver=",
                                        URLEncoder
                                                .encode(android.os.Build.VERSION.SDK),
                                        "&releasever=",
                                        URLEncoder
                                                .encode(android.os.Build.VERSION.RELEASE)));
            } catch (Exception e) {

                e.printStackTrace();
            }
            // Connecting and waiting for data each time out after 60 000 ms.
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams,
                    60 * 1000);
            HttpConnectionParams.setSoTimeout(httpParams, 60 * 1000);
            client = new DefaultHttpClient(httpParams);
            // In debug builds the body is read through entity.getContent() for logging before it
            // is sent, which works for repeatable entities such as UrlEncodedFormEntity.
            if (Base.isDebug) {
                if (entity == null) {
                    AppUtils.logDebug(url);
                } else {
                    AppUtils.logDebug(AppUtils.concatAll(url, "&",
                            AppUtils
                                    .readStreamToString(entity.getContent())));
                }
            }
            boolean goThroughProxy = false;
            ConnectivityManager connManager = (ConnectivityManager) Base.currentContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A proxy is applied only when the active network's type name is not "WIFI" and the
            // platform reports a non-empty default proxy host. goThroughProxy then changes how
            // cookies are saved after the response.
            if (connManager != null) {
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                if (null != networkInfo
                        && !networkInfo.getTypeName().equals("WIFI")) {
                    String hostName = android.net.Proxy.getDefaultHost();
                    // 代理不为空的情况下
                    if (hostName != null && hostName.length() > 0) {
                        int port = android.net.Proxy.getPort(Base.currentContext());
                        HttpHost proxy = new HttpHost(hostName, port);
                        client.getParams().setParameter(
                                ConnRoutePNames.DEFAULT_PROXY, proxy);
                        goThroughProxy = true;
                    }
                }
            }
            // 设置POST头
            HttpPost httpPost = new HttpPost(url);
            // Asks for a gzip body; the Content-Encoding check below decides whether to unzip it.
            httpPost.addHeader("Accept-Encoding", "gzip");
            if (entity != null) {
                httpPost.setEntity(entity);
                AppUtils.logDebug(httpPost.getEntity().toString());
            }
            // COOKIE
            if (cookieStore == null) {
                // Reached only while no shared store exists, so such requests run one at a time.
                // The null check is repeated inside the lock because another thread may have
                // stored cookies while this one waited. Once a store exists, the else branch
                // attaches it and runs without the lock.
                synchronized (cookieLock) {
                    if (cookieStore != null) {
                        client.setCookieStore(cookieStore);
                    }
                    response = client.execute(httpPost);
                }
            } else {
                client.setCookieStore(cookieStore);
                response = client.execute(httpPost);
            }

            if (Base.isDebug) {
                AppUtils.logDebug("isProxy", goThroughProxy);
            }
            // Behind a proxy, the response's cookies are merged through
            // AppUtils.addCookiesFromResponse. Otherwise the client's own store becomes the shared
            // one; it is the same shared store whenever one was attached above.
            if (goThroughProxy) {
                cookieStore = AppUtils.addCookiesFromResponse(response,
                        client.getCookieStore());
            } else {
                cookieStore = client.getCookieStore();
            }
            entityTmp = response.getEntity();
            Header header = entityTmp.getContentEncoding();
            // The header value is compared in lower case, so both "GZIP" and "gzip" select the
            // GZIPInputStream path.
            if (header != null
                    && header.getValue() != null
                    && header.getValue().toLowerCase(Locale.getDefault())
                    .contains("gzip")) {
                reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(
                        entityTmp.getContent())));
            } else {
                reader = new BufferedReader(new InputStreamReader(entityTmp.getContent()));
            }
            // Reads 8 K character chunks until read returns -1 and appends each to the string.
            // InputStreamReader decodes with the platform default charset.
            char[] buffer = new char[8 * 1024];
            int readsize = 0;
            String readstring = "";
            while ((readsize = reader.read(buffer)) > 0) {
                String tmpstring = new String(buffer, 0, readsize);
                readstring = new StringBuilder(String.valueOf(readstring))
                        .append(tmpstring).toString();
            }
            reader.close();
            // A body that is not a JSON object throws JSONException here, which the catch below
            // turns into a null result.
            result = new JSONObject(readstring);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError er) {
            er.printStackTrace();
        } finally {
            // Closing again here covers the paths that fail before the close above; errors from
            // close are ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
            // Each call builds its own client, so shutting down its connection manager frees that
            // call's connection.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return result;
    }

    /**
     * Registers a new account with a password of six digits, each drawn from SecureRandom, for
     * example "407193", one of 1 000 000 choices. On errno 0 the returned uid and the password are
     * stored, the password also as user_password_init, and the nickname is reset to empty. Any
     * other outcome ends in MissingCredentialsException.
     */
    private static void registerAccount() throws MissingCredentialsException {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

        String range = "0123456789";
        int length = range.length();
        Random rand = new SecureRandom();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            password.append(range.charAt(rand.nextInt(length)));
        }
        params.add(new BasicNameValuePair("password", password.toString()));

        try {
            // requestWithParams passes this reply through the errno 11 handling, which may itself
            // call buildLoginParams and registerAccount.
            JSONObject response = requestWithParams("user", "reg", params);

            try {
                if (response.getInt("errno") == 0) {
                    JSONObject data = response.getJSONObject("data");
                    if (data != null) {
                        // A reply with errno 0 but no data or uid throws JSONException. That
                        // becomes the ApiException below, and then, through the outer handler,
                        // MissingCredentialsException.
                        String uid = data.getString("uid");

                        Prefs.put("user_id", uid);
                        Prefs.put("user_password", password.toString());
                        Prefs.put("user_password_init", password.toString());
                        Prefs.put("user_nick", "");
                    }
                } else {
                    throw new MissingCredentialsException();
                }
            } catch (JSONException ex) {
                throw new ApiException();
            }
        } catch (EmptyResponseException ere) {
            throw new MissingCredentialsException();
        } catch (ApiException ae) {
            throw new MissingCredentialsException();
        }
    }
}
