package location.vdr;

import vdrdata.VdrData;

/**
 * vdr data callback
 */
public interface VdrDataListener {
    /**
     * vdr data callback
     * @param dr vdr data
     */
    void onVdrDataReceived(VdrData dr);
}
