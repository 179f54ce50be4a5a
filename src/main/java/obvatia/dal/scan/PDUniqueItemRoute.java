/*
 * Works out the planned outgoing stop and date for a packing note. The query loads the customer's
 * matching active route stops, each with its delivery scheme's frequency and week offset. The
 * reference week and year from DatabaseSettingsCache anchor every week test in
 * DeliverySchemeProceduresUtil.isDeliveryWeek. Days are then walked forward from the given date.
 * The first stop that fits fills the DTO, together with the route control of its route on that
 * day.
 */
package obvatia.dal.scan;

import obvatia.dal.PersistenceDelegate;
import obvatia.dto.customer.DeliverySchemeProceduresUtil;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PackingNoteDeliveryInfoDTO;
import obvatia.server.DatabaseSettingsCache;

import java.sql.Date;
import java.time.LocalDate;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PDUniqueItemRoute {

	@Autowired
	private DatabaseSettingsCache databaseSettingsCache;

	/**
	 * One row of the stop query; dayNumber is compared with getDayOfWeek, so it must use 1 =
	 * Monday to 7 = Sunday.
	 */
	private record Stop(long id, long routeID, int number, int dayNumber, int frequency, int offsetWeek) {
	}

	/**
	 * The first day from date on (within a year) on which an active stop of the customer in
	 * direction inOut (1 = out) drives in a week of its scheme; a stop without department or
	 * distribution point serves all. The day is regular when it is date itself.
	 */
	public PackingNoteDeliveryInfoDTO getPackingNoteDeliveryInfo(long customerID, long distributionPointID, long departmentID,
			int inOut, Date date) throws ServerArchipelException {
		// nvl(column, ?) = ? lets a null department or distribution point match whatever ID is
		// passed, while a set one must equal it, so each ID is bound twice; the stop-number order
		// makes the lowest stop win a shared day.
		List<Stop> stops = PersistenceDelegate.getList(
				"select RS.ROUTESTOP_ID, RS.ROUTE_ID, RS.STOPNUMBER, RS.DAYNUMBER, DS.FREQUENCY, DS.OFFSETWEEK" +
				" from ROUTESTOP RS join DELIVERYSCHEME DS on DS.DELIVERYSCHEME_ID = RS.DELIVERYSCHEME_ID" +
				" where RS.CUSTOMER_ID = ? and RS.INOUT = ? and RS.ACTIVE = 'Y'" +
				" and nvl(RS.DEPARTMENT_ID, ?) = ? and nvl(RS.DISTRIBUTIONPOINT_ID, ?) = ? order by RS.STOPNUMBER",
				rs -> new Stop(rs.getLong(1), rs.getLong(2), rs.getInt(3), rs.getInt(4), rs.getInt(5), rs.getInt(6)),
				customerID, inOut, departmentID, departmentID, distributionPointID, distributionPointID);
		// Read once before the loop, so every day is tested against the same reference.
		int referenceWeek = databaseSettingsCache.getReferenceWeek();
		int referenceYear = databaseSettingsCache.getReferenceYear();
		PackingNoteDeliveryInfoDTO info = new PackingNoteDeliveryInfoDTO();
		LocalDate selected = date.toLocalDate();
		// The upper bound is exclusive, so 365 or 366 days are tried.
		for (LocalDate day = selected; day.isBefore(selected.plusYears(1)); day = day.plusDays(1)) {
			for (Stop stop : stops) {
				// Example: for a Wednesday date and a stop with dayNumber 5, the Friday two days
				// later is taken if its week is a delivery week; otherwise the following Friday is
				// tried.
				if (stop.dayNumber() == day.getDayOfWeek().getValue() && DeliverySchemeProceduresUtil.isDeliveryWeek(referenceWeek,
						referenceYear, day, stop.frequency(), stop.offsetWeek())) {
					info.setPlannedOutStopID(stop.id());
					info.setPlannedOutRouteID(stop.routeID());
					info.setPlannedOutRouteStopNumber(stop.number());
					info.setPlannedOutDate(Date.valueOf(day).getTime());
					info.setRegularDeliveryDay(day.equals(selected));
					Long routeControlID = PersistenceDelegate.getFirst(
							"select ROUTECONTROL_ID from ROUTECONTROL where ROUTE_ID = ? and trunc(DRIVINGDATE) = ?",
							rs -> rs.getLong(1), stop.routeID(), Date.valueOf(day));
					// With no route control on that route and day, 0 is stored.
					info.setPlannedOutRouteControlID(routeControlID == null ? 0 : routeControlID);
					return info;
				}
			}
		}
		// Nothing matched within the year, so the DTO keeps its defaults.
		return info;
	}
}
