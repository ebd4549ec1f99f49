/*
 * Stand-in for the stamp.icon.core icon library, which no registry serves: the location that an
 * icon shows.
 */
package stamp.icon.core.model.location;

import java.util.ArrayList;

public class LocationModel {

    private ArrayList<String> coordinates = new ArrayList<>();

    /**
     * [latitude, longitude]
     */
    public void setCoordinates(ArrayList<String> coordinates) {
        this.coordinates = coordinates;
    }

    public ArrayList<String> getCoordinates() {
        return coordinates;
    }
}
