// Stand-in for the OAID library, which is not served here: there are no device identifier
// services to register with, so register does nothing.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public class DeviceIdentifier {

    public static void register(Application application) {
    }
}
