/*
 * Holds one packing-status note as a serializable bean. It carries note and stop numbers, customer
 * name, status text, department and consumption point codes with their descriptions, theoretical
 * and captured weights, a products string and a consignment note number. The no-argument
 * constructor sets defaults, and every other public member is a plain getter or setter that stores
 * or returns its field with no checks.
 */
package obvatia.rest.entities.packingstatus;

import java.io.Serializable;

public class PackingStatusNotes implements Serializable {

    /**
     * Starts at -1 rather than Java's default 0, so a freshly built note can be told apart from
     * one whose number was set to 0.
     */
    private long noteNumber;
    /**
     * Also starts at -1; the setter accepts any long, negatives included.
     */
    private long stopNumber;
    private String customerName;
    private String status;
    private String parked;
    private String packIn;
    /**
     * Department and consumption point numbers start at 0 and are plain ints, unlike the long
     * note, stop and consignment numbers.
     */
    private int departmentNumber;
    private String departmentDesc;
    private int consumptionPointNumber;
    private String consumptionPointDesc;
    /**
     * Weights are whole longs, so any fractional weight is lost before it reaches this object;
     * both weights start at 0.
     */
    private long theoreticalWeight;
    private long capturedWeight;
    private String products;
    private long consignmentNoteNumber;

    /**
     * Calls fillDefaultValues so every instance begins from the same state, including one built by
     * a framework through this constructor.
     */
    public PackingStatusNotes() {
        fillDefaultValues();
    }

    /**
     * Most assignments repeat what Java already gives a new object (null and 0). Only noteNumber,
     * stopNumber and consignmentNoteNumber actually change, each to -1.
     */
    private void fillDefaultValues() {
        this.noteNumber = -1;
        this.stopNumber = -1;
        this.customerName = null;
        this.status = null;
        this.parked = null;
        this.packIn = null;
        this.departmentNumber = 0;
        this.departmentDesc = null;
        this.consumptionPointNumber = 0;
        this.consumptionPointDesc = null;
        this.theoreticalWeight = 0;
        this.capturedWeight = 0;
        this.products = null;
        // Assigned without this., but it still refers to the field, since no local or parameter
        // shadows it here.
        consignmentNoteNumber = -1;
    }

    public long getNoteNumber() {
        return noteNumber;
    }

    public void setNoteNumber(long noteNumber) {
        this.noteNumber = noteNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParked() {
        return parked;
    }

    public void setParked(String parked) {
        this.parked = parked;
    }

    public String getPackIn() {
        return packIn;
    }

    public void setPackIn(String packIn) {
        this.packIn = packIn;
    }

    public int getDepartmentNumber() {
        return departmentNumber;
    }

    public void setDepartmentNumber(int departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public String getDepartmentDesc() {
        return departmentDesc;
    }

    public void setDepartmentDesc(String departmentDesc) {
        this.departmentDesc = departmentDesc;
    }

    public int getConsumptionPointNumber() {
        return consumptionPointNumber;
    }

    public void setConsumptionPointNumber(int consumptionPointNumber) {
        this.consumptionPointNumber = consumptionPointNumber;
    }

    public String getConsumptionPointDesc() {
        return consumptionPointDesc;
    }

    public void setConsumptionPointDesc(String consumptionPointDesc) {
        this.consumptionPointDesc = consumptionPointDesc;
    }

    public long getTheoreticalWeight() {
        return theoreticalWeight;
    }

    public void setTheoreticalWeight(long theoreticalWeight) {
        this.theoreticalWeight = theoreticalWeight;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public long getStopNumber() {
        return stopNumber;
    }

    public void setStopNumber(long stopNumber) {
        this.stopNumber = stopNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public long getCapturedWeight() {
        return capturedWeight;
    }

    public void setCapturedWeight(long capturedWeight) {
        this.capturedWeight = capturedWeight;
    }

    public long getConsignmentNoteNumber() {
        return consignmentNoteNumber;
    }

    public void setConsignmentNoteNumber(long consignmentNoteNumber) {
        this.consignmentNoteNumber = consignmentNoteNumber;
    }

}
