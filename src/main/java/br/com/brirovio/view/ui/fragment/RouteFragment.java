/*
 * Main routes screen with three tabs (in progress, available and scheduled) in a ViewPager with a
 * TabLayout, plus a menu button, a refresh button and a chat badge. On every resume it checks the
 * stored user. An inactive account sees only the pending layout; otherwise the tabs are rebuilt
 * with a new RouteFragmentAdapter and the available tab is selected. The refresh button forwards
 * to refresh() on whichever child tab the adapter reports as current. One ProgressDialog is shared
 * by both show methods and exposed through getDialog.
 */
package br.com.brirovio.view.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.User;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.view.ui.BrirovioFragment;
import br.com.brirovio.view.ui.activity.MainActivity;
import br.com.brirovio.view.ui.adapter.RouteCurrentAdapter;
import br.com.brirovio.view.ui.adapter.RouteFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RouteFragment extends BrirovioFragment implements View.OnClickListener {

    /**
     * Created by whichever show method runs first, and its title stays fixed from then on.
     */
    private ProgressDialog mDialog;

    private RouteFragmentAdapter adapter;
    private View vChatNotification;
    RouteCurrentAdapter routeCurrentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_track_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setView(view);
        view.findViewById(R.id.ul_menu).setOnClickListener(this);
        view.findViewById(R.id.ul_r_refresh).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            User user = BrirovioSharedPref.getUser().get(null);
            boolean isUserLoggedIn = user != null;
            // A missing user does not count as under analysis, so content is shown. For example, a
            // null user gives false, while a stored inactive user gives true.
            boolean isUserUnderAnalysis = isUserLoggedIn && !user.isActive();

            if (isUserUnderAnalysis) {
                requireView().findViewById(R.id.layout_pending).setVisibility(View.VISIBLE);
                requireView().findViewById(R.id.layout_content).setVisibility(View.GONE);
                // Inactive accounts only see the pending layout, so the tabs are not set up
                return;
            } else {
                requireView().findViewById(R.id.layout_pending).setVisibility(View.GONE);
                requireView().findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
            }
        } catch(Exception e) {
            e.printStackTrace();
            // If reading the user throws, the error is logged and the tabs below are still built.
            Log.e("SHAREDTOKENERROR", String.valueOf(e.getMessage()));
        }

        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.tab_inprogress));
        tabs.add(getString(R.string.tab_availables));
        tabs.add(getString(R.string.tab_scheduled));
        ViewPager viewPager = requireView().findViewById(R.id.ul_track_tabs_vp);
        // A fresh adapter is made on each resume, so refreshActionButton works with the adapter
        // from the latest resume.
        this.adapter = new RouteFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(this.adapter);
        // A limit of 3 covers both neighbours of any of the three pages, so every tab fragment
        // stays alive. Their own resume loads then run only for the visible one, through
        // getUserVisibleHint.
        viewPager.setOffscreenPageLimit(3);
        // Index 1 is the available tab, the second title added above.
        viewPager.setCurrentItem(1, true);

        TabLayout tabLayout = requireView().findViewById(R.id.ul_track_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Does nothing while no adapter has been built, before the first resume or for an inactive
     * account.
     */
    public void refreshActionButton() {
        if (this.adapter == null) {
            return;
        }
        // Each tab type has its own refresh, so the current fragment is matched by type. A
        // fragment of any other type is ignored.
        if (this.adapter.getCurrentFragment() instanceof RouteCurrentFragment) {
            RouteCurrentFragment fragment = (RouteCurrentFragment) this.adapter.getCurrentFragment();
            fragment.refresh();
        } else if (this.adapter.getCurrentFragment() instanceof RouteOfferFragment) {
            RouteOfferFragment fragment = (RouteOfferFragment) this.adapter.getCurrentFragment();
            fragment.refresh();
        } else if (this.adapter.getCurrentFragment() instanceof RouteAWaitingFragment) {
            RouteAWaitingFragment fragment = (RouteAWaitingFragment) this.adapter.getCurrentFragment();
            fragment.refresh();
        }
    }

    public void showProgress() {
        if (this.mDialog == null) {
            // The last two arguments make the dialog determinate and not cancelable, so back or an
            // outside touch cannot dismiss it.
            this.mDialog = ProgressDialog.show(getLifecycleActivity(), getString(R.string.update),
                    getString(R.string.processing), false, false);
        } else if (!this.mDialog.isShowing()) {
            this.mDialog.show();
        }
    }

    public void showProgressLoadingRoutes() {
        if (this.mDialog == null) {
            this.mDialog = ProgressDialog.show(getLifecycleActivity(), getString(R.string.open_routes),
                    getString(R.string.processing), false, false);
        } else if (!this.mDialog.isShowing()) {
            this.mDialog.show();
        }
    }

    public ProgressDialog getDialog() {
        return mDialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ul_menu:
                ((MainActivity) (getLifecycleActivity())).openDrawer();
                break;
            case R.id.ul_r_refresh:
                refreshActionButton();
                break;
        }
    }

    public void setView(@NonNull View view) {
        vChatNotification = view.findViewById(R.id.ul_menu_chat_notification);

        try {
            if (getLifecycleActivity() instanceof MainActivity) {
                // A null message list or a failing cast throws here. The exception is swallowed
                // and the badge keeps its layout visibility.
                if (((MainActivity) getLifecycleActivity()).getViewModel().getMessages().getValue().size() > 0) {
                    vChatNotification.setVisibility(View.VISIBLE);
                } else {
                    vChatNotification.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onChangeChatNotification(int qtMsg) {
        // This can be called before onViewCreated assigns the badge, so a null badge is skipped.
        if (vChatNotification == null) {
            return;
        }
        if (qtMsg > 0) {
            vChatNotification.setVisibility(View.VISIBLE);
        } else {
            vChatNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("LIVEDATA", "LOG ----------- routefragment onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("LIVEDATA", "LOG ----------- routefragment onDetach");
    }
}
