// Stand-in for androidx databinding's DataBindingUtil: inflates or binds a layout and asks the app-level mapper
// androidx.databinding.DataBinderMapperImpl (loaded by name) for its binding class.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

public class DataBindingUtil {
    private static DataBinderMapper mapper;
    private static DataBindingComponent defaultComponent;

    private DataBindingUtil() {}

    /**
     * The library makes its mapper by direct reference when the class loads; here it is made by
     * reflection on first use, so a missing app mapper throws IllegalStateException at that call.
     */
    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                Constructor<?> c = Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor();
                c.setAccessible(true);
                mapper = (DataBinderMapper) c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No app-level androidx.databinding.DataBinderMapperImpl", e);
            }
        }
        return mapper;
    }

    public static DataBindingComponent getDefaultComponent() { return defaultComponent; }

    public static void setDefaultComponent(DataBindingComponent component) { defaultComponent = component; }

    /** With attachToParent the views the layout added to parent are bound, else the inflated root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent component) {
        boolean children = parent != null && attachToParent;
        int start = children ? parent.getChildCount() : 0;
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (!children) return (T) mapper().getDataBinder(component, root, layoutId);
        int added = parent.getChildCount() - start;
        if (added == 1) return (T) mapper().getDataBinder(component, parent.getChildAt(start), layoutId);
        View[] views = new View[added];
        for (int i = 0; i < added; i++) views[i] = parent.getChildAt(start + i);
        return (T) mapper().getDataBinder(component, views, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) mapper().getDataBinder(component, root, layoutId);
    }
}
