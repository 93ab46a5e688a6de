/*
 * Settings screen with two switches: one for route tracking and one for a map overlay. Each switch
 * is loaded from stored preferences and written back on change. The route flag is kept under the
 * key enableRoute in the private preferences file named brirovio, while the overlay flag goes
 * through BrirovioSharedPref. A menu button opens the MainActivity drawer. A chat badge shows when
 * there are messages, checked once at view creation and then updated through
 * onChangeChatNotification.
 */
package br.com.brirovio.view.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.brirovio.R;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.view.ui.BrirovioFragment;
import br.com.brirovio.view.ui.activity.MainActivity;

public class ConfigureFragment extends BrirovioFragment implements CompoundButton.OnCheckedChangeListener {

    private View vChatNotification;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_configurate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        Switch stRoutes = view.findViewById(R.id.ul_track_switch);
        stRoutes.setOnCheckedChangeListener(this);
        // The listener is attached before setChecked. If the stored value differs from the
        // switch's current state, setChecked fires onCheckedChanged, which writes the same value
        // back. The default is true when nothing is stored.
        stRoutes.setChecked(getSharedPreference().getBoolean("enableRoute", true));

        Switch mROverlay = view.findViewById(R.id.ul_map_overlay_switch);
        mROverlay.setOnCheckedChangeListener(this);
        mROverlay.setChecked(BrirovioSharedPref.getEnableMapOverlay().get(true));

        setView(view);
        setListener(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both switches share this handler, and the view id picks which setting to persist.
        // apply() writes in the background without blocking.
        if (compoundButton.getId() == R.id.ul_track_switch) {
            getSharedPreference().edit().putBoolean("enableRoute", isChecked).apply();
        } else if (compoundButton.getId() == R.id.ul_map_overlay_switch) {
            BrirovioSharedPref.getEnableMapOverlay().set(isChecked);
        }
    }

    @Override
    public void onChangeChatNotification(int qtMsg) {
        // Any positive count shows the badge, while zero or a negative count hides it.
        if (qtMsg > 0) {
            vChatNotification.setVisibility(View.VISIBLE);
        } else {
            vChatNotification.setVisibility(View.GONE);
        }
    }

    private SharedPreferences getSharedPreference() {
        // Reads through the application context, so this file is shared app-wide.
        // getLifecycleActivity must be non-null, which holds while the fragment is attached.
        return getLifecycleActivity().getApplicationContext().getSharedPreferences("brirovio", Context.MODE_PRIVATE);
    }

    private void setListener(@NonNull View view) {
        view.findViewById(R.id.ul_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getLifecycleActivity()).openDrawer();
            }
        });

    }

    private void setView(@NonNull View view) {
        vChatNotification = view.findViewById(R.id.ul_menu_chat_notification);

        // Any exception, such as a null message list from getValue, is swallowed, and the badge
        // keeps the visibility from its layout.
        try {
            if (getLifecycleActivity() instanceof MainActivity) {
                if (((MainActivity) getLifecycleActivity()).getViewModel().getMessages().getValue().size() > 0) {
                    vChatNotification.setVisibility(View.VISIBLE);
                } else {
                    vChatNotification.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {}
    }
}
