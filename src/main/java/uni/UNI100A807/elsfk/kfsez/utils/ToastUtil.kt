/*
 * Holds a private ToasterStyle implementation that carries a storage Status.
 */
package uni.UNI100A807.elsfk.kfsez.utils

import com.velmetra.libs.storage.Status
import com.velmetra.libs.toaster.ToasterStyle

class ToastUtil {
    private class CustomToasterStyle(@JvmField val status: Status) : ToasterStyle {

    }
}
