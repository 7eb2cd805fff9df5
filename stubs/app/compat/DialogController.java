// Stand-in for appcompat's AlertController button state (merged library internal).
package app.compat;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DialogController {
    public View firstButton, secondButton, thirdButton;
    public Message firstButtonMessage, secondButtonMessage, thirdButtonMessage;
    public Handler handler;
    public Object dialog;
}
