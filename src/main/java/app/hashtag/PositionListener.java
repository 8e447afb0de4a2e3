/*
 * Callback through which a list reports the position of a chosen item.
 */
package app.hashtag;

public interface PositionListener {
    void onPositionSelected(int position);
}
