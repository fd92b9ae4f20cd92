package app.igen.spectrum;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Part of the host (Robolectric, as src/test/resources/robolectric.properties configures it for
 * every run): the process start the system does and Robolectric doesn't. Each content provider the
 * manifest declares (Picasso's, which gives Picasso.get() its context) is created and attached
 * before the application's own onCreate goes on.
 */
@Implements(Application.class)
public class ProcessStart extends ShadowApplication {
    @RealObject
    private Application application;

    @Implementation
    protected void onCreate() throws Exception {
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
            provider.attachInfo(application, info);
            ShadowContentResolver.registerProviderInternal(info.authority, provider);
        }
    }
}
