/*
 * As the Application, it initializes MMKV in onCreate, which runs before any of the process's
 * activities.
 */
package uni.UNI100A807.elsfk.kfsez

import android.app.Application
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // PreferenceDelegate reads MMKV.defaultMMKV(), which needs this first.
        MMKV.initialize(this)
    }
}
