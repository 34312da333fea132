package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Network callback that updates the tracker's state when the network
 * capabilities change or the connection is lost.
 */
internal class NetworkStateCallback(
    private val listener: NetworkStateTracker24
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        Logger.get().debug(TAG, "Network capabilities changed: $networkCapabilities")
        // The flags are passed in constructor order. The third is inverted, so it is true only
        // when capability 11 is absent.
        val newTracker = NetworkState(
            networkCapabilities.hasCapability(12),
            networkCapabilities.hasCapability(16),
            !networkCapabilities.hasCapability(11),
            networkCapabilities.hasCapability(18)
        )
        listener.state = newTracker
    }

    /**
     * `onLost` carries no capabilities, so the state is rebuilt from the currently active network.
     */
    override fun onLost(network: Network) {
        Logger.get().debug(TAG, "Network connection lost")
        // Re-read the state of the active network
        listener.state = listener.connectivityManager.activeNetworkState
    }
}
