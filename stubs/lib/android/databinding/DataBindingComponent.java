/* Stand-in for the data binding runtime's DataBindingComponent (normally generated into the app; no adapters are used here). */
package android.databinding;

public interface DataBindingComponent {
}
