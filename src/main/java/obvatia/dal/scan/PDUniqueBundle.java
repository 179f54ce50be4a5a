package obvatia.dal.scan;

import static obvatia.dal.SqlHelper.bind;
import static obvatia.dal.SqlHelper.flag;
import static obvatia.dal.SqlHelper.id;
import static obvatia.dal.SqlHelper.insert;
import static obvatia.dal.SqlHelper.now;
import static obvatia.dal.SqlHelper.queryFirst;
import static obvatia.dal.SqlHelper.ref;

import obvatia.bl.customer.Customer;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.garment.Status;
import obvatia.bl.garment.Stay;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.product.FinishingMethod;
import obvatia.bl.product.Product;
import obvatia.bl.product.SizeDefinition;
import obvatia.bl.scan.UniqueBundle;
import obvatia.bl.scan.UniqueBundleReasonCode;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.stereotype.Repository;

@Repository
public class PDUniqueBundle extends PersistenceDelegate<UniqueBundle> {

    /**
     * The stored columns in the order of getValues and read.
     */
    private static final String COLUMNS = "PRIMARYID, INTERNALCUSTOMERNUMBER, PRODUCT_LINK_ID, SIZEDEFINITION_LINK_ID, FINISHINGMETHOD_ID,"
            + " QUANTITY, MAXQUANTITY, CUSTOMEROWNED, UNIQUEBUNDLEREASONCODE_ID, STATUS_ID, STAY_ID, BUSINESSUNIT_ID, CUSTOMER_ID, NEWITEM,"
            + " DISTRIBUTIONPOINT_ID, PLANTDEPARTMENTMACHINE_ID, BUNDLEVALIDATED";

    public PDUniqueBundle() {
        STORE = "update UNIQUEBUNDLE set " + COLUMNS.replace(",", " = ?,") + " = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ? where UNIQUEBUNDLE_ID = ?";
        LOCK_AND_GET_UPD_INFO = "select SYSTEMUSER_ID, TIMESTAMP from UNIQUEBUNDLE where UNIQUEBUNDLE_ID = ? for update";
    }

    @Override
    public long create(UniqueBundle uniqueBundle) throws ServerArchipelException {
        uniqueBundle.setID(insert("UNIQUEBUNDLE", COLUMNS, getValues(uniqueBundle)));
        return uniqueBundle.getID();
    }

    @Override
    public void store(PreparedStatement stmt, UniqueBundle uniqueBundle, long sysUserID) throws SQLException {
        bind(stmt, bind(stmt, 1, getValues(uniqueBundle)), sysUserID, now(), uniqueBundle.getID());
        stmt.executeUpdate();
    }

    private static Object[] getValues(UniqueBundle uniqueBundle) {
        return new Object[] {uniqueBundle.getPrimaryID(), uniqueBundle.getInternalCustomerNumber(), id(uniqueBundle.getProduct()),
                id(uniqueBundle.getSizeDefinition()), id(uniqueBundle.getFinishingMethod()), uniqueBundle.getQuantity(),
                uniqueBundle.getMaxQuantity(), flag(uniqueBundle.isCustomerOwned()), id(uniqueBundle.getReasonCode()),
                id(uniqueBundle.getStatus()), id(uniqueBundle.getStay()), id(uniqueBundle.getBusinessUnit()), id(uniqueBundle.getCustomer()),
                flag(uniqueBundle.isNewItem()), id(uniqueBundle.getDistributionPoint()), uniqueBundle.getPlantDepartmentMachineID(),
                uniqueBundle.getBundleValidated()};
    }

    /**
     * The bundle with that primary ID, with its stay and its product's theoretical weight (the
     * size's weight unless 0); null when there is none.
     */
    public UniqueBundle getUniqueBundleByIDCode(String idCode) throws ServerArchipelException {
        return queryFirst("select UB.UNIQUEBUNDLE_ID, UB." + COLUMNS.replace(", ", ", UB.") + ", UB.SYSTEMUSER_ID, UB.TIMESTAMP,"
                + " S.STAYTYPE, S.STAYNR, nvl(nullif(PS.THEORETICALWEIGHT, 0), PR.THEORETICALWEIGHT) from UNIQUEBUNDLE UB"
                + " left join STAY S on S.STAY_ID = UB.STAY_ID left join PRODUCT PR on PR.PRODUCT_ID = UB.PRODUCT_LINK_ID"
                + " left join PRODUCTSIZE PS on PS.PRODUCT_ID = UB.PRODUCT_LINK_ID and PS.SIZEDEFINITION_ID = UB.SIZEDEFINITION_LINK_ID"
                + " where UB.PRIMARYID = ?", PDUniqueBundle::read, idCode);
    }

    private static UniqueBundle read(ResultSet rs) throws SQLException {
        int index = 1;
        UniqueBundle uniqueBundle = new UniqueBundle();
        uniqueBundle.setID(rs.getLong(index++));
        uniqueBundle.setPrimaryID(rs.getString(index++));
        uniqueBundle.setInternalCustomerNumber(rs.getLong(index++));
        uniqueBundle.setProduct(ref(rs.getLong(index++), Product::new));
        uniqueBundle.setSizeDefinition(ref(rs.getLong(index++), SizeDefinition::new));
        uniqueBundle.setFinishingMethod(ref(rs.getLong(index++), FinishingMethod::new));
        uniqueBundle.setQuantity(rs.getInt(index++));
        uniqueBundle.setMaxQuantity(rs.getInt(index++));
        uniqueBundle.setCustomerOwned(flag(rs.getString(index++)));
        uniqueBundle.setReasonCode(ref(rs.getLong(index++), UniqueBundleReasonCode::new));
        uniqueBundle.setStatus(ref(rs.getLong(index++), Status::new));
        uniqueBundle.setStay(ref(rs.getLong(index++), Stay::new));
        uniqueBundle.setBusinessUnit(ref(rs.getLong(index++), BusinessUnit::new));
        uniqueBundle.setCustomer(ref(rs.getLong(index++), Customer::new));
        uniqueBundle.setNewItem(flag(rs.getString(index++)));
        uniqueBundle.setDistributionPoint(ref(rs.getLong(index++), DistributionPoint::new));
        uniqueBundle.setPlantDepartmentMachineID(rs.getLong(index++));
        uniqueBundle.setBundleValidated(rs.getShort(index++));
        uniqueBundle.setSystemUserID(rs.getLong(index++));
        uniqueBundle.setTimestamp(rs.getTimestamp(index++));
        if (uniqueBundle.getStay() != null) {
            uniqueBundle.getStay().setStayType(rs.getShort(index));
            uniqueBundle.getStay().setStayNr(rs.getInt(index + 1));
        }
        uniqueBundle.setProductTheoreticalWeight(rs.getDouble(index + 2));
        return uniqueBundle;
    }
}
