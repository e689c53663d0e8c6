/*
 * Immutable value handed to the tab layout library: the three values are fixed at construction and
 * returned unchanged by the CustomTabEntity getters.
 */
package mysql.com;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One entry of the main screen's bottom tab bar: title and the icons for the selected and
 * unselected states.
 */
public class TabBean implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    /**
     * Nothing is checked here; a null title or a 0 icon id is returned as given.
     */
    public TabBean(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
