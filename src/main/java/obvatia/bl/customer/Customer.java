package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Customer extends PersistentObject {

    private long number;
    private String name;
    private short ownedContainer;
    private Debtor debtor;
    private MasterAccount masterAccount;
    private String searchName;
    private Address visitAddress;

    public Customer() {
    }

    public Customer(long id) { super(id); }
    public long getNumber() { return number; }
    public void setNumber(long number) { this.number = number; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public short getOwnedContainer() { return ownedContainer; }
    public void setOwnedContainer(short ownedContainer) { this.ownedContainer = ownedContainer; }
    public Debtor getDebtor() { return debtor; }
    public void setDebtor(Debtor debtor) { this.debtor = debtor; }
    public MasterAccount getMasterAccount() { return masterAccount; }
    public void setMasterAccount(MasterAccount masterAccount) { this.masterAccount = masterAccount; }
    public String getSearchName() { return searchName; }
    public void setSearchName(String searchName) { this.searchName = searchName; }
    public Address getVisitAddress() { return visitAddress; }
    public void setVisitAddress(Address visitAddress) { this.visitAddress = visitAddress; }
}
