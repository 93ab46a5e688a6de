// Stand-in for androidx databinding's DataBindingComponent: the app's binding adapters (this app has none).
package androidx.databinding;

public interface DataBindingComponent {
}
