/* Stand-in for the Baidu location SDK: the listener that receives a location fix. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
