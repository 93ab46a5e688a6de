// Stand-in for androidx databinding's ViewDataBinding: base of generated binding classes; holds the root view
// and whether bindings are pending (subclasses with variables bind them in executeBindings).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private boolean mPending = true;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    @Override
    public View getRoot() { return mRoot; }

    public boolean hasPendingBindings() { return mPending; }

    /**
     * Binds at once, unlike generated androidx bindings, whose invalidateAll only schedules a
     * rebind.
     */
    public void invalidateAll() {
        mPending = true;
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /** Binds the layout's variables to its views; this base has none, so only the pending mark clears. */
    protected void executeBindings() { mPending = false; }

    /** False: this binding has no variable with that id. */
    public boolean setVariable(int variableId, Object value) { return false; }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }
}
