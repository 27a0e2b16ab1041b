package unnamed;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * What the drawer host hands the drawer library: its toolbar, drawer and navigation view, an
 * optional extra header, the container the screens go in and the drawer's texts.
 */
public class DrawerSetup {

    public final Toolbar toolbar;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final View headerView;
    public final int containerId;
    public final int openDrawerRes;
    public final int closeDrawerRes;
    public final int versionRes;

    public DrawerSetup(Toolbar toolbar, DrawerLayout drawerLayout, NavigationView navigationView, View headerView,
                       int containerId, int openDrawerRes, int closeDrawerRes, int versionRes) {
        this.toolbar = toolbar;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.headerView = headerView;
        this.containerId = containerId;
        this.openDrawerRes = openDrawerRes;
        this.closeDrawerRes = closeDrawerRes;
        this.versionRes = versionRes;
    }
}
