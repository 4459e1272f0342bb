/*
 * Holds the location settings states and the status reported alongside them.
 */
package app.location;

import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.support.api.client.Status;

public class LocationSettingsResult {
    public LocationSettingsStates settingsStates;
    public Status status;
}
