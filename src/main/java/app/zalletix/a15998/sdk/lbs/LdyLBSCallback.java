/*
 * Receives the location fix after LbsLocator.startLocation has cached it.
 */
package app.zalletix.a15998.sdk.lbs;

import welrevio.amapcenter.AmapLocation;

public interface LdyLBSCallback {

	void locationData(AmapLocation returnLocation);
}
