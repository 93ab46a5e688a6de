/*
 * Builds and drives the app's navigation drawer. onCreateView fills the header from shared
 * preferences. onViewCreated builds the menu from the stored user and configuration, then selects
 * the saved or default item. setUp, which the host calls, wires the DrawerLayout and its toggle.
 * Each selection goes to the host, which must implement NavigationDrawerCallbacks; the matching
 * row is then checked and the drawer closes after a short delay. The logout button asks the API to
 * delete the token and, on either outcome, clears stored user data, stops the location service and
 * ends the task. On a MainActivity host it also mirrors the view model's message count onto the
 * Messages row.
 */
package br.com.brirovio.view.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.User;
import br.com.brirovio.model.entity.ui.DrawerBean;
import br.com.brirovio.model.service.LocationUpdateService;
import br.com.brirovio.model.service.ULog;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.view.ui.adapter.DrawerArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment implements View.OnClickListener {

    /**
     * Key for saving the selected drawer item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Tracks whether the user has manually opened the drawer.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    private ListView mDrawerListView;
    /**
     * Drawer view found by id in setUp; null until then, so isDrawerOpen and the delayed close in
     * selectItem need setUp to have run.
     */
    private View mFragmentContainerView;
    /**
     * Latest size of the view model's message list; copied onto DrawerBean.Messages by
     * updateMessagesCount.
     */
    private int chatCountNotification;

    private DrawerArrayAdapter drawerAdapter;

    /**
     * Read from the default preferences in onViewCreated, then set true and persisted the first
     * time the drawer is opened.
     */
    private boolean mUserLearnedDrawer;
    /**
     * Both this and subscriptions are created in onViewCreated, so onClick and deleteTokenApi need
     * that to have run.
     */
    private BrirovioRestService service;
    private CompositeSubscription subscriptions;
    /**
     * The same list instance is handed to drawerAdapter, so a row position indexes straight into
     * it.
     */
    private final List<DrawerBean> drawerBeans = new ArrayList<>();
    /**
     * Defaults to Route and is kept across recreation through onSaveInstanceState.
     */
    private DrawerBean currentSelectedDrawer = DrawerBean.Route;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final LinearLayout v = (LinearLayout) inflater.inflate(R.layout.drawer_main, container, false);
        mDrawerListView = v.findViewById(R.id.ul_drawer_listview);
        // A row position is valid here because the adapter shows drawerBeans itself.
        mDrawerListView.setOnItemClickListener((adapterView, view, position, l) -> selectItem(drawerBeans.get(position)));

        v.findViewById(R.id.logout).setOnClickListener(this);

        TextView textViewName = v.findViewById(R.id.ul_drawer_name);
        TextView textViewEmail = v.findViewById(R.id.ul_drawer_email);
        ImageView imageViewAvatar = v.findViewById(R.id.ul_drawer_avatar);
        TextView textViewVersion = v.findViewById(R.id.ul_drawer_version);

        // The stored phone goes into the email field of the header.
        textViewName.setText(BrirovioSharedPref.getUserName());
        textViewEmail.setText(BrirovioSharedPref.getUserPhone());
        textViewVersion.setText("vers\u00e3o 1.15.63 code 303");

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
        drawerAdapter = new DrawerArrayAdapter(requireContext(), R.layout.drawer_main_item, drawerBeans);
        // Items go into the list the adapter already wraps, and the adapter is attached to the
        // ListView only afterwards.
        createMenuList();
        mDrawerListView.setAdapter(drawerAdapter);

        // After recreation the saved DrawerBean replaces the Route default.
        if (savedInstanceState != null) {
            currentSelectedDrawer = (DrawerBean) savedInstanceState.getSerializable(STATE_SELECTED_POSITION);
        }
        // Notifies the host at startup; if setUp has not run yet, mDrawerLayout is null and no
        // close is posted.
        selectItem(currentSelectedDrawer);
        mUserLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity())
                .getBoolean(PREF_USER_LEARNED_DRAWER, false);
        service = BrirovioRestService.INSTANCE;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onResume() {
        // Only a MainActivity host exposes the message view model; any other host leaves the count
        // at its last value.
        if(getLifecycleActivity() instanceof MainActivity){
            MainActivity activity = (MainActivity)getLifecycleActivity();

            // Takes the current size without refreshing the adapter; the observer below refreshes
            // on each delivered non-null list.
            if(activity.getViewModel().getMessages().getValue() != null){
                chatCountNotification = activity.getViewModel().getMessages().getValue().size();
            }

            // Bound to the view lifecycle owner, so updates stop when the fragment's view is
            // destroyed.
            activity.getViewModel().getMessages().observe(getViewLifecycleOwner(),  messages -> {
                if(messages!=null){
                    chatCountNotification = messages.size();
                    updateMessagesCount();
                }
            });
        }

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Logs the user's phone with the action before logging out.
        ULog.send(
                BrirovioSharedPref.getUserPhone(),
                "deleteTokenApi " + "onClick"
        );
        deleteTokenApi();
    }

    /**
     * Runs the token delete on a new thread and handles the result on the main thread; retry(5)
     * resubscribes up to five more times after an error. Whichever of onNext or onError arrives
     * leads to clearUserDataAndFinish, so local logout goes ahead even when the server call fails;
     * onCompleted does nothing.
     */
    public void deleteTokenApi(){
        subscriptions.add(service
                .getApi()
                .deleteToken()
                .retry(5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearUserDataAndFinish();
                    }

                    @Override
                    public void onNext(Void unused) {
                        clearUserDataAndFinish();
                    }
                }));

    }

    /**
     * storeUserData runs before clearUserData, and both run even when no activity is attached.
     */
    private void clearUserDataAndFinish(){
        BrirovioRestService.storeUserData();
        BrirovioRestService.clearUserData();
        // This runs from an async callback, and getActivity can be null by then, so stopping the
        // location service and finishing the task are skipped in that case.
        final FragmentActivity lifecycleActivity = getLifecycleActivity();

        if (lifecycleActivity != null) {
            LocationUpdateService.Companion.stopService(lifecycleActivity);
            lifecycleActivity.finishAndRemoveTask();
        }
    }

    /**
     * False until setUp supplies the layout.
     */
    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    public static interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(DrawerBean drawerBean);
    }

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Called by the host once its layout contains fragmentId; stores the container and layout that
     * selectItem and isDrawerOpen use.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = requireActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerToggle = new ActionBarDrawerToggle(
                requireActivity(),                    /* host Activity */
                mDrawerLayout,                    /* DrawerLayout object */
                new Toolbar(requireActivity()),
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Drawer events can arrive after the fragment is removed, and requireActivity
                // throws once it is detached, hence this guard.
                if (!NavigationDrawerFragment.this.isAdded()) {
                    return;
                }

                requireActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!NavigationDrawerFragment.this.isAdded()) {
                    return;
                }

                if (!mUserLearnedDrawer) {
                    // The user manually opened the drawer; store this flag.
                    mUserLearnedDrawer = true;
                    SharedPreferences sp = PreferenceManager
                            .getDefaultSharedPreferences(getLifecycleActivity());
                    sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                }
                requireActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };

        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout.post(() -> mDrawerToggle.syncState());

        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Host activity, set in onAttach and cleared in onDetach; the null check in selectItem covers
     * the detached period.
     */
    private NavigationDrawerCallbacks mCallbacks;

    /**
     * Records the choice, tells the host, checks the matching row, then closes the drawer 110 ms
     * later instead of at once.
     */
    public void selectItem(DrawerBean drawerBean) {
        currentSelectedDrawer = drawerBean;
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(drawerBean);
        }
        setDrawerItemChecked(drawerBean);
        if (mDrawerLayout != null) {
            mDrawerLayout.postDelayed(() -> mDrawerLayout.closeDrawer(mFragmentContainerView), 110);
        }
    }

    /**
     * Compares by reference with the first menu row; throws IndexOutOfBoundsException if no
     * section was added.
     */
    public boolean isFirstItemSelected(){
        return drawerBeans.get(0) == currentSelectedDrawer;
    }

    public void selectFirstItem(){
        selectItem(drawerBeans.get(0));
    }

    private void setDrawerItemChecked(DrawerBean drawerBean){
        // The instanceof check skips marking when any other adapter is set; getItemPosition maps
        // the bean to its row.
        if ((mDrawerListView != null) && (mDrawerListView.getAdapter() != null) && (mDrawerListView.getAdapter() instanceof DrawerArrayAdapter)) {
            int positionInList = ((DrawerArrayAdapter) mDrawerListView.getAdapter()).getItemPosition(drawerBean);
            mDrawerListView.setItemChecked(positionInList, true);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast, with a clearer message, when the host does not implement
            // NavigationDrawerCallbacks.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a Serializable and read back in onViewCreated.
        outState.putSerializable(STATE_SELECTED_POSITION, currentSelectedDrawer);
    }

    /**
     * Assumes setUp has run, because mDrawerToggle is only created there.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    private void createMenuList() {

        // The user is null when none is stored; the configuration falls back to a fresh default
        // object.
        final User user = BrirovioSharedPref.getUser().get(null);

        br.com.brirovio.model.entity.api.Configuration configuration = BrirovioSharedPref.getConfiguration()
                .get(new br.com.brirovio.model.entity.api.Configuration());
        // Throws NullPointerException here if the configuration still reads back as null.
        Objects.requireNonNull(configuration);
        final br.com.brirovio.model.entity.api.Configuration.Sections sections = configuration.getSections();

        // Only a user with a known status that is not active gets the restricted menu
        final boolean isInactive = user != null && user.getStatus() != null && !user.getStatus().isEmpty()
                && !user.isActive();

        // Sequência dos menus segue a ordem destas chamadas
        addDrawerSection(drawerBeans, DrawerBean.Route, sections.getRoute().getEnabled());
        addDrawerSection(drawerBeans, DrawerBean.Messages, sections.getMessages().getEnabled());
        addDrawerSection(drawerBeans, DrawerBean.DriverInfo, !isInactive, sections.getDriverInfo().getEnabled());
        addDrawerSection(drawerBeans, DrawerBean.Badge, !isInactive, sections.getBadge().getEnabled());
        addDrawerSection(drawerBeans, DrawerBean.Help, sections.getHelp().getEnabled());
        addDrawerSection(drawerBeans, DrawerBean.Closure, !isInactive, sections.getClosure().getEnabled());
        addDrawerSection(drawerBeans, DrawerBean.Dashboard, !isInactive, sections.getDashboard().getEnabled());
        addDrawerSection(drawerBeans, DrawerBean.History, !isInactive, sections.getHistory().getEnabled());
        addDrawerSection(drawerBeans, DrawerBean.Config, !isInactive, sections.getConfig().getEnabled());
        addDrawerSection(drawerBeans, DrawerBean.Conference, !isInactive, sections.getConference().getEnabled());
    }

    /**
     * Writes the count onto the shared Messages bean and redraws the rows; drawerAdapter already
     * exists because onViewCreated runs before onResume.
     */
    private void updateMessagesCount(){
        DrawerBean.Messages.setCountNotification(chatCountNotification);
        drawerAdapter.notifyDataSetChanged();
    }

    /**
     * Appends drawerBean only when every flag is true and returns at the first false one. Example:
     * flags (true, false) stop at the second flag and nothing is added; with no flags at all the
     * bean is always added.
     */
    private void addDrawerSection(List<DrawerBean> drawersItems, DrawerBean drawerBean, boolean... enable) {
        for (boolean isEnable : enable) {
            if (!isEnable) return;
        }

        drawersItems.add(drawerBean);
    }

    public DrawerLayout getmDrawerLayout() {
        return mDrawerLayout;
    }

    public View getMFragmentContainerView() {
        return mFragmentContainerView;
    }

    /**
     * Wraps getActivity, which returns null while the fragment is detached.
     */
    private FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
