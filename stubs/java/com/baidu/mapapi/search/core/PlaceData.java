package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the Baidu Search SDK stand-in (not served by any registry): the places that GeoCoder and
 * PoiSearch search, read once from the class path resource baidu-places.json (name, address,
 * city, district, street, streetNumber, lat, lng, uid).
 */
public final class PlaceData {
    private static final String FILE = "baidu-places.json";
    private static List<Place> places;

    public static final class Place {
        public final PoiInfo info = new PoiInfo();
        public String district;
        public String street;
        public String streetNumber;
    }

    private PlaceData() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static List<Place> load() {
        List<Place> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(read());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Place place = new Place();
                place.info.name = o.getString("name");
                place.info.address = o.getString("address");
                place.info.city = o.getString("city");
                place.info.uid = o.getString("uid");
                place.info.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                place.district = o.getString("district");
                place.street = o.getString("street");
                place.streetNumber = o.getString("streetNumber");
                list.add(place);
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("cannot read " + FILE, e);
        }
        return list;
    }

    private static String read() throws IOException {
        InputStream in = PlaceData.class.getClassLoader().getResourceAsStream(FILE);
        if (in == null) {
            throw new IOException(FILE + " is not on the class path");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
