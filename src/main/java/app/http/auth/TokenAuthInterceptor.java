/*
 * Adds an authorization header to outgoing requests: intercept takes the chain's current request,
 * passes it to the inherited signRequest, and forwards whatever comes back down the chain.
 * rewriteRequest is the override that builds the new copy, keeping the URL, method, body and tags
 * while adding the header.
 */
package app.http.auth;

import com.huawei.location.lite.common.http.sign.tss.b_2;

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

import signing.SignParams;

public class TokenAuthInterceptor extends SigningInterceptor {

    @Override
    public HttpRequest rewriteRequest(HttpRequest request, SignParams credential) throws IOException {
        String token = b_2.b().e(credential);
        // Copy the request with the authorization header added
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
        headersBuilder.add("authorization", token);
        // A null URL aborts with IllegalStateException before any new request is built.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        HeaderList headers = headersBuilder.build();
        byte[] emptyBytes = NetUtil.EMPTY_BYTES;
        Map immutableTags;
        // Empty tags map to the static ImmutableEmptyMap.INSTANCE; otherwise an unmodifiable
        // LinkedHashMap copy keeps insertion order and detaches the new request from the mutable
        // working map.
        if (tags.isEmpty()) {
            immutableTags = ImmutableEmptyMap.INSTANCE;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return new HttpRequest(url, method, headers, body, immutableTags);
    }

    @Override
    public HttpResponse intercept(RequestInterceptor.Chain chain) throws IOException {
        HttpRequest request = chain.request();
        return chain.proceed(signRequest(request));
    }
}
