/*
 * Shows two tabs over a pager with two child pages, and lets only code change the page. afterViews
 * adds the tabs and swallows every touch on the tab strip. It then sets the adapter on the pager
 * with paging disabled and links both directions: pager page changes update the selected tab, and
 * tab selections move the pager.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;

import com.marcelosmith77.android.baselibrary.pager.CustomViewPager;

public class PaymentTabsFragment extends BaseMenuFragment implements TabsContract {

    TabLayout tabLayout;

    CustomViewPager pager;

    void afterViews() {
        // Tab order must match the page indexes in TabsPagerAdapter.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.title_todos));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_save));
        
        // Swallows touches so tabs cannot be switched by the user
        tabLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            
                return true;
            }
        });
        
        // The child fragment manager makes the pages children of this fragment.
        TabsPagerAdapter adapter =  new TabsPagerAdapter(getChildFragmentManager());
        pager.setPagingEnabled(false);
        pager.setAdapter(adapter);
        // Keeps the selected tab in step when code moves the pager.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }
    
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
    
            }
    
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
    
            }
        });
    
        // Starts on the first page.
        pager.setCurrentItem(0);
    }

    /**
     * Page 0 is CalendarFragment and page 1 is DebtorsFragment. The count in getCount() must match the
     * cases in getItem(), since any other index yields null.
     */
    public static class TabsPagerAdapter extends FragmentPagerAdapter {
        
        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        
        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return CalendarFragment.newInstance();
                
                case 1:
                    return DebtorsFragment.newInstance();
                
            }
            return null;
        }
        
        @Override
        public int getCount() {
            return 2;
        }
    }
    
    public static PaymentTabsFragment newInstance() {
        // Builds the injected subclass so that view binding, and through it afterViews, runs.
        PaymentTabsFragment fragment = PaymentTabsFragmentInjected.builder().build();
        return fragment;
    }
}
