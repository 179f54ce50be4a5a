/*
 * Inserts, updates and reads unique bundles. COLUMNS, getValues and read keep one shared column
 * order. create re-reads the stored user and time after the insert. getUniqueBundleByIDCode loads
 * the bundle by its primary ID. It then swaps the customer that read built from the ID alone for
 * the full customer row from PDCustomerRest.
 */
package obvatia.dal.scan;

import static obvatia.dal.SqlHelper.*;

import obvatia.bl.customer.Customer;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.garment.Stay;
import obvatia.bl.garment.Status;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.product.FinishingMethod;
import obvatia.bl.product.Product;
import obvatia.bl.product.SizeDefinition;
import obvatia.bl.scan.UniqueBundle;
import obvatia.bl.scan.UniqueBundleReasonCode;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.rest.PDCustomerRest;
import obvatia.exceptions.ServerArchipelException;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.stereotype.Repository;

@Repository
public class PDUniqueBundle extends PersistenceDelegate<UniqueBundle> {

    /**
     * The order here must match getValues' array and read's index sequence; a new column needs all
     * three changed together.
     */
    private static final String COLUMNS = "PRIMARYID, PRODUCT_LINK_ID, SIZEDEFINITION_LINK_ID, FINISHINGMETHOD_ID, QUANTITY, MAXQUANTITY, CUSTOMEROWNED,"
            + " UNIQUEBUNDLEREASONCODE_ID, STAY_ID, CUSTOMER_ID, DISTRIBUTIONPOINT_ID, BUNDLEVALIDATED, INTERNALCUSTOMERNUMBER, STATUS_ID, BUSINESSUNIT_ID,"
            + " PRODUCTTHEORETICALWEIGHT, NEWITEM, PLANTDEPARTMENTMACHINE_ID";

    @Override
    public long create(UniqueBundle uniqueBundle) throws ServerArchipelException {
        // The ID that insert returns is set on the bundle before the follow-up read, which binds
        // it.
        uniqueBundle.setID(insert("UNIQUEBUNDLE", COLUMNS, getValues(uniqueBundle)));
        // Reads back SYSTEMUSER_ID and TIMESTAMP so the object carries the values the database
        // stored.
        getOne("select SYSTEMUSER_ID, TIMESTAMP from UNIQUEBUNDLE where UNIQUEBUNDLE_ID = ?", rs -> readUpdateInfo(uniqueBundle, rs, 1), uniqueBundle.getID());
        return uniqueBundle.getID();
    }

    @Override
    public void store(UniqueBundle uniqueBundle) throws ServerArchipelException {
        // Writes every column of COLUMNS from getValues for the row with the bundle's ID.
        storeRow("UNIQUEBUNDLE", COLUMNS, uniqueBundle.getID(), getValues(uniqueBundle));
    }

    /**
     * Element order follows COLUMNS, so each value meets its column.
     */
    private static Object[] getValues(UniqueBundle uniqueBundle) {
        return new Object[] {uniqueBundle.getPrimaryID(), id(uniqueBundle.getProduct()), id(uniqueBundle.getSizeDefinition()),
                id(uniqueBundle.getFinishingMethod()), uniqueBundle.getQuantity(), uniqueBundle.getMaxQuantity(), flag(uniqueBundle.isCustomerOwned()),
                id(uniqueBundle.getReasonCode()), id(uniqueBundle.getStay()), id(uniqueBundle.getCustomer()), id(uniqueBundle.getDistributionPoint()),
                uniqueBundle.getBundleValidated(), uniqueBundle.getInternalCustomerNumber(), id(uniqueBundle.getStatus()), id(uniqueBundle.getBusinessUnit()),
                uniqueBundle.getProductTheoreticalWeight(), flag(uniqueBundle.isNewItem()), uniqueBundle.getPlantDepartmentMachineID()};
    }

    /** The bundle's customer is read whole. */
    public UniqueBundle getUniqueBundleByIDCode(String idCode) throws ServerArchipelException {
        // replace adds "UB." after every comma, and the literal "UB." covers the first column:
        // "PRIMARYID, PRODUCT_LINK_ID" becomes "UB.PRIMARYID, UB.PRODUCT_LINK_ID". The left join
        // keeps bundles without a stay.
        UniqueBundle uniqueBundle = getFirst("select UB.UNIQUEBUNDLE_ID, UB." + COLUMNS.replace(", ", ", UB.") + ", UB.SYSTEMUSER_ID, UB.TIMESTAMP, S.STAYTYPE, S.STAYNR"
                + " from UNIQUEBUNDLE UB left join STAY S on S.STAY_ID = UB.STAY_ID where UB.PRIMARYID = ?", PDUniqueBundle::read, idCode);
        // Replaces the customer read as an ID only with the full row; if no customer row matches,
        // getCustomer gives null and the bundle's customer becomes null.
        if (uniqueBundle != null && uniqueBundle.getCustomer() != null) {
            uniqueBundle.setCustomer(PDCustomerRest.getCustomer("C.CUSTOMER_ID = ?", uniqueBundle.getCustomer().getID()));
        }
        return uniqueBundle;
    }

    private static UniqueBundle read(ResultSet rs) throws SQLException {
        // Index 1 is UNIQUEBUNDLE_ID; the following reads walk COLUMNS in order, then
        // SYSTEMUSER_ID, TIMESTAMP and the two stay columns.
        int index = 1;
        UniqueBundle uniqueBundle = new UniqueBundle();
        uniqueBundle.setID(rs.getLong(index++));
        uniqueBundle.setPrimaryID(rs.getString(index++));
        uniqueBundle.setProduct(ref(rs.getLong(index++), Product::new));
        uniqueBundle.setSizeDefinition(ref(rs.getLong(index++), SizeDefinition::new));
        uniqueBundle.setFinishingMethod(ref(rs.getLong(index++), FinishingMethod::new));
        uniqueBundle.setQuantity(rs.getInt(index++));
        uniqueBundle.setMaxQuantity(rs.getInt(index++));
        uniqueBundle.setCustomerOwned(flag(rs.getString(index++)));
        uniqueBundle.setReasonCode(ref(rs.getLong(index++), UniqueBundleReasonCode::new));
        uniqueBundle.setStay(ref(rs.getLong(index++), Stay::new));
        uniqueBundle.setCustomer(ref(rs.getLong(index++), Customer::new));
        uniqueBundle.setDistributionPoint(ref(rs.getLong(index++), DistributionPoint::new));
        uniqueBundle.setBundleValidated(rs.getShort(index++));
        uniqueBundle.setInternalCustomerNumber(rs.getLong(index++));
        uniqueBundle.setStatus(ref(rs.getLong(index++), Status::new));
        uniqueBundle.setBusinessUnit(ref(rs.getLong(index++), BusinessUnit::new));
        uniqueBundle.setProductTheoreticalWeight(rs.getDouble(index++));
        uniqueBundle.setNewItem(flag(rs.getString(index++)));
        uniqueBundle.setPlantDepartmentMachineID(rs.getLong(index++));
        uniqueBundle.setSystemUserID(rs.getLong(index++));
        uniqueBundle.setTimestamp(rs.getTimestamp(index++));
        // The stay type and number are read only when a stay reference was set from STAY_ID.
        if (uniqueBundle.getStay() != null) {
            uniqueBundle.getStay().setStayType(rs.getShort(index++));
            // No increment: STAYNR is the last column.
            uniqueBundle.getStay().setStayNr(rs.getInt(index));
        }
        return uniqueBundle;
    }
}
