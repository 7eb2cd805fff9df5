// Stand-in for appcompat's MenuPresenter.Callback (merged library internal).
package menu;

public interface MenuCallback {
    boolean onMenuOpened(MenuModel menu);

    void onCloseMenu(MenuModel menu, boolean closeAll);
}
