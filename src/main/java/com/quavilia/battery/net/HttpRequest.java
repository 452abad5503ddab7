/*
 * Performs one blocking HTTP call per method call to the URL given at construction: a GET that
 * returns text, or a POST that returns bytes. Each call builds a fresh client through
 * createHttpClient and shuts down its connection manager afterwards, so no connection is reused
 * between calls. Both methods return null on any exception or on a status other than 200, printing
 * the stack trace instead of throwing.
 */
package com.quavilia.battery.net;

import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpRequest {

    private byte[] body = null;
    private Context context = null;
    private String url;

    public HttpRequest(Context context, String url, byte[] body) {
        this.context = context;
        this.url = url;
        this.body = body;
    }

    /**
     * Builds a client that uses HTTP/1.1 and UTF-8 content, sends no Expect: 100-continue, pools
     * at most two connections and sets 45-second limits on pool wait, connect and socket read; the
     * context argument is not used.
     */
    public synchronized static HttpClient createHttpClient(
            Context applicationContext) {
        final HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpProtocolParams.setUseExpectContinue(params, false);
        ConnManagerParams.setTimeout(params, 45000);
        ConnManagerParams.setMaxTotalConnections(params, 2);
        HttpConnectionParams.setConnectionTimeout(params, 45000);
        HttpConnectionParams.setSoTimeout(params, 45000);
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory
                .getSocketFactory(), 443));
        ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(
                params, schemeRegistry);
        return new DefaultHttpClient(connectionManager, params);
    }

    /**
     * Sends body as the request entity, or no entity when body is null, and returns the raw
     * response bytes only for status 200.
     */
    public byte[] postBytes() {
        HttpPost request = new HttpPost(url);
        byte[] iBuf = null;
        if (body != null) {
            request.setEntity(new ByteArrayEntity(body));
        }
        HttpClient client = null;
        try {
            client = createHttpClient(context);
            HttpResponse response = client.execute(request);
            int status_code = response.getStatusLine().getStatusCode();

            if (status_code == HttpStatus.SC_OK) {
                HttpEntity pEntity = response.getEntity();
                iBuf = EntityUtils.toByteArray(pEntity);
                // Releases the entity's stream once it has been read fully into the byte array.
                pEntity.consumeContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Aborting releases the request's connection before the manager is shut down in
            // finally.
            request.abort();
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return iBuf;
    }
    /**
     * Sends a GET and decodes a 200 response as text; a 200 response with no entity also yields
     * null.
     */
    public String getText() {
        HttpGet request = new HttpGet(url);
        String result = null;
        HttpClient client = null;
        try {
            client = createHttpClient(context);
            HttpResponse response = client.execute(request);
            int status_code = response.getStatusLine().getStatusCode();
            if (status_code == HttpStatus.SC_OK) {
                HttpEntity pEntity = response.getEntity();
                if (pEntity != null) {
                    // UTF-8 is only the default charset, used when the response does not declare
                    // one.
                    result = EntityUtils
                            .toString(new BufferedHttpEntity(pEntity), "UTF-8");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            request.abort();
        } finally {
            // This runs after success and failure alike, closing the connections opened by this
            // call.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return result;
    }

}
