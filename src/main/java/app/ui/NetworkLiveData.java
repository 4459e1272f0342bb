/*
 * LiveData that reports true or false for network availability. When it gains an active observer
 * it posts the current state read from the active network info and registers ConnectivityCallback,
 * which posts true on onAvailable and false on onLost. When it loses its last active observer it
 * unregisters the callback.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.lifecycle.LiveData;

public class NetworkLiveData extends LiveData<Boolean> {
    public final ConnectivityManager connectivityManager;
    public final ConnectivityManager.NetworkCallback networkCallback;

    public NetworkLiveData(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityCallback(this);
    }

    // Publishes the current state, then listens for connectivity changes.
    @Override
    public void onActive() {
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                // postValue hands the value to the main thread, so the same call also works from
                // ConnectivityCallback, whose methods may run off the main thread.
                postValue(true);
            } else {
                postValue(false);
            }
        }
        // Below API 24 there is no default-network callback, so a request for cellular or Wi-Fi
        // transports is registered instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
        }
    }

    @Override
    public void onInactive() {
        // LiveData calls onActive and onInactive in pairs, so each registration above is matched
        // by this unregister.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    public static class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        public final NetworkLiveData owner;

        public ConnectivityCallback(NetworkLiveData owner) {
            this.owner = owner;
        }

        @Override
        public void onAvailable(Network network) {
            if (network != null) {
                owner.postValue(true);
            }
        }

        @Override
        public void onLost(Network network) {
            // onLost posts false even if another matching network is still up.
            owner.postValue(false);
        }
    }
}
