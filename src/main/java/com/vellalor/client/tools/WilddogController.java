/*
 * Wraps the Wilddog sync and WildGeo clients used to read, watch and update users, orders and
 * driver positions. A lazily created singleton holds one SyncReference, which getInstance resets
 * to the root. Most methods build a slash-joined path such as orders/42, point syncReference at
 * it, and attach a listener or write. queryDriver, queryDriverStatus and setdriverSinglelisvalue
 * resolve children from whatever reference is stored at that moment. Several methods return the
 * reference or GeoQuery so the caller can detach listeners later.
 */
package com.vellalor.client.tools;

import com.wilddog.client.SyncReference;
import com.wilddog.client.ValueEventListener;
import com.wilddog.client.WilddogSync;
import com.wilddog.wildgeo.GeoLocation;
import com.wilddog.wildgeo.GeoQuery;
import com.wilddog.wildgeo.GeoQueryEventListener;
import com.wilddog.wildgeo.WildGeo;

import java.util.Map;

public class WilddogController {
    private String Tag = "WilddogController";

    /**
     * Top-level node names for users, driver types and order types; callers pass these as the
     * WilddogOrd or WilddogDriver arguments.
     */
    public static final String WilddogUsers = "users";
    public static final String WilddogDrivers = "drivers";
    public static final String WilddogCars = "cardrivers";
    public static final String WilddogKnight = "knights";
    public static final String WilddogDriverOrd = "orders";
    public static final String WilddogCarsOrd = "car_orders";
    public static final String WilddogKnightOrd = "knight_orders";

    private final static String Wilddog_befsuf = "";
    /**
     * Appended to the node names below, e.g. Drivers_Online becomes drivers_online_fskupao and
     * QueryNotifi becomes notification/notification_fskupao/client/.
     */
    private final static String Wilddog_suf = "_fskupao";
    public static final String Wilddoginfo = ".info/connected";
    public static final String QueryNotifi = "notification/notification" + Wilddog_suf + "/client/";
    public static final String Drivers_Busy = "drivers_busy" + Wilddog_suf;
    public static final String Drivers_Online = "drivers_online" + Wilddog_suf;
    public static final String Cars_Online = "cardrivers_online" + Wilddog_suf;
    public static final String Cars_Busy = "cardrivers_busy" + Wilddog_suf;
    public static final String Carroute_Online = "cardrivers_online_route" + Wilddog_suf;
    public static final String Knight_Online = "knights_online" + Wilddog_suf;
    public static final String Knight_Busy = "knights_online" + Wilddog_suf;
    public static final String Knight_Busy2 = "knights_busy" + Wilddog_suf;

    private SyncReference syncReference;
    private static WilddogController wilddogController = null;

    /**
     * Creates the instance on the first call and, on every call, resets syncReference to the root
     * through getWilddog; a failure there propagates as a checked Exception.
     */
    public static WilddogController getInstance() throws Exception {
        if (wilddogController == null) {
            wilddogController = new WilddogController();
        }
        wilddogController.getWilddog();
        return wilddogController;
    }

    /**
     * Any exception from the sync client is replaced by a new Exception with a fixed message, so
     * callers learn only that setup failed, not why.
     */
    public void getWilddog() throws Exception {
        try {
            syncReference = WilddogSync.getInstance().getReference();
        } catch (Exception e) {
            throw new Exception("UserData is no");
        }
    }

    /**
     * Watches the whole notification node continuously; the returned reference is the handle for
     * removing the listener.
     */
    public SyncReference addUsernotifilisvalue(ValueEventListener valueEventListener) {
        syncReference = WilddogSync.getInstance().getReference(QueryNotifi);
        syncReference.addValueEventListener(valueEventListener);
        return syncReference;
    }


    public SyncReference addUserValuelisvalue(String userid, String lisvalue,
                                              ValueEventListener valueEventListener) {
        // The path is users/<userid>/<lisvalue>, e.g. users/7/x; a null userid turns into the text
        // null inside the path.
        syncReference = WilddogSync.getInstance().getReference(WilddogUsers + "/" + userid + "/" + lisvalue);
        syncReference.addValueEventListener(valueEventListener);
        return syncReference;
    }

    public SyncReference addKnitValuelisvalue(String userid, String lisvalue, ValueEventListener valueEventListener) {
        // Builds the identical users/<userid>/<lisvalue> path as addUserValuelisvalue and attaches
        // the listener the same way.
        syncReference = WilddogSync.getInstance().getReference(WilddogUsers + "/" + userid + "/" + lisvalue);
        syncReference.addValueEventListener(valueEventListener);
        return syncReference;
    }


    public void updatafreshOrder(String WilddogOrd, String order_id, Map<String, Object> ordermap) {
        syncReference = WilddogSync.getInstance().getReference(WilddogOrd + "/" + order_id);
        // updateChildren merges, so only keys present in ordermap are written and the order's
        // other fields stay as they are.
        syncReference.updateChildren(ordermap);
    }

    public SyncReference setOrderlistener(String WilddogOrd, String order_id, ValueEventListener valueEventListener) {
        syncReference = WilddogSync.getInstance().getReference(WilddogOrd + "/" + order_id);
        syncReference.addValueEventListener(valueEventListener);
        return syncReference;
    }

    public SyncReference setOrdervaluelistener(String WilddogOrd, String order_id, String child, ValueEventListener
            valueEventListener) {
        // e.g. WilddogOrd orders, order_id 42 and child status give orders/42/status; the listener
        // fires on every change to that child.
        syncReference = WilddogSync.getInstance().getReference(WilddogOrd + "/" + order_id + "/" +
                child);
        syncReference.addValueEventListener(valueEventListener);
        return syncReference;
    }

    public void queryOrderlistener(String WilddogOrd, String order_id, ValueEventListener valueEventListener) {
        syncReference = WilddogSync.getInstance().getReference(WilddogOrd + "/" + order_id);
        // Reads the order once and then drops the listener. queryOrderlistener2 keeps listening
        // instead, and because it returns nothing, the caller gets no reference from it to detach
        // with.
        syncReference.addListenerForSingleValueEvent(valueEventListener);
    }

    public void queryOrderlistener2(String WilddogOrd, String order_id, ValueEventListener valueEventListener) {
        syncReference = WilddogSync.getInstance().getReference(WilddogOrd + "/" + order_id);
        syncReference.addValueEventListener(valueEventListener);
    }

    public void queryOrdervalue(String WilddogOrd, String order_id, String child, ValueEventListener
            valueEventListener) {
        syncReference = WilddogSync.getInstance().getReference(WilddogOrd + "/" + order_id + "/" +
                child);
        syncReference.addListenerForSingleValueEvent(valueEventListener);
    }

    public void queryDriver(String WilddogDriver, String driver_id, ValueEventListener valueEventListener) {
        // Uses the stored syncReference instead of fetching a fresh one. Right after getInstance
        // that is the root, giving e.g. drivers/9; after any path-setting method it resolves
        // beneath that path instead.
        syncReference.child(WilddogDriver).child(driver_id).addListenerForSingleValueEvent(valueEventListener);
    }

    public void queryDriverStatus(String WilddogDriver, String driver_id, ValueEventListener valueEventListener) {
        // Keeps listening on the status child, so the callback fires on every status change, not
        // just once.
        syncReference.child(WilddogDriver).child(driver_id).child("status").addValueEventListener(valueEventListener);
    }

    public void setdriverSinglelisvalue(String WilddogDriver, String driver_id, String lisvalue, ValueEventListener valueEventListener) {
        syncReference.child(WilddogDriver).child(driver_id).child(lisvalue).addListenerForSingleValueEvent(valueEventListener);
    }

    public GeoQuery queryOnlineCityCar(double latitude, double longitude,
                                       String lineid, int search_radius, GeoQueryEventListener
                                               geoQueryEventListener) {
        // Searches within a single route's node, Carroute_Online/<lineid>, centred on the given
        // point with search_radius as the query radius.
        LogUtil.showELog("queryOnlineCityCar", Carroute_Online + "/" + lineid);
        syncReference = WilddogSync.getInstance().getReference(Carroute_Online + "/" + lineid);
        WildGeo wildgeo = new WildGeo(syncReference);
        GeoQuery geoQuery = wildgeo.queryAtLocation(new GeoLocation(latitude, longitude), search_radius);
        geoQuery.addGeoQueryEventListener(geoQueryEventListener);
        return geoQuery;
    }

    public GeoQuery queryOnlineDrivers(String WilddogOnline, double latitude, double longitude, int radius,
                                       GeoQueryEventListener
                                               geoQueryEventListener) {
        syncReference = WilddogSync.getInstance().getReference(WilddogOnline);
        WildGeo wildgeo = new WildGeo(syncReference);
        // The returned GeoQuery is what the caller keeps in order to remove the registered
        // callbacks later.
        GeoQuery geoQuery = wildgeo.queryAtLocation(new GeoLocation(latitude, longitude), radius);
        geoQuery.addGeoQueryEventListener(geoQueryEventListener);
        return geoQuery;
    }

    public void queryOnlineDriverloc(String WilddogOnline, String driver_id,
                                     ValueEventListener valueEventListener) {
        // Reads only the driver's l child once, not the whole driver entry.
        syncReference = WilddogSync.getInstance().getReference(WilddogOnline + "/" +
                driver_id + "/l");
        syncReference.addListenerForSingleValueEvent(valueEventListener);
    }

    public SyncReference setOnlineDriverloc(String WilddogOnline, String driver_id, ValueEventListener valueEventListener) {
        syncReference = WilddogSync.getInstance().getReference(WilddogOnline + "/" +
                driver_id + "/l");
        syncReference.addValueEventListener(valueEventListener);
        return syncReference;
    }

    /***
     * 查询20公里内的忙碌司机
     ****/
    public GeoQuery queryBusyDrivers(String WilddogBusy, double latitude, double longitude, GeoQueryEventListener geoQueryEventListener) {
        syncReference = WilddogSync.getInstance().getReference(WilddogBusy);
        WildGeo wildgeo = new WildGeo(syncReference);
        // The radius is fixed at 20 here, unlike queryOnlineDrivers, which takes it from the
        // caller.
        GeoQuery geoQuery = wildgeo.queryAtLocation(new GeoLocation(latitude, longitude), 20);
        geoQuery.addGeoQueryEventListener(geoQueryEventListener);
        return geoQuery;
    }

    public void queryBusyDriverloc(String WilddogBusy, String driver_id,
                                   ValueEventListener valueEventListener) {
        syncReference = WilddogSync.getInstance().getReference(WilddogBusy + "/" +
                driver_id + "/l");
        syncReference.addListenerForSingleValueEvent(valueEventListener);
    }

    public SyncReference setBusyDriverloc(String WilddogBusy, String driver_id, ValueEventListener valueEventListener) {
        // Keeps listening on the busy driver's l child, so each position change is delivered until
        // the caller detaches the listener through the returned reference.
        syncReference = WilddogSync.getInstance().getReference(WilddogBusy + "/" +
                driver_id + "/l");
        syncReference.addValueEventListener(valueEventListener);
        return syncReference;
    }


}
