// Stand-in for the app store's billing service, which is out of reach here. It answers unpaid:
// only a test records a purchase, through setPurchased.
package com.galrimex.nwsfony.billing;

public class Billing {
    private boolean purchased;

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
