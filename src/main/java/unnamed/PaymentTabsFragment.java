package unnamed;

import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;

import com.marcelosmith77.android.baselibrary.pager.CustomViewPager;

/**
 * Two tabs over a pager with swiping disabled and tab touches swallowed. Pages change only through
 * setCurrentItem.
 */
public class PaymentTabsFragment extends BaseMenuFragment implements TabsContract {

    TabLayout tabLayout;

    CustomViewPager pager;

    void saveState() {
        tabLayout.a(tabLayout.a().c(R.string.title_todos));
        tabLayout.a(tabLayout.a().c(R.string.label_save));
        
        // Swallows touches so tabs cannot be switched by the user
        tabLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            
                return true;
            }
        });
        
        TabsPagerAdapter adapter =  new TabsPagerAdapter(p());
        pager.setPagingEnabled(false);
        pager.setAdapter(adapter);
        // Page changes on the pager still move the tab indicator. The tab-selected listener below
        // is the reverse path.
        pager.a(new TabLayout.f(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.b() {
            @Override
            public void a(TabLayout.e tab) {
                pager.setCurrentItem(tab.d());
            }
    
            @Override
            public void b(TabLayout.e tab) {
    
            }
    
            @Override
            public void c(TabLayout.e tab) {
    
            }
        });
    
        // Always opens on the first page.
        pager.setCurrentItem(0);
    }

    /**
     * Page 0 is CalendarFragment and page 1 is DebtorsFragment. The count in b() must match the
     * cases in a(), since any other index yields null.
     */
    public static class TabsPagerAdapter extends fo {
        
        public TabsPagerAdapter(fl fm) {
            super(fm);
        }
        
        @Override
        public fh a(int i) {
            switch (i) {
                case 0:
                    return CalendarFragment.hasActionMenu();
                
                case 1:
                    return DebtorsFragment.hasActionMenu();
                
            }
            return null;
        }
        
        @Override
        public int b() {
            return 2;
        }
    }
    
    public static PaymentTabsFragment hasActionMenu() {
        PaymentTabsFragment fragment = PaymentTabsFragmentInjected.restoreState().a();
        return fragment;
    }
}
