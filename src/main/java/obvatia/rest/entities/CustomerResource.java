package obvatia.rest.entities;

import obvatia.bl.customer.Customer;

public class CustomerResource extends PersistentResource<Customer> {

    private long number;
    private String name;
    private short ownedContainer;
    private long debtorID;
    private long masterAccountID;
    private String shortName;
    private String city;

    public long getNumber() { return number; }
    public void setNumber(long number) { this.number = number; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public short getOwnedContainer() { return ownedContainer; }
    public void setOwnedContainer(short ownedContainer) { this.ownedContainer = ownedContainer; }
    public long getDebtorID() { return debtorID; }
    public void setDebtorID(long debtorID) { this.debtorID = debtorID; }
    public long getMasterAccountID() { return masterAccountID; }
    public void setMasterAccountID(long masterAccountID) { this.masterAccountID = masterAccountID; }
    public String getShortName() { return shortName; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    public enum SmartSearchOrigin {
        RECENT_CUSTOMERS(1), ROUTE_CUSTOMERS(2);

        private final int type;

        SmartSearchOrigin(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
