/*
 * Empty interface that VideoAdapter implements.
 */
package app.ui.video;

public interface VideoClickListener {
}
