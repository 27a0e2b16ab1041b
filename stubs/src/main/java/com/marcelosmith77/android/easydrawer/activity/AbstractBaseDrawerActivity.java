package com.marcelosmith77.android.easydrawer.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import unnamed.DrawerSetup;
import unnamed.TabsContract;

/**
 * Stand-in for the EasyDrawer library's drawer activity. Once the subclass has set its content
 * view, getDrawerSetup() names the toolbar, drawer, navigation view and fragment container; the
 * drawer opens from the toolbar, calls onLeftDrawerOpened, hands its items to
 * onNavigationItemSelected, and the container starts with getInitialFragment(). Back closes the
 * drawer, then pops the fragments, then calls onBackPressedAtRoot().
 */
public abstract class AbstractBaseDrawerActivity extends AppCompatActivity {

    private DrawerSetup setup;

    public abstract DrawerSetup getDrawerSetup();

    public abstract TabsContract getInitialFragment();

    public abstract boolean onNavigationItemSelected(MenuItem item);

    public abstract void onBackPressedAtRoot();

    public void onLeftDrawerOpened(View drawerView) {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setup = getDrawerSetup();
        setSupportActionBar(setup.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, setup.drawerLayout, setup.toolbar,
                setup.openDrawerRes, setup.closeDrawerRes) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                onLeftDrawerOpened(drawerView);
            }
        };
        setup.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        setup.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                setup.drawerLayout.closeDrawer(GravityCompat.START);
                return AbstractBaseDrawerActivity.this.onNavigationItemSelected(item);
            }
        });
        if (savedInstanceState == null) {
            replaceFragment((Fragment) getInitialFragment(), null, false, true);
        }
    }

    /**
     * A screen chosen from the drawer: it replaces the others and back returns to the first one.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        replaceFragment(fragment, tag, true, true);
    }

    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, boolean clearStack) {
        FragmentManager manager = getSupportFragmentManager();
        if (clearStack) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction().replace(setup.containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (setup != null && setup.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            setup.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            onBackPressedAtRoot();
        }
    }
}
