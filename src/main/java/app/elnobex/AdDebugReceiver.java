package app.elnobex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.adsconfig.AdsInitializer;
import app.debugstate.DebugSettings;

/** BroadcastReceiver that marks the ad debug logging enablement as out of date. */
public final class AdDebugReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // Both flags are cleared under the shared lock, so anyone holding it sees them reset together.
    synchronized (DebugSettings.lock) {
      // Clear the cached logging enablement flags.
      DebugSettings.debugEnabled = false;
      DebugSettings.logEnabled = false;
      DebugLogger.debug("Ad debug logging enablement is out of date.");
    }

    // Runs only after the lock is released.
    AdsInitializer.update(context);
  }
}
