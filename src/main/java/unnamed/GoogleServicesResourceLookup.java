/*
 * Looks up strings by name in the package that holds the Google Play services common resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public final class GoogleServicesResourceLookup {
    public final String packageName;
    public final Resources resources;

    public GoogleServicesResourceLookup(Context context) {
        Checks.notNull(context);
        Resources resources = context.getResources();
        this.resources = resources;
        // The package name is taken from a known resource of that library, so name lookups resolve
        // there.
        this.packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public final String getStringByName(String name) {
        Resources resources = this.resources;
        int identifier = resources.getIdentifier(name, "string", this.packageName);
        // getIdentifier returns 0 when no such string exists, and that case yields null.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }
}
