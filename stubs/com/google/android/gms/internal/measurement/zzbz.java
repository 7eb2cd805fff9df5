// Stand-in for the install-referrer service interface (merged library internal).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzbz {
    Bundle zza(Bundle request);
}
