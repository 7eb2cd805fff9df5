/*
 * Declares a binder-style contract, extending IInterface, for checking ad responses and requests
 * and receiving wrapped signal objects.
 */
package app.elnobex;

import android.os.IInterface;
import app.adparams.AdParams;
import app.wrapper.WrappedObject;

public interface AdSignalListener extends IInterface {
  boolean verifyResponse(WrappedObject wrappedObj, AdParams params);

  boolean isValidRequest(WrappedObject wrappedObj, String first, String second);

  void onSignal(WrappedObject signalObj);
}
