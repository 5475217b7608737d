/*
 * Replaces Retrofit's static findPlatform with one that ignores the VM name and answers every call
 * with a new Platform.Android.
 */
package retrofit2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow for tests: Retrofit picks its platform from java.vm.name ("Dalvik" on a device), so
 * under Robolectric it would call back on OkHttp's threads; on a device it calls back on the main thread,
 * where the services chain their next request (loopj needs a looper). This gives Retrofit its Android
 * platform, as on a device.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitAndroidPlatform {

    /**
     * The class sits in package retrofit2, so Platform and Platform.Android are named here without
     * imports.
     */
    @Implementation
    protected static Platform findPlatform() {
        return new Platform.Android();
    }
}
