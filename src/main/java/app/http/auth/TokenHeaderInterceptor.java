/*
 * Attaches the current session token to each request when one exists: intercept asks the
 * TokenManager instance for an access token and, if it gets one, forwards a copy of the request
 * carrying "token" and "expireTime" headers; with no token the original request goes down the
 * chain untouched. The copy keeps the URL, method, body and tags.
 */
package app.http.auth;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import collections.ImmutableEmptyMap;
import collections.MapConversions;

import net.HeaderList;
import net.HttpBody;
import net.HttpRequest;
import net.HttpResponse;
import net.RequestInterceptor;
import net.RequestUrl;

import netutil.NetUtil;

import session.AccessToken;
import session.TokenManager;

public class TokenHeaderInterceptor implements RequestInterceptor {

    @Override
    public HttpResponse intercept(RequestInterceptor.Chain chain) throws IOException {
        HttpRequest request = chain.request();
        AccessToken accessToken = TokenManager.getInstance().getAccessToken();
        if (accessToken != null) {
            // Copy the request with the token headers set
            new LinkedHashMap<>();
            RequestUrl url = request.url;
            String method = request.method;
            HttpBody body = request.body;
            Map tags;
            if (request.tags.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = MapConversions.toMutableMap(request.tags);
            }
            HeaderList.Builder headersBuilder = request.headers.newBuilder();
            // String.valueOf turns the expiry into header text, so an expiry of 3600 is sent as
            // the header value "3600".
            String expireTime = String.valueOf(accessToken.getExpireTime());
            headersBuilder.set("expireTime", expireTime);
            String token = accessToken.getToken();
            headersBuilder.set("token", token);
            // A null URL throws IllegalStateException, so no request is forwarded.
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            }
            HeaderList headers = headersBuilder.build();
            byte[] emptyBytes = NetUtil.EMPTY_BYTES;
            Map immutableTags;
            if (tags.isEmpty()) {
                immutableTags = ImmutableEmptyMap.INSTANCE;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            // Only this branch replaces request; the proceed call below sends whichever version is
            // current.
            request = new HttpRequest(url, method, headers, body, immutableTags);
        }

        return chain.proceed(request);
    }
}
