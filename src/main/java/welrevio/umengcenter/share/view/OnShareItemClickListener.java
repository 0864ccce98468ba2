/*
 * Receives the platform of the share item the user tapped.
 */
package welrevio.umengcenter.share.view;

import welrevio.umengcenter.share.Platform;

public interface OnShareItemClickListener {
    void onShareItemClick(Platform p);
}
