/*
 * Sends GET requests through the shared HttpClient from ApiHelper. Each reply is wrapped in an
 * EntryCallback or ListCallback, which parses the JSON body and calls the caller's
 * ResponseCallback. The URL is logged together with SignedParamsBuilder.lastSignedParams before
 * sending.
 */
package app.net.api;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.response.DataResponse;
import app.response.ListResponse;
import app.util.LogUtil;
import client.HttpClient;
import core.HttpCore.HttpMethod;
import request.RequestParams;

public class ApiRequester {

    protected HttpMethod postMethod = HttpMethod.POST;
    protected HttpMethod getMethod = HttpMethod.GET;

    /**
     * Appends the given path to a fixed server base. getEntry and getList do not call this, so the
     * url passed to them must already be complete.
     */
    protected String buildUrl(String str) {
        return "http://app-server.example/app.php/" + str;
    }

    @Deprecated
    public <T> void getEntry(String url, RequestParams params,
            ResponseCallback<DataResponse<T>> callback) {

        HttpClient httpUtils = ApiHelper.getHttpUtils();
        LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
        httpUtils.send(this.getMethod, url, params, new EntryCallback(this, callback));
    }

    @Deprecated
    public <T> void getList(String url, RequestParams params,
            ResponseCallback<ListResponse<T>> callback) {

        HttpClient httpUtils = ApiHelper.getHttpUtils();
        LogUtil.info("url", url + SignedParamsBuilder.lastSignedParams);
        httpUtils.send(this.getMethod, url, params, new ListCallback(this, callback));
    }
}
