package app.http.auth;

import com.huawei.location.lite.common.http.sign.tss.CertifiedCredential;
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

import storage.PreferenceStore;

public class RetryAuthInterceptor extends SigningInterceptor {

    /**
     * This is per-instance state, reset at the start of each intercept call; the retries of each
     * request are counted per call, not in this field.
     */
    public int retryCount = 0;

    @Override
    public HttpRequest rewriteRequest(HttpRequest request, SignParams credential) throws IOException {
        String token = b_2.b().e(credential);
        // Copy the request with the authorization header replaced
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
        // Replaces any existing authorization header, so re-signing a request that was already
        // signed leaves exactly one token.
        headersBuilder.set("authorization", token);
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
        return new HttpRequest(url, method, headers, body, immutableTags);
    }

    public final HttpResponse proceedWithRetry(RequestInterceptor.Chain chain, HttpRequest request) throws IOException {
        return proceedWithRetry(chain, request, 0);
    }

    private HttpResponse proceedWithRetry(RequestInterceptor.Chain chain, HttpRequest request, int attempts) throws IOException {
        HttpResponse response = chain.proceed(request);

        // Retry up to 3 times on 401
        if (response != null && response.code == 401 && ++attempts <= 3) {

            if (attempts != 3) {
                return proceedWithRetry(chain, request, attempts); // Retry with the same credential
            }

            b_2 signer = b_2.b();
            // The credential is cleared and its saved copy removed while holding the signer's
            // lock, so a concurrent signing cannot read a half-cleared credential.
            synchronized (b_2.d) {
                CertifiedCredential credential = signer.a;
                if (credential != null) {
                    credential.clearValues();
                }
                new PreferenceStore("location_credential").remove("location_credential");
            }
            // After this resend attempts is already 3, so another 401 makes the next check fail
            // and that response is returned.
            return proceedWithRetry(chain, signRequest(request), attempts); // Retry with a freshly signed request
        }

        return response; // Not a 401, or the retries are used up
    }

    @Override
    public HttpResponse intercept(RequestInterceptor.Chain chain) throws IOException {
        // Reset here so each call made through the chain gets its own three retries.
        retryCount = 0; // Reset the number of retries
        return proceedWithRetry(chain, chain.request());
    }
}
