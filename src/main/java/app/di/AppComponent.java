package app.di;

/**
 * The application's object graph; AppComponentImpl wires it by hand.
 */
public interface AppComponent {
}
