package obvatia.dal.product;

import obvatia.bl.product.WeighingCategory;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.QueryHelper;
import obvatia.exceptions.ServerArchipelException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * A weighing category belongs to a customer and is for clean (CLEANSOIL 'C') or soil ('S') weighing.
 */
@Repository
public class PDWeighingCategory extends PersistenceDelegate<WeighingCategory> {

    private static final String SELECT =
            "select WEIGHINGCATEGORY_ID, CODE, DESCRIPTION, SYSTEMUSER_ID, TIMESTAMP\r\n" +
            "  from WEIGHINGCATEGORY\r\n";

    public List<WeighingCategory> getWeighingCategoriesForCustomer(long customerID, boolean selectClean, boolean selectSoil,
            long invoiceBusinessUnitID, long processBusinessUnitID) throws ServerArchipelException {
        return QueryHelper.getList(SELECT +
                " where CUSTOMER_ID = ?\r\n" +
                "   and CLEANSOIL in (?, ?)\r\n" +
                "   and INVOICEBUSINESSUNIT_ID = ?\r\n" +
                "   and PROCESSBUSINESSUNIT_ID = ?\r\n" +
                " order by CODE", this::readWeighingCategory,
                customerID, selectClean ? "C" : "", selectSoil ? "S" : "", invoiceBusinessUnitID, processBusinessUnitID);
    }

    /**
     * The customer's category marked as default, or null when there is none.
     */
    public WeighingCategory getDefaultWeighingCategoryForPackingNote(long packingNoteID) throws ServerArchipelException {
        return QueryHelper.getFirst(SELECT +
                " where ISDEFAULT = 'Y'\r\n" +
                "   and CUSTOMER_ID = (select CUSTOMER_ID from PACKINGNOTE where PACKINGNOTE_ID = ?)\r\n" +
                " order by CODE", this::readWeighingCategory, packingNoteID);
    }

    private WeighingCategory readWeighingCategory(ResultSet rs) throws SQLException {
        WeighingCategory weighingCategory = new WeighingCategory(rs.getLong(1));
        weighingCategory.setCode(rs.getString(2));
        weighingCategory.setDescription(rs.getString(3));
        return QueryHelper.readUpdateInfo(weighingCategory, rs, 4);
    }
}
