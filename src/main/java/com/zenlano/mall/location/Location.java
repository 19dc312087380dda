package com.zenlano.mall.location;

/**
 * A place on the map: coordinates, a short name (POI), the full address and the city name.
 */
public class Location {
    private double latitude;
    private double longitude;
    private String name;
    private String address;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Goes through the setters, so a subclass that mirrors name or address sees the change.
     */
    public void copyFrom(Location location) {
        setLatitude(location.getLatitude());
        setLongitude(location.getLongitude());
        setName(location.getName());
        setAddress(location.getAddress());
        setCity(location.getCity());
    }
}
