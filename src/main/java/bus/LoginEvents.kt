package bus

import androidx.lifecycle.MutableLiveData
import device.DeviceLoginInfo

/**
 * The account's login events.
 */
interface LoginEvents {
    /** This account logged in on another device. */
    fun otherLogin(): MutableLiveData<DeviceLoginInfo>
}
