/*
 * Holds the planned outbound delivery details for a packing note: a stop number on a route, the
 * route, stop and route-control IDs, a planned date as a long, and whether the day is a regular
 * delivery day. It is a Serializable holder with no logic, and unset numbers read as 0.
 */
package obvatia.rest.dtos;

import java.io.Serializable;

public class PackingNoteDeliveryInfoDTO implements Serializable {

    private int plannedOutRouteStopNumber;
    private long plannedOutRouteID;
    private long plannedOutStopID;
    private long plannedOutRouteControlID;
    private long plannedOutDate;
    private boolean regularDeliveryDay;

    public int getPlannedOutRouteStopNumber() {
        return plannedOutRouteStopNumber;
    }

    public void setPlannedOutRouteStopNumber(int plannedOutRouteStopNumber) {
        this.plannedOutRouteStopNumber = plannedOutRouteStopNumber;
    }

    public long getPlannedOutRouteID() {
        return plannedOutRouteID;
    }

    public void setPlannedOutRouteID(long plannedOutRouteID) {
        this.plannedOutRouteID = plannedOutRouteID;
    }

    public long getPlannedOutStopID() {
        return plannedOutStopID;
    }

    public void setPlannedOutStopID(long plannedOutStopID) {
        this.plannedOutStopID = plannedOutStopID;
    }

    public long getPlannedOutRouteControlID() {
        return plannedOutRouteControlID;
    }

    public void setPlannedOutRouteControlID(long plannedOutRouteControlID) {
        this.plannedOutRouteControlID = plannedOutRouteControlID;
    }

    public long getPlannedOutDate() {
        return plannedOutDate;
    }

    public void setPlannedOutDate(long plannedOutDate) {
        this.plannedOutDate = plannedOutDate;
    }

    public boolean isRegularDeliveryDay() {
        return regularDeliveryDay;
    }

    /**
     * The parameter is named isDeliveryDay, but the getter and setter names make the bean property
     * regularDeliveryDay, which is the name serializers use.
     */
    public void setRegularDeliveryDay(boolean isDeliveryDay) {
        this.regularDeliveryDay = isDeliveryDay;
    }
}
