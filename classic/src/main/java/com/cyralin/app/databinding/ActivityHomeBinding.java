/*
 * Declares the binding for the home screen: a drawer layout whose content has a custom app bar, a
 * bottom navigation view and a custom view pager. The app bar, bottom navigation and drawer are
 * public fields for the screen code to use.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyralin.app.ui.view.CustomViewPager;
import com.cyralin.app.ui.view.HomeAppBarLayout;
import com.cyralin.app.ui.view.HomeBottomNavigationView;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    /**
     * The view pager argument is accepted but not kept as a field.
     */
    protected ActivityHomeBinding(Object bindingComponent, View root, int localFieldCount, HomeAppBarLayout appBarLayout, HomeBottomNavigationView bottomNavigation, CustomViewPager viewPager, DrawerLayout drawerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
    }

    // views
    public final com.cyralin.app.ui.view.HomeAppBarLayout appBarLayout;
    public final com.cyralin.app.ui.view.HomeBottomNavigationView bottomNavigation;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
}
