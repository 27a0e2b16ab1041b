/*
 * Subclass started by the sign-in screen that binds MainActivity's views through the
 * AndroidAnnotations view-change notifier. During super.onCreate its own notifier is installed, so
 * initInjection registers this activity as a listener on it, and the previous notifier is restored
 * afterwards. Each setContentView overload calls super and then notifies the listener, whose
 * onViewChanged assigns the navigation view, drawer, toolbar and ad fragment and then calls
 * confirmLogout. The layout is set only after super.onCreate, so those fields are still null while
 * MainActivity.onCreate runs.
 */
package com.obnonor.manicure;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.obnonor.manicure.ads.AdFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewLifecycle = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousBackgroundInjectorSet = OnViewChangedNotifier.replaceNotifier(viewLifecycle);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBackgroundInjectorSet);
        setContentView(R.layout.activity_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewLifecycle.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewLifecycle.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewLifecycle.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews finder){
        this.navigationView = (NavigationView) finder.internalFindViewById(R.id.nav_view);
        this.drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.drawer_layout);
        this.toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
        this.adFragment = (AdFragment) findFragment(R.id.ad_fragment);
        // Runs on every setContentView call, not once, so each layout change repeats the earnings
        // check or the logoff dialog.
        confirmLogout();
    }

    private Fragment findFragment(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

}
