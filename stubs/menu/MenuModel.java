// Stand-in for appcompat's MenuBuilder (merged library internal).
package menu;

import android.view.Menu;

public interface MenuModel extends Menu {
    MenuModel getRootMenu();
}
