/*
 * Contract for a share picker: it shows the platforms and reports the one tapped.
 */
package welrevio.umengcenter.share.view;

import welrevio.umengcenter.share.Platform;

public interface IShareUi {
    void show(Platform[] platforms);

    void setOnShareItemClickListener(OnShareItemClickListener l);
}
