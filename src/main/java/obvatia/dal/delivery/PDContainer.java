/*
 * Reads and updates containers and records container scans. Every container query is getSQLSelect
 * plus a condition and is mapped by read, which fills the container with its type, the type's
 * description in the session's language, and its stay; the language is always the first parameter,
 * before the condition's own. Writes go through SqlHelper's insert and storeRow, which add the
 * session's user and the time. Open packing notes are found by excluding two statuses whose IDs
 * come from the application cache.
 */
package obvatia.dal.delivery;

import static obvatia.dal.SqlHelper.*;

import obvatia.bl.customer.Customer;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.delivery.Container;
import obvatia.bl.delivery.ContainerType;
import obvatia.bl.delivery.PackingNote;
import obvatia.bl.garment.Stay;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.session.ServerSession;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.rest.PDCustomerRest;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.ContainerCheckScanDTO;
import obvatia.util.ABSDateUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
public class PDContainer extends PersistenceDelegate<Container> {

    public PDContainer() {
        // LOAD serves the inherited load path; its two parameters, language then container ID, are
        // bound in that order by loadInfo below. It never asks for the total weight, so a
        // container loaded this way gets 0.
        LOAD = getSQLSelect(false) + "C.CONTAINER_ID = ?";
    }

    public Container getContainerByIDCode(String idCode) throws ServerArchipelException {
        return getContainerByIDCode(idCode, false);
    }

    public Container getContainerByIDCode(String idCode, boolean loadContainerTotalWeight) throws ServerArchipelException {
        // A code may match either the primary or the secondary ID, so idCode is bound twice; if
        // several containers match, getFirst keeps the first row returned.
        return getFirst(getSQLSelect(loadContainerTotalWeight) + "(C.PRIMARYID = ? or C.SECONDARYID = ?)", rs -> read(rs, new Container()), language(), idCode, idCode);
    }

    public Container getContainerLinkedToUniqueBundle(long uniqueBundleID) throws ServerArchipelException {
        // The subquery finds the containers holding the unique bundle; if more than one does, the
        // first row returned is used.
        return getFirst(getSQLSelect(false) + "C.CONTAINER_ID in (select CONTAINER_ID from CONTAINERCONTENTBUNDLE where UNIQUEBUNDLE_ID = ?)",
                rs -> read(rs, new Container()), language(), uniqueBundleID);
    }

    @Override
    public void loadInfo(PreparedStatement stmt, Container container) throws SQLException {
        // Parameter 1 is the language of the description join inside the select, which comes
        // before the where condition's container ID.
        stmt.setLong(1, language());
        stmt.setLong(2, container.getID());
        try (ResultSet rs = stmt.executeQuery()) {
            if (!rs.next()) {
                // A missing row is reported as an SQLException with vendor code 1403 instead of
                // leaving the container unfilled.
                throw new SQLException("", "", 1403);
            }
            read(rs, container);
        }
    }

    /** The total weight (tare weight plus the bundles' theoretical weights, the size's unless 0) is 0 unless asked. */
    private static String getSQLSelect(boolean loadTotalWeight) {
        // In the weight subquery each bundle counts quantity times the size's theoretical weight,
        // or the product's when the size's is 0, and nvl turns a container with no bundles into
        // tare plus 0. For example, tare 2.5 with one bundle of 10 pieces, size weight 0 and
        // product weight 0.3 gives 2.5 + 3.0 = 5.5. The text ends in where so callers append their
        // condition.
        return "select C.CONTAINER_ID, C.PRIMARYID, C.SECONDARYID, C.USEDBYOTHERBU, C.OWNERCUSTOMER_ID, C.OWNERBUSINESSUNIT_ID, C.BUSINESSUNIT_ID,"
                + " C.DATEACTIVE, C.DATEINACTIVE, C.TAREWEIGHT, C.DISTRIBUTIONPOINT_ID, C.SYSTEMUSER_ID, C.TIMESTAMP, CT.CONTAINERTYPE_ID, CT.CODE,"
                + " CT.ACTIVE, CT.DEFAULTTAREWEIGHT, CT.MAXTHEORETICALWEIGHT, CTD.DESCRIPTION, S.STAY_ID, S.STAYTYPE, S.STAYNR, "
                + (loadTotalWeight ? "C.TAREWEIGHT + nvl((select sum(UB.QUANTITY * DECODE(PS.THEORETICALWEIGHT, 0, PR.THEORETICALWEIGHT, PS.THEORETICALWEIGHT))"
                        + " from CONTAINERCONTENTBUNDLE CCB, UNIQUEBUNDLE UB, PRODUCT PR, PRODUCTSIZE PS where UB.UNIQUEBUNDLE_ID = CCB.UNIQUEBUNDLE_ID"
                        + " and PR.PRODUCT_ID = UB.PRODUCT_LINK_ID and PS.PRODUCT_ID = PR.PRODUCT_ID and UB.SIZEDEFINITION_LINK_ID = PS.SIZEDEFINITION_ID"
                        + " and CCB.CONTAINER_ID = C.CONTAINER_ID), 0)" : "0")
                + " from CONTAINER C left join CONTAINERTYPE CT on CT.CONTAINERTYPE_ID = C.CONTAINERTYPE_ID left join CONTAINERTYPEDESCRIPTION CTD"
                + " on CTD.CONTAINERTYPE_ID = CT.CONTAINERTYPE_ID and CTD.LANGUAGE_ID = ? left join STAY S on S.STAY_ID = C.STAY_ID where ";
    }

    /**
     * Reads the columns in exactly the order getSQLSelect lists them, so a new column has to be
     * added at the same position in both.
     */
    private static Container read(ResultSet rs, Container container) throws SQLException {
        int index = 1;
        container.setID(rs.getLong(index++));
        container.setPrimaryID(rs.getString(index++));
        container.setSecondaryID(rs.getString(index++));
        // flag is true only for the value "Y"; null or any other value gives false.
        container.setUsedByOtherBU(flag(rs.getString(index++)));
        // ref leaves the reference null when the column is 0 or null, as getLong reads null as 0.
        container.setOwnerCustomer(ref(rs.getLong(index++), Customer::new));
        container.setOwnerBusinessUnit(ref(rs.getLong(index++), BusinessUnit::new));
        container.setBusinessUnit(ref(rs.getLong(index++), BusinessUnit::new));
        container.setDateActive(rs.getDate(index++));
        container.setDateInactive(rs.getDate(index++));
        container.setTareWeight(rs.getDouble(index++));
        container.setDistributionPoint(ref(rs.getLong(index++), DistributionPoint::new));
        container.setSystemUserID(rs.getLong(index++));
        container.setTimestamp(rs.getTimestamp(index++));
        // Type and stay objects are always created, even when the left joins find no row; they
        // then carry ID 0 and default values.
        container.setContainerType(new ContainerType(rs.getLong(index++)));
        container.getContainerType().setCode(rs.getString(index++));
        container.getContainerType().setActive(flag(rs.getString(index++)));
        container.getContainerType().setDefaultTareWeight(rs.getDouble(index++));
        container.getContainerType().setMaxTheoreticalWeight(rs.getDouble(index++));
        // The description was joined for the session language, so that same language ID is passed
        // with it; it is null when the type has none in that language.
        container.getContainerType().setAllDescriptions(language(), rs.getString(index++));
        container.setStay(new Stay(rs.getLong(index++)));
        container.getStay().setStayType(rs.getShort(index++));
        container.getStay().setStayNr(rs.getInt(index++));
        // The last column: the computed total weight, or the literal 0 when getSQLSelect was
        // called with false.
        container.setTotalWeight(rs.getDouble(index));
        return container;
    }

    /** The customer of the container's distribution point (through its department), or null. */
    public Customer getContainerCustomer(long containerID) throws ServerArchipelException {
        // The subquery walks from container to distribution point to department to customer; a
        // container without a distribution point yields no customer ID.
        return PDCustomerRest.getCustomer("C.CUSTOMER_ID = (select D.CUSTOMER_ID from CONTAINER CO join DISTRIBUTIONPOINT DP on DP.DISTRIBUTIONPOINT_ID"
                + " = CO.DISTRIBUTIONPOINT_ID join DEPARTMENT D on D.DEPARTMENT_ID = DP.DEPARTMENT_ID where CO.CONTAINER_ID = ?)", containerID);
    }

    public void updateDistributionPointAndStay(Container container) throws ServerArchipelException {
        // id turns a missing distribution point or stay into null, which clears that column.
        // storeRow builds "set DISTRIBUTIONPOINT_ID = ?, STAY_ID = ?, SYSTEMUSER_ID = ?, TIMESTAMP
        // = ? where CONTAINER_ID = ?" from the column list.
        storeRow("CONTAINER", "DISTRIBUTIONPOINT_ID, STAY_ID", container.getID(), id(container.getDistributionPoint()), id(container.getStay()));
    }

    public void createContainerScan(Container container, long transactionTypeID) throws ServerArchipelException {
        ServerSession session = ServerSessionMgr.getCurrentSession();
        // Seven named columns get seven values in the same order; insert adds the user, the time
        // and a new ID from getTableNextID. SCANDATE and TIMESTAMP come from separate now calls,
        // so they may differ slightly. The session must have a current business unit.
        insert("CONTAINERSCAN", "CONTAINER_ID, TRANSACTIONTYPE_ID, STAY_ID, DISTRIBUTIONPOINT_ID, WORKSTATION_ID, BUSINESSUNIT_ID, SCANDATE", container.getID(),
                transactionTypeID, id(container.getStay()), id(container.getDistributionPoint()), session.getWorkstationID(), session.getCurrentBusinessUnit().getID(), now());
    }

    /**
     * The open (neither completed nor cancelled) note of that customer and distribution point
     * with the earliest delivery, or null.
     */
    public PackingNote getOpenPackingNote(long customerID, long distributionPointID) throws ServerArchipelException {
        // Ties on delivery date are broken by note number; only the ID is read, so the returned
        // note carries nothing else.
        return getFirst("select PACKINGNOTE_ID from PACKINGNOTE where CUSTOMER_ID = ? and DISTRIBUTIONPOINT_ID = ?"
                + " and STATUS_ID not in (?, ?) order by DELIVERYDATE, NOTENUMBER", rs -> {
                    PackingNote packingNote = new PackingNote();
                    packingNote.setID(rs.getLong(1));
                    return packingNote;
                }, customerID, distributionPointID, getStatusID("30"), getStatusID("40"));
    }

    /** The expected delivery date is the earliest of the open packing notes of the container's distribution point. */
    public ContainerCheckScanDTO getContainerCheckScan(long containerID) throws ServerArchipelException {
        // Bound in order: the two excluded statuses for the packing-note subquery, then the
        // container ID. Unlike getOpenPackingNote, this minimum covers the notes of every customer
        // of the distribution point.
        return getFirst("select D.DESCRIPTION, DP.DESCRIPTION, (select count(*) from CONTAINERCONTENTBUNDLE CCB where CCB.CONTAINER_ID = C.CONTAINER_ID),"
                + " (select min(PN.DELIVERYDATE) from PACKINGNOTE PN where PN.DISTRIBUTIONPOINT_ID = C.DISTRIBUTIONPOINT_ID and PN.STATUS_ID not in (?, ?))"
                + " from CONTAINER C left join DISTRIBUTIONPOINT DP on DP.DISTRIBUTIONPOINT_ID = C.DISTRIBUTIONPOINT_ID"
                + " left join DEPARTMENT D on D.DEPARTMENT_ID = DP.DEPARTMENT_ID where C.CONTAINER_ID = ?", rs -> {
                    ContainerCheckScanDTO containerCheckScan = new ContainerCheckScanDTO();
                    containerCheckScan.setDepartmentDescription(rs.getString(1));
                    containerCheckScan.setDistributionPointDescription(rs.getString(2));
                    // The count subquery gives 0 for a container with no bundles, which marks it
                    // empty.
                    containerCheckScan.setEmptyContainer(rs.getInt(3) == 0);
                    // min over no open notes gives null, which is passed to fromDateToLong as is.
                    containerCheckScan.setExpectedDeliveryDate(ABSDateUtils.fromDateToLong(rs.getTimestamp(4)));
                    return containerCheckScan;
                }, getStatusID("30"), getStatusID("40"), containerID);
    }

    /** The session's language, the first value of getSQLSelect. */
    private static long language() {
        // Each call reads the current session, so every container query needs one.
        return ServerSessionMgr.getCurrentSession().getCurrentLanguage();
    }

    private long getStatusID(String code) throws ServerArchipelException {
        // Status IDs are looked up in the cache by the group PN and the code, using the JVM's
        // default locale.
        return appServerCache.getStatusID("PN", code, Locale.getDefault());
    }
}
