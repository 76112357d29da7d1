/*
 * Holds two doubles, Lot and Lat, and an optional city; the no-argument constructor leaves both
 * doubles at 0.0 and city null.
 */
package com.brirolor.fitpray.event;

public class LocationEvent {

    private double Lot;
    private double Lat;
    private String city;

    public LocationEvent() {
    }

    /**
     * Argument order is city, lot, lat; swapping the two doubles still compiles.
     */
    public LocationEvent(String city, double lot, double lat) {
        this.city = city;
        Lot = lot;
        Lat = lat;
    }

    /**
     * Leaves city null, so getCity() returns null until setCity is called.
     */
    public LocationEvent(double lot, double lat) {
        Lot = lot;
        Lat = lat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLot() {
        return Lot;
    }

    public void setLot(double lot) {
        Lot = lot;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }
}
