package androidx.databinding;

/**
 * The app's data binding component: the type that every generated binding takes as its
 * bindingComponent and that DataBindingUtil keeps as the default one. The app declares no
 * binding adapters that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
