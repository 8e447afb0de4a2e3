/*
 * Callback that receives the position of a selected list item.
 */
package app.instagram.net;

public interface ItemCallback {
    void onPositionSelected(int position);
}
