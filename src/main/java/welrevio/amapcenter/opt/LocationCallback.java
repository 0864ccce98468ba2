/*
 * Receives the AmapLocation that LocationManager builds after a successful fix.
 */
package welrevio.amapcenter.opt;

import welrevio.amapcenter.AmapLocation;

public interface LocationCallback {
    public void getLocation(AmapLocation pAmapLocation);
}
