/*
 * Pairs a city and an area string, fixed at construction because there are no setters to change
 * them.
 */
package com.milarix.recruitandstudents.Bean;

public class CityEvent {

    private String city;
    private String area;

    public CityEvent(String city, String area) {
        this.city = city;
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
